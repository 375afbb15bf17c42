package com.tellalin.saas.dispatch;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the server replacement, then the launcher activity from the manifest, run until idle;
 * prints the screen the app ends on and the texts it shows. Not part of the test suite (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver driver = new AppDriver().grantPermissions();
        try {
            Activity screen = driver.launch();
            System.out.println("Screen: " + screen.getClass().getName());
            for (String text : AppDriver.texts(screen)) {
                System.out.println("  " + text);
            }
        } finally {
            driver.stop();
        }
    }
}

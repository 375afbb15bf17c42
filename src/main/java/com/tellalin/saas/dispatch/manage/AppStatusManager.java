package com.tellalin.saas.dispatch.manage;

import com.yz.data.Constants;

/**
 * App 运行状态。It starts as Constants.STATUS_RECYVLE (-1) in a new process; WelcomeActivity sets
 * Constants.STATUS_NORMAL (1) before it leaves, so a screen that finds -1 knows the process was
 * recreated by the system and the app has to start again from the welcome screen.
 */
public class AppStatusManager {

    private static AppStatusManager appStatusManager;

    private int appStatus = Constants.STATUS_RECYVLE;

    private AppStatusManager() {
    }

    public static AppStatusManager getInstance() {
        if (appStatusManager == null) {
            appStatusManager = new AppStatusManager();
        }
        return appStatusManager;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}

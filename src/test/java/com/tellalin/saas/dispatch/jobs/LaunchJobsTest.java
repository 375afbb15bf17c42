/*
 * Drives the app under Robolectric from its launcher through the welcome, login and home screens,
 * against a stub server whose store the tests edit. The update tests first raise the store's
 * version record through newerVersion and then launch. They then check the offer dialog, the
 * intent that hands the downloaded package to the installer, and the package file itself. The
 * login tests check both the shared preferences the app writes and the tokens the server records.
 * Every access to the store here is made while holding the store object's lock.
 */
package com.tellalin.saas.dispatch.jobs;

import static com.tellalin.saas.dispatch.AppDriver.sp;
import static com.tellalin.saas.dispatch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.AppDriver;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;
import com.tellalin.saas.dispatch.ui.activity.newmain.NewMainActivity;
import com.tellalin.saas.dispatch.ui.activity.welcome.WelcomeActivity;
import com.yz.data.Constants;
import com.yz.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipFile;

import cn.jpush.android.api.JPushInterface;

/** J1 update at launch, J2 auto-login, J3 login: from the launcher through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver with
     * permissions granted.
     */
    private final AppDriver d = new AppDriver().grantPermissions();

    @After
    public void stop() {
        // @After runs even when the test fails, so the driver is stopped in every case.
        d.stop();
    }

    @Test
    public void j01_newerVersionOfferedThenDownloadedAndInstalled() throws Exception {
        // An isForce of "0" makes the offer optional, so the dialog stays up until the user taps
        // it.
        newerVersion("0");
        Activity welcome = d.launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text set by newerVersion is shown verbatim, newline included.
        assertEquals("1.新的调度日历\n2.修复已知问题", text(dialog, R.id.tv_version_info));

        AppDriver.click(dialog.findViewById(R.id.tv_update_version));
        // Returns the first package-archive intent the driver recorded, or null if there is none.
        Intent install = waitForInstall();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/SaasBus/dispatch.apk"));
        // Once the download ends, the latest dialog is the progress one and no longer the offer.
        assertEquals("100%", text(ShadowDialog.getLatestDialog(), R.id.tv_progress));   // the progress dialog
        // the downloaded file is the server's package of the new version
        try (ZipFile apk = new ZipFile(new File(Constants.filePath, "dispatch.apk"))) {
            // The server's package is a zip whose version.txt holds the versionName set by
            // newerVersion, "2.0".
            assertEquals("2.0", new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes(),
                    StandardCharsets.UTF_8));
        }
    }

    @Test
    public void j01_closingTheOfferOrNoNewerVersionGoesOnToLogin() {
        // The driver's external list stays empty because nothing was downloaded.
        assertTrue(d.launch() instanceof LoginActivity);   // seed's newest = the app's own versionCode
        assertEquals(0, d.external.size());

        // A second launch in the same test, now with a raised version.
        newerVersion("0");
        d.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.click(dialog.findViewById(R.id.iv_close));
        assertFalse(dialog.isShowing());
        assertTrue(d.settle() instanceof LoginActivity);
        assertEquals(0, d.external.size());
    }

    @Test
    public void j01_forcedUpdateDownloadsWithoutAsking() {
        // With isForce "1" no tap is needed, and the screen stays on WelcomeActivity instead of
        // going on to login.
        newerVersion("1");
        d.launch();
        assertNotNull(waitForInstall());
        assertTrue(d.current() instanceof WelcomeActivity);
    }

    @Test
    public void j01_failedDownloadToastsAndGoesOnToLogin() {
        newerVersion("0");
        d.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Stopping the server before the tap makes the download request fail.
        d.server.stop();   // the server is gone when the user taps update
        AppDriver.click(dialog.findViewById(R.id.tv_update_version));
        AppDriver.waitUntil("failure toast", () -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.settle() instanceof LoginActivity);
    }

    @Test
    public void j01_deniedStoragePermissionToastsAndGoesOnToLogin() {
        newerVersion("0");
        // Denying both storage permissions makes the launch stop at the permission library's own
        // request screen.
        shadowOf(AppDriver.app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity ask = d.launch();   // the permission library's screen asks
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // The result array holds one denial for each of the two requested permissions, in the same
        // order.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idling twice the library's delay leaves some margin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));   // the library answers after 100 ms
        assertTrue(d.settle() instanceof LoginActivity);
        assertEquals("拒绝该权限后版本更新无法正常使用！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j02_storedSessionOpensHomeWithTodayWithoutItLogin() {
        assertTrue(d.launch() instanceof LoginActivity);   // no stored session yet
        // Logging in stores a session, so the next launch skips login.
        d.loginFromLauncher();
        Activity home = d.launch();
        assertTrue(home instanceof NewMainActivity);
        // Today is formatted as yyyy-MM-dd in the default locale, and the home screen's label must
        // begin with that text.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(text(home, R.id.tv_today).startsWith(today));
        // On auto-login the push alias is set to the user id.
        assertEquals("u1", JPushInterface.getAlias());
    }

    @Test
    public void j03_loginOpensHomeAndStoresSession() {
        Activity home = d.loginFromLauncher();
        assertTrue(home instanceof NewMainActivity);
        // sp reads a shared-preference value by key.
        String token = sp("token");
        synchronized (d.server.store()) {
            assertEquals("u1", d.server.store().tokens.get(token));
        }
        assertEquals("13800000001", sp("phone"));
        assertEquals("123456", sp("pwd"));
        assertEquals("u1", sp("JPUSH_ID"));
        assertEquals("张调度", sp("name"));
    }

    @Test
    public void j03_refusedLoginsShowTheirMessageAndStay() {
        Activity login = d.launch();
        type(login, "13800000001", "999999", true);
        AppDriver.waitUntil("server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.settle() == login && !login.isFinishing());
        // A refused login leaves the token preference as an empty string.
        assertEquals("", sp("token"));

        type(login, "13800000001", "", true);
        // Empty fields are checked on the device, so the toast is already there without waiting
        // for the server.
        assertEquals("账号或密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(login, "", "123456", true);
        assertEquals("账号或密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(login, "13800000001", "123456", false);
        // Valid credentials are still refused while the agreement box is unchecked.
        assertEquals("请先阅读并同意《用户协议及隐私声明》", ShadowToast.getTextOfLatestToast());
        assertTrue(d.settle() == login);
        assertEquals("", sp("token"));
    }

    @Test
    public void j03_storedAccountPrefilledAndAnotherAccountClosesEveryScreen() {
        Activity firstHome = d.loginFromLauncher();
        // Clearing only the token keeps the phone and password preferences, and these prefill the
        // login screen.
        SharedPreferencesUtils.setParam(AppDriver.app(), "token", "");   // session gone, account kept
        Activity login = d.launch();
        assertEquals("13800000001", text(login, R.id.et_work_number));
        assertEquals("123456", text(login, R.id.et_pwd));
        type(login, "13800000002", "654321", true);
        Activity home = d.settle();
        // The second account gets a new home screen, and every earlier screen, including the first
        // home, is finishing.
        assertTrue(home instanceof NewMainActivity && home != firstHome);
        assertTrue(firstHome.isFinishing() && login.isFinishing());
        assertEquals("u2", sp("JPUSH_ID"));
        assertEquals("13800000002", sp("phone"));   // the next login is no longer another account's
    }

    /**
     * Sets a versionCode of 2, newer than the seeded version, and a describe text with two lines;
     * isForce is "0" for an optional update and "1" for a forced one.
     */
    private void newerVersion(String isForce) {
        synchronized (d.server.store()) {
            d.server.store().version.versionCode = 2;
            d.server.store().version.versionName = "2.0";
            d.server.store().version.describe = "1.新的调度日历\n2.修复已知问题";
            d.server.store().version.isForce = isForce;
        }
    }

    /**
     * Waits until an external intent or a started activity appears, then settles and returns the
     * first package-archive intent, or null if none was recorded.
     */
    private Intent waitForInstall() {
        AppDriver.waitUntil("install intent", () -> !d.external.isEmpty()
                || shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        d.settle();
        for (Intent i : d.external) {
            if ("application/vnd.android.package-archive".equals(i.getType())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Fills both fields, sets the agreement box and taps login; the caller reads the outcome
     * afterwards.
     */
    private static void type(Activity login, String phone, String pwd, boolean agree) {
        ((EditText) login.findViewById(R.id.et_work_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.cb_deal)).setChecked(agree);
        AppDriver.click(login.findViewById(R.id.tv_login));
    }
}

/*
 * Covers the agreement page, password reset by SMS code, the received-notices list and its detail
 * screen, and the home screen's side menu, driving the real screens through AppDriver against the
 * stub server's store. Most tests log in with loginFromLauncher, tap views by id and pick up the
 * screen that opens through settle or current. Replies from the server arrive asynchronously, so
 * the tests poll for them with waitUntil. Input that the app checks on the device shows its toast
 * at once. The helpers at the end cover the 60-second code timer, the reset form, and lookups of
 * the received-notices fragment, its rows, their date headers and the resource ids of their
 * drawables.
 */
package com.tellalin.saas.dispatch.jobs;

import static com.tellalin.saas.dispatch.AppDriver.sp;
import static com.tellalin.saas.dispatch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellalin.saas.dispatch.AppDriver;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.ui.activity.forgetpwd.ForgetPwdActivity;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;
import com.tellalin.saas.dispatch.ui.activity.newmain.NewMainActivity;
import com.tellalin.saas.dispatch.ui.activity.notice.NoticeActivity;
import com.tellalin.saas.dispatch.ui.activity.noticedeaials.NoticeDeaialsActivity;
import com.tellalin.saas.dispatch.ui.activity.version.VersionActivity;
import com.tellalin.saas.dispatch.ui.activity.webview.WebviewActivity;
import com.tellalin.saas.dispatch.ui.fragment.receivednotice.ReceivedNoticeFragment;
import com.yz.data.Constants;
import com.yz.data.bean.NoticesBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.zip.ZipFile;

import cn.jpush.android.api.JPushInterface;
import stubserver.Store;

/** Agreement and forgotten password (J4, J5), notices (J46, J47), the side menu (J48-J51). */
@RunWith(RobolectricTestRunner.class)
public class NoticeMenuJobsTest {

    /**
     * Each test method runs on a new instance and so gets its own driver with permissions granted.
     */
    private final AppDriver d = new AppDriver().grantPermissions();

    @After
    public void stop() {
        // @After runs even when the test fails, so the driver is always stopped.
        d.stop();
    }

    @Test
    public void j04_agreementOpensInWebview() throws Exception {
        Activity login = d.launch();
        AppDriver.click(login.findViewById(R.id.tv_deal));
        Activity web = d.settle();
        assertTrue(web instanceof WebviewActivity);
        assertEquals("用户协议及隐私声明", text(web, R.id.tv_title));
        WebView page = web.findViewById(R.id.web_view);
        // The shadow WebView records the last URL it was asked to load, here an asset bundled with
        // the app.
        assertEquals("file:///android_asset/agreement.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = web.getAssets().open("agreement.html")) {   // the page comes with the app
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议及隐私声明"));
        }
        // rl_left is the title bar's back control, and tapping it finishes the page.
        AppDriver.click(web.findViewById(R.id.rl_left));
        assertTrue(web.isFinishing());
    }

    @Test
    public void j05_forgottenPasswordResetWithSmsCode() {
        Activity login = d.launch();
        // On the login screen, rl_right opens the forgotten-password screen.
        AppDriver.click(login.findViewById(R.id.rl_right));
        Activity forget = d.settle();
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.et_phone, "13800000001");
        // requestCode always returns the code stored for 13800000001, so it only works for that
        // phone.
        String code = requestCode(forget);
        resetPassword(forget, code, "abc789");
        // The server removes the code once it has been used.
        assertNull(d.server.store().codes.get("13800000001"));

        Activity relogin = d.current();
        assertTrue(relogin instanceof LoginActivity);
        // The login screen is prefilled with the new password that the reset stored.
        assertEquals("abc789", text(relogin, R.id.et_pwd));   // SP pwd is the new one
        assertTrue(forget.isFinishing() && login.isFinishing());
        // The old password 123456 must now be refused by the server.
        d.loginFromLauncher("13800000001", "123456");
        AppDriver.waitUntil("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.current() instanceof LoginActivity);
        assertTrue(d.loginFromLauncher("13800000001", "abc789") instanceof NewMainActivity);
    }

    @Test
    public void j05_refusedInputsShowTheirMessagesAndChangeNothing() {
        Activity login = d.launch();
        AppDriver.click(login.findViewById(R.id.rl_right));
        Activity forget = d.settle();
        TextView getCode = forget.findViewById(R.id.tv_get_code);
        // For a phone that is not registered the server refuses, and the countdown never starts.
        type(forget, R.id.et_phone, "13900000000");
        AppDriver.click(getCode);
        AppDriver.waitUntil("server's message", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取验证码", getCode.getText().toString());   // no timer

        type(forget, R.id.et_phone, "13800000001");
        String code = requestCode(forget);
        // Five characters is under the six-character minimum, and the app checks this on the
        // device before any request.
        confirm(forget, code, "12345", "12345");
        assertEquals("密码长度最少6位数", ShadowToast.getTextOfLatestToast());
        confirm(forget, code, "abc789", "abc780");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        confirm(forget, "", "abc789", "abc789");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that cannot match the issued one: 000001 if the issued code is 000000,
        // otherwise 000000.
        confirm(forget, code.equals("000000") ? "000001" : "000000", "abc789", "abc789");
        AppDriver.waitUntil("server's message", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(d.settle() == forget);
        synchronized (d.server.store()) {
            // After all the refusals the stored password is still the seeded one.
            assertEquals("123456", d.server.store().userByPhone("13800000001").password);
        }
    }

    @Test
    public void j46_receivedNoticesGroupedByDateRefreshAndLoadMore() {
        d.loginFromLauncher();
        AppDriver.click(d.current().findViewById(R.id.rl_notice));
        Activity notice = d.settle();
        assertTrue(notice instanceof NoticeActivity);
        RecyclerView list = receivedList(notice);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // A page holds 20 notices, and u1 has 22 in the store, so the first load shows exactly 20.
        AppDriver.waitUntil("first page", () -> adapter.getData().size() == 20);
        NoticesBean first = (NoticesBean) adapter.getData().get(0);
        assertEquals("排班提醒", first.getTitle());   // newest first
        // The date field joins today's date and the time; the row itself shows only the time.
        assertEquals(LocalDate.now() + " 09:00", first.getInformDateA());
        // Idling lets the layout place the rows, because findViewByPosition finds only views that
        // have been laid out.
        AppDriver.idle();
        assertEquals("09:00", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_time));
        // a date header above the first notice of each day only (n1, n2 today; n3 yesterday)
        assertTrue(headerHeight(list, 0) > 0);
        assertEquals(0, headerHeight(list, 1));
        assertTrue(headerHeight(list, 2) > 0);

        // Reaching the last row triggers a load of the next page, which adds the remaining 2
        // notices (20 + 2 = 22).
        list.scrollToPosition(adapter.getItemCount() - 1);   // to the end: the next page
        AppDriver.waitUntil("second page", () -> adapter.getData().size() == 22);   // all of u1's
        assertEquals("n27", ((NoticesBean) adapter.getData().get(21)).getId());

        synchronized (d.server.store()) {
            // Dated today at 23:59, this notice is newer than 09:00, so after the refresh it is
            // the first row.
            Store.Notice n = new Store.Notice();
            n.id = "n99";
            n.userId = "u1";
            n.title = "新通知";
            n.message = "刷新可见";
            n.time = LocalDate.now() + " 23:59";
            d.server.store().notices.add(n);
        }
        list.scrollToPosition(0);   // a pull works from the top of the list
        AppDriver.idle();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // The pull gesture is not simulated: the spinner is set by hand and the fragment's
        // callback is called directly, so the test can watch the spinner being cleared.
        refresh.setRefreshing(true);
        ((ReceivedNoticeFragment) received(notice)).onRefresh();   // the pull gesture's callback
        // A refresh reloads only the first page, so the list drops back to 20 notices.
        AppDriver.waitUntil("refreshed", () -> adapter.getData().size() == 20 && !refresh.isRefreshing());
        assertEquals("新通知", ((NoticesBean) adapter.getData().get(0)).getTitle());

        // the sent tab is an empty page; the add button is not supported
        AppDriver.click(notice.findViewById(R.id.rb_send));
        assertFalse(((RadioButton) notice.findViewById(R.id.rb_received)).isChecked());
        // The sent tab is page 1 of the pager.
        assertEquals(1, ((ViewPager) notice.findViewById(R.id.view_page)).getCurrentItem());
        AppDriver.click(notice.findViewById(R.id.iv_add));
        assertEquals("暂不支持！", ShadowToast.getTextOfLatestToast());
        assertTrue(d.settle() == notice);
    }

    @Test
    public void j46_expiredSessionShowsLogin() {
        d.loginFromLauncher();
        synchronized (d.server.store()) {
            // With every token cleared, the session the app holds is rejected by the server on its
            // next request.
            d.server.store().tokens.clear();
        }
        AppDriver.click(d.current().findViewById(R.id.rl_notice));
        Activity notice = d.settle();
        assertTrue(notice instanceof LoginActivity);
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j47_openingANoticeMarksItRead() {
        synchronized (d.server.store()) {
            // Index 1 of the store's list is n2; index 0, n1, stays unread, so the bell shows that
            // messages are waiting.
            d.server.store().notices.get(1).isRead = "1";   // n2: n1 is then the only unread one
        }
        Activity home = d.loginFromLauncher();
        // bell compares the resource id that the bell's drawable was created from.
        AppDriver.waitUntil("bell", () -> bell(home) == R.mipmap.icon_have_msg);
        AppDriver.click(home.findViewById(R.id.rl_notice));
        Activity notice = d.settle();
        RecyclerView list = receivedList(notice);
        AppDriver.waitUntil("list", () -> list.getAdapter().getItemCount() >= 20);
        AppDriver.idle();
        assertEquals(R.mipmap.icon_notice1_notread, icon(list, 0));

        AppDriver.tapRow(list, 0);
        Activity detail = d.settle();
        assertTrue(detail instanceof NoticeDeaialsActivity);
        assertEquals("消息详情", text(detail, R.id.tv_title));
        assertEquals("排班提醒", text(detail, R.id.tv_top_title));
        assertEquals(LocalDate.now() + " 09:00", text(detail, R.id.tv_time));
        assertEquals("明日通勤1号线尚有班次未排班，请及时处理。", text(detail, R.id.tv_msg));
        // The detail screen reports the notice as read asynchronously, so the store is polled
        // while holding its lock.
        AppDriver.waitUntil("marked read", () -> {
            synchronized (d.server.store()) {
                return "1".equals(d.server.store().notices.get(0).isRead);
            }
        });

        AppDriver.click(detail.findViewById(R.id.rl_left));
        d.settle();   // Android destroys the finished screen
        AppDriver.idle();
        // After returning, row 0 shows the read icon, and the bell clears because no unread notice
        // remains.
        assertEquals(R.mipmap.icon_notice1_isread, icon(list, 0));
        AppDriver.waitUntil("bell", () -> bell(home) == R.mipmap.icon_no_msg);
    }

    @Test
    public void j48_sideMenuShowsUserName() {
        Activity home = d.loginFromLauncher();
        // rl_left on the home screen opens the side menu that holds the user's name.
        AppDriver.click(home.findViewById(R.id.rl_left));
        assertEquals("张调度", text(home, R.id.tv_user_name));
    }

    @Test
    public void j49_changePasswordFromSideMenuWithPhoneFixed() {
        Activity home = d.loginFromLauncher();
        AppDriver.click(home.findViewById(R.id.tv_update_pwd));
        Activity forget = d.settle();
        assertTrue(forget instanceof ForgetPwdActivity);
        EditText phone = forget.findViewById(R.id.et_phone);
        assertEquals("13800000001", phone.getText().toString());
        // Opened from the side menu, the phone field is prefilled from the session and cannot take
        // focus.
        assertFalse(phone.isFocusable());
        String code = requestCode(forget);
        resetPassword(forget, code, "abc789");
        // A successful reset also finishes the home screen.
        assertTrue(home.isFinishing());

        Activity login = d.current();
        assertTrue(login instanceof LoginActivity);
        assertEquals("13800000001", text(login, R.id.et_work_number));
        assertEquals("abc789", text(login, R.id.et_pwd));
        assertTrue(d.loginFromLauncher("13800000001", "abc789") instanceof NewMainActivity);
    }

    @Test
    public void j50_versionCheckFromSideMenu() throws Exception {
        Activity home = d.loginFromLauncher();
        AppDriver.click(home.findViewById(R.id.tv_version_update));
        Activity version = d.settle();
        assertTrue(version instanceof VersionActivity);
        // The store's version matches the app's, so the server answers that this is already the
        // newest version.
        assertEquals("当前版本：V1.0", text(version, R.id.tv_version));
        AppDriver.waitUntil("answer", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.click(version.findViewById(R.id.rl_left));
        d.settle();

        // Only the code, name and text are raised; isForce keeps whatever value the store already
        // holds.
        synchronized (d.server.store()) {
            d.server.store().version.versionCode = 2;
            d.server.store().version.versionName = "2.0";
            d.server.store().version.describe = "1.新的调度日历";
        }
        AppDriver.click(home.findViewById(R.id.tv_version_update));
        Activity again = d.settle();
        AppDriver.waitUntil("offer", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("1.新的调度日历", ((TextView) offer.findViewById(R.id.tv_version_info)).getText().toString());
        // one device, one storage: where Constants saw it when first loaded (the sandbox outlives a test)
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.filePath).getParentFile().toPath());
        AppDriver.click(offer.findViewById(R.id.tv_update_version));
        AppDriver.waitUntil("install", () -> !d.external.isEmpty()
                || shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        d.settle();
        // Takes the newest intent the driver recorded.
        Intent install = d.external.get(d.external.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(again instanceof VersionActivity);
        try (ZipFile apk = new ZipFile(new File(Constants.filePath, "dispatch.apk"))) {
            assertEquals("2.0", new String(apk.getInputStream(apk.getEntry("version.txt")).readAllBytes(),
                    StandardCharsets.UTF_8));
        }
    }

    @Test
    public void j51_logoutClearsSessionAndShowsLogin() {
        Activity home = d.loginFromLauncher();
        assertEquals("u1", JPushInterface.getAlias());
        AppDriver.click(home.findViewById(R.id.tv_logout));
        Activity login = d.settle();
        assertTrue(login instanceof LoginActivity);
        assertTrue(home.isFinishing());
        // Logout blanks the token and push id preferences and removes the push alias, so the next
        // launch stops at login.
        assertEquals("", sp("token"));
        assertEquals("", sp("JPUSH_ID"));
        assertNull(JPushInterface.getAlias());
        assertTrue(d.launch() instanceof LoginActivity);
    }

    // ---- helpers

    /** taps get-code and waits for the 60 s timer; returns the code the server sent */
    private String requestCode(Activity forget) {
        TextView getCode = forget.findViewById(R.id.tv_get_code);
        AppDriver.click(getCode);
        AppDriver.waitUntil("timer", () -> getCode.getText().toString().endsWith("秒后重新获取"));
        assertFalse(getCode.isClickable());
        // Advancing the main looper by 61 seconds runs past the whole 60-second countdown, so the
        // label and clickability are restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
        synchronized (d.server.store()) {
            // The code is read while holding the store's lock.
            return d.server.store().codes.get("13800000001");
        }
    }

    /**
     * Enters the same password twice, waits for the success toast, then checks the store's
     * password for phone 13800000001.
     */
    private void resetPassword(Activity forget, String code, String pwd) {
        confirm(forget, code, pwd, pwd);
        AppDriver.waitUntil("success", () -> "修改成功，请重新登录！".equals(ShadowToast.getTextOfLatestToast()));
        d.settle();
        synchronized (d.server.store()) {
            assertEquals(pwd, d.server.store().userByPhone("13800000001").password);
        }
    }

    /**
     * Fills the code, the new password and its repeat, then taps confirm; the app does the
     * validation.
     */
    private static void confirm(Activity forget, String code, String pwd, String again) {
        type(forget, R.id.et_key_code, code);
        type(forget, R.id.et_new_pwd, pwd);
        type(forget, R.id.et_new_pwd_again, again);
        AppDriver.click(forget.findViewById(R.id.tv_confirm));
    }

    /**
     * Searches the support fragment manager for the received tab, and fails the test with an
     * AssertionError if it is absent.
     */
    private static Fragment received(Activity notice) {
        for (Fragment f : ((FragmentActivity) notice).getSupportFragmentManager().getFragments())
            if (f instanceof ReceivedNoticeFragment) return f;
        throw new AssertionError("no received tab");
    }

    private static RecyclerView receivedList(Activity notice) {
        // The list lives inside the fragment's view, so that view must already have been created.
        return received(notice).getView().findViewById(R.id.rv_notice);
    }

    /**
     * The top decoration height of a laid-out row is 0 when no date header is drawn above it.
     */
    private static int headerHeight(RecyclerView list, int position) {
        return list.getLayoutManager().getTopDecorationHeight(list.getLayoutManager().findViewByPosition(position));
    }

    /**
     * Returns the resource id that row's icon drawable was created from, as recorded by its
     * Robolectric shadow.
     */
    private static int icon(RecyclerView list, int position) {
        ImageView pic = list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_pic);
        return shadowOf(pic.getDrawable()).getCreatedFromResId();
    }

    private static int bell(Activity home) {
        return shadowOf(((ImageView) home.findViewById(R.id.iv_notice)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Only sets the text; the caller does any tapping.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}

/*
 * Runs the HTTP layer against the server held by AppDriver, which each test creates and stops.
 * Each call is subscribed with a recording observer, and the test blocks until one of its three
 * hooks fires. The token is set through static RetofitHttp calls, so setUp clears it first. The
 * tests cover a login followed by an authorised call, a refused login, and a token the server does
 * not accept.
 */
package com.yz.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.tellalin.saas.dispatch.AppDriver;
import com.yz.data.bean.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/** The data layer against the server replacement: login, a refused login, an expired token. */
@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {

    private AppDriver driver;

    /** What one call ended with: its data, or the hook that got the error. */
    static class Outcome<T> extends CustomObserver<T> {
        /**
         * Each hook stores its value before setting this flag, so once run sees it set, the
         * matching field is already filled.
         */
        boolean done;
        T data;
        String error;
        String expired;

        @Override
        protected void handleData(T t) {
            data = t;
            done = true;
        }

        @Override
        protected void showError(String msg) {
            error = msg;
            done = true;
        }

        @Override
        protected void handleLoginExpired(String msg) {
            expired = msg;
            done = true;
        }
    }

    /**
     * Subscribes first and then waits, so the answer may arrive on another thread. The caller
     * tells which hook ran by checking whether data, error or expired is set.
     */
    static <T> Outcome<T> run(Observable<T> call) {
        Outcome<T> outcome = new Outcome<>();
        call.subscribe(outcome);
        AppDriver.waitUntil("the answer", () -> outcome.done);
        return outcome;
    }

    static Map<String, String> login(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        return map;
    }

    @Before
    public void setUp() {
        driver = new AppDriver();
        RetofitHttp.cleanToken();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void loginWithStoredUserGivesTokenAndOpensCalls() {
        Outcome<UserInfoBean> login = run(HttpMethods.getInStance().login(login("13800000001", "123456")));
        assertNull(login.error);
        assertEquals("张调度", login.data.getName());
        assertFalse(login.data.getToken().isEmpty());

        // Installs the login's token so that the following call is sent as this user.
        RetofitHttp.initToken(login.data.getToken());
        Outcome<String> unread = run(HttpMethods.getInStance().getUnReadMsgCount());
        assertNull(unread.expired);
        // The expected count is taken from the server's store as the notices of user u1 whose
        // isRead is "0". This ties the check to the seeded data, not to a fixed number.
        assertEquals(String.valueOf(driver.server.store().notices.stream().filter(n -> "u1".equals(n.userId) && "0".equals(n.isRead)).count()), unread.data);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Outcome<UserInfoBean> login = run(HttpMethods.getInStance().login(login("13800000001", "000000")));
        assertNull(login.data);
        assertEquals("密码错误", login.error);
    }

    @Test
    public void oldTokenReachesHandleLoginExpired() {
        // A token the server never issued. The test expects the login-expired hook, not showError,
        // to receive the message.
        RetofitHttp.initToken("a-token-from-an-earlier-login");
        Outcome<String> unread = run(HttpMethods.getInStance().getUnReadMsgCount());
        assertNull(unread.data);
        assertEquals("登录过期，请重新登录", unread.expired);
    }
}

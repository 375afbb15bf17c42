/*
 * Drives the dispatch app's home screen under Robolectric through AppDriver, then checks what
 * NewMainActivity, its three day panes and the screens opened from them show against the tasks,
 * notices and tokens held in the test server's Store. Every test starts with login(), which stores
 * the home activity in a field that most helpers read, so those helpers only work after it.
 * Expected values are mostly computed from Store with tasks() and count(), and Store changes are
 * made inside synchronized(store()) blocks. Waits go through AppDriver.waitUntil and idleFor,
 * which advance the main looper so that queued loads and animations run.
 */
package com.tellalin.saas.dispatch.jobs;

import static com.tellalin.saas.dispatch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellalin.saas.dispatch.AppDriver;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.dialog.ChoseTaskTypeDialog;
import com.tellalin.saas.dispatch.dialog.CopyScheduleCalendarDialog;
import com.tellalin.saas.dispatch.ui.activity.commutingallline.CommutingAllLineActivity;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;
import com.tellalin.saas.dispatch.ui.activity.newmain.NewMainActivity;
import com.tellalin.saas.dispatch.ui.fragment.home.main.after.AfterFragment;
import com.tellalin.saas.dispatch.ui.fragment.home.main.before.BeforeFragment;
import com.tellalin.saas.dispatch.ui.fragment.home.main.today.TodayFragment;
import com.tellalin.saas.dispatch.widget.ExpandLayout;
import com.tellalin.saas.dispatch.ui.fragment.home.list.task.RecycleviewFragment;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.NoticesBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.tellalin.saas.dispatch.ui.fragment.home.list.type.TaskFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubserver.Store;

/** Home screen jobs J6-J15: from the launcher through login to NewMainActivity, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Made new for each test in setUp and stopped in tearDown; the tests use it for the screen
     * stack (screens, current, settle, closed), the server's Store and the intents sent outside
     * the app (external).
     */
    private AppDriver d;
    /**
     * Set only by login(); until then it is null, so refresh(), calendar(), cells(), bell(),
     * pane() and assertPane() throw NullPointerException if called first.
     */
    private NewMainActivity home;

    @Before
    public void setUp() {
        // Each test gets a new driver, with permissions granted before login() starts the app from
        // the launcher.
        d = new AppDriver().grantPermissions();
    }

    private void login() {
        // The cast makes a login that ends on any screen other than NewMainActivity fail here with
        // ClassCastException, instead of later in a helper.
        d.loginFromLauncher();
        home = (NewMainActivity) d.current();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, to stop the driver created in setUp.
        d.stop();
    }

    @Test
    public void j06_expiredSessionReLoginsAndReturns() {
        login();
        // Removing every token from the server's Store makes the token the app still holds unknown
        // there, so the app's next requests meet an expired session.
        synchronized (store()) {
            store().tokens.clear();
        }
        // the refresh's three requests each meet the expiry: one login screen comes over the home screen
        pullToRefresh();
        Activity login = d.settle();
        assertTrue(login instanceof LoginActivity);
        // The login screen sits above the same home instance instead of replacing it, and reLogin
        // relies on that when it expects home back on top.
        assertEquals(List.of(home, login), d.screens());
        // The toast, the empty work-number field and the missing token key in the
        // dispatch_share_data preferences together show that the app dropped the stored session
        // when it met the expiry.
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) login.findViewById(R.id.et_work_number)).getText().toString());
        assertFalse(home.getSharedPreferences("dispatch_share_data", 0).contains("token"));

        // reLogin fills in the fields, logs in, and asserts that the login screen closes back onto
        // this home instance with no second home screen.
        reLogin(login);
        synchronized (store()) {
            // Only the re-login's token is held, because the token list was emptied before it.
            assertEquals(1, store().tokens.size());
        }
        // the home screen works again with the new session
        pullToRefresh();
        // The spinner stopping on a refresh made with the new token is this test's last check.
        AppDriver.waitUntil("refresh ends", () -> !refresh().isRefreshing());
    }

    @Test
    public void j07_calendarMarksDaysSwipesMonthsAndSwitchesPane() {
        login();
        // All days are taken relative to the real current date, so the months involved change with
        // the day the test runs; showMonth and fling turn the calendar to whatever month is
        // needed.
        LocalDate today = LocalDate.now();
        showMonth(today);
        // Both lists hold one string per dated cell of the shown month, so equality means that
        // every day's marker matches what the Store's tasks give.
        AppDriver.waitUntil("this month's markers", () -> markersOnScreen().equals(markersOnServer()));
        // swiping changes the month; the next month's markers come from the server as well
        fling(true);
        // fling(true) swipes right to left; firstDay reads the first dated cell, so if today is
        // the 15th of a month it must now read the 1st of the following month.
        assertEquals(today.plusMonths(1).withDayOfMonth(1).toString(), firstDay());
        AppDriver.waitUntil("next month's markers", () -> markersOnScreen().equals(markersOnServer()));
        fling(false);
        assertEquals(today.withDayOfMonth(1).toString(), firstDay());

        // Yesterday, tomorrow and today each pick a different pane class; tapDay turns months
        // first when yesterday or tomorrow lies in a neighbouring month.
        tapDay(today.minusDays(1));
        assertPane(BeforeFragment.class, today.minusDays(1));
        tapDay(today.plusDays(1));
        assertPane(AfterFragment.class, today.plusDays(1));
        tapDay(today);
        assertPane(TodayFragment.class, today);

        // pull to refresh asks again: today's tasks scheduled meanwhile turn its marker to 已排班
        synchronized (store()) {
            // Scheduling every status "1" task dated today to driver d1 and car c1 leaves
            // markersOnServer no open task for today, so today's expected marker turns to 已排班.
            for (Store.Task t : store().tasks)
                if (t.saleDate.equals(today.toString()) && "1".equals(t.scheduledStatus)) store().schedule(t, "d1", "c1", null);
        }
        // Dated cells start at the 1st, so day-of-month minus one indexes today's entry; this
        // holds because tapDay(today) left today's month on screen.
        assertEquals("已排班", markersOnServer().get(today.getDayOfMonth() - 1));
        // Opens and turns the calendar to this month again in case it was collapsed, so that the
        // markers compared after the refresh are this month's.
        showMonth(today);
        pullToRefresh();
        AppDriver.waitUntil("refreshed markers", () -> markersOnScreen().equals(markersOnServer()));
        assertFalse(refresh().isRefreshing());
    }

    @Test
    public void j08_bellShownWhileUnreadNoticesHiddenWhenNone() {
        login();
        // bell() gives the resource id the notice icon's drawable was created from; the seeded
        // unread notices must light it with icon_have_msg.
        AppDriver.waitUntil("bell lit", () -> bell() == R.mipmap.icon_have_msg);
        // all read but one; the user reads that one, and back home the bell goes out
        Store.Notice last = null;
        synchronized (store()) {
            for (Store.Notice n : store().notices) {
                if (!"u1".equals(n.userId) || !"0".equals(n.isRead)) continue;
                if (last != null) last.isRead = "1";
                last = n;
            }
        }
        AppDriver.click(home.findViewById(R.id.rl_notice));
        Activity notices = d.settle();
        RecyclerView list = notices.findViewById(R.id.rv_notice);
        AppDriver.waitUntil("notices", () -> list.getAdapter().getItemCount() > 0);
        // Scans the adapter's beans for the first one still marked "0"; the test expects that row
        // to be the notice kept in last, and an index past the data would throw.
        int row = 0;
        while (!"0".equals(((NoticesBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(row)).getIsRead())) row++;
        // Opening the detail screen is what marks the notice read on the server, checked through
        // last.isRead below.
        AppDriver.tapRow(list, row);
        Activity details = d.settle();
        assertEquals("消息详情", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1", last.isRead);
        // Closing the details screen and then the notices list, each confirmed by d.closed,
        // returns to home, where the bell must switch to icon_no_msg.
        AppDriver.click(details.findViewById(R.id.rl_left));
        d.closed(details);
        AppDriver.click(notices.findViewById(R.id.rl_left));
        d.closed(notices);
        AppDriver.waitUntil("bell out", () -> bell() == R.mipmap.icon_no_msg);
    }

    @Test
    public void j09_todaysCountsByStatusEqualTheServers() {
        login();
        String today = LocalDate.now().toString();
        TodayFragment pane = pane(TodayFragment.class);
        AppDriver.waitUntil("counts", () -> !tabCount(pane, 0).isEmpty());
        // open counts today's status "1" tasks that Store.stopped does not flag; error counts the
        // non-stopped tasks whose classesStatus is 4, 5 or 6, and the isEmpty test is needed
        // because "456".contains("") is true.
        int open = count(today, t -> "1".equals(t.scheduledStatus) && !store().stopped(t));
        int error = count(today, t -> !store().stopped(t) && "456".contains(t.classesStatus) && !t.classesStatus.isEmpty());
        // One expected count per tab, in tab order: status 2, 3, 4, then 5 or 6, then 7 or 8; the
        // contains calls test membership of a one-character code in a set.
        int[] tabs = {count(today, t -> "2".equals(t.scheduledStatus)), count(today, t -> "3".equals(t.scheduledStatus)),
                count(today, t -> "4".equals(t.scheduledStatus)), count(today, t -> "56".contains(t.scheduledStatus)),
                count(today, t -> "78".contains(t.scheduledStatus))};
        assertEquals(String.valueOf(open), text(pane, R.id.tv_wait_count));
        assertEquals(String.valueOf(error), text(pane, R.id.tv_error_count));
        String[] titles = {"未发车", "准备开始", "进行中", "已结束", "停班"};
        // The total starts from the open count and adds every tab, so with 3 open tasks and tabs
        // of 1, 2, 4, 5 and 1 the pane must read 共16单.
        int sum = open;
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], ((TextView) tab(pane, i).findViewById(R.id.tv_title)).getText().toString());
            assertEquals(String.valueOf(tabs[i]), tabCount(pane, i));
            sum += tabs[i];
        }
        assertEquals("共" + sum + "单", text(pane, R.id.tv_count));
        // Keeps the check meaningful: without any error or stopped task the counts above could all
        // be zeros.
        assertTrue(error > 0 && tabs[4] > 0);
    }

    @Test
    public void j10_statusTabListsTheDaysTasksTenAPage() {
        login();
        // Three days back is a past day, so BeforeFragment serves it and its status "5" page is
        // the list checked.
        LocalDate day = LocalDate.now().minusDays(3);
        tapDay(day);
        RecyclerView list = list(pane(BeforeFragment.class), "5");
        List<Store.Task> ended = tasks(day.toString(), t -> "5".equals(t.scheduledStatus));
        // Eleven tasks is one more than the first page's ten rows, so the next-page load must add
        // exactly one row.
        assertEquals(11, ended.size());
        AppDriver.waitUntil("first page", () -> rows(list).size() == 10);
        // the row shows route, times, stations, car and driver
        Store.Task first = ended.get(0);
        View row = list.getLayoutManager().findViewByPosition(0);
        List<Store.Station> st;
        String plate, driver;
        // Route, stations, car and driver are looked up by the task's ids; the first and last
        // stations of the route must name the row's start and end.
        synchronized (store()) {
            st = store().stationsOf(store().route(first.routeId));
            plate = store().car(first.vehicleId).numberPlate;
            driver = store().driver(first.driverId).name;
            assertEquals(store().route(first.routeId).routeName, text(row, R.id.tv_line_no));
        }
        assertEquals(first.startTime, text(row, R.id.tv_start_time));
        assertEquals(first.endTime, text(row, R.id.tv_end_time));
        assertEquals(st.get(0).stationName, text(row, R.id.tv_start_name));
        assertEquals(st.get(st.size() - 1).stationName, text(row, R.id.tv_end_name));
        assertEquals(plate, text(row, R.id.tv_car_no));
        assertEquals(driver, text(row, R.id.tv_driver_name));
        // scrolling to the end loads the next page
        list.scrollToPosition(10);
        AppDriver.waitUntil("second page", () -> rows(list).size() == 11);
        assertEquals(ended.get(10).id, rows(list).get(10).getId());
    }

    @Test
    public void j11_taskTypeFilterNarrowsTheListsAndAllRestores() {
        login();
        String today = LocalDate.now().toString();
        TodayFragment pane = pane(TodayFragment.class);
        tapTab(pane, 2); // 进行中
        RecyclerView list = list(pane, "4");
        // all counts today's status "4" tasks; charter counts those whose route type, by
        // Store.routeTypeId, is rt3.
        int all = count(today, t -> "4".equals(t.scheduledStatus));
        int charter = count(today, t -> "4".equals(t.scheduledStatus) && "rt3".equals(store().routeTypeId(t)));
        AppDriver.waitUntil("all running", () -> rows(list).size() == all);
        // Needs both charter and non-charter running tasks, otherwise narrowing the list could not
        // be told apart from the full list.
        assertTrue(charter > 0 && charter < all);

        Dialog dialog = openTaskTypes(pane);
        AppDriver.click(dialog.findViewById(R.id.ll_all)); // none
        AppDriver.tapRow(dialog.findViewById(R.id.rv_route_type), 2); // 商务包车
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        // Confirming with a type chosen closes the dialog, and the list reloads holding only that
        // type's rows.
        assertFalse(dialog.isShowing());
        AppDriver.waitUntil("charter only", () -> rows(list).size() == charter);
        for (TaskBean row : rows(list)) assertEquals("rt3", row.getRouteTypeId());

        // This time the dialog opens with the single confirmed type, so one ll_all tap chooses
        // every type and the full count comes back.
        dialog = openTaskTypes(pane);
        AppDriver.click(dialog.findViewById(R.id.ll_all)); // all
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        AppDriver.waitUntil("all again", () -> rows(list).size() == all);

        // every type was confirmed (as the list of all ids): reopened, one tap on 全部 clears them all
        dialog = openTaskTypes(pane);
        AppDriver.click(dialog.findViewById(R.id.ll_all));
        for (Object type : ((BaseQuickAdapter<?, ?>) ((RecyclerView) dialog.findViewById(R.id.rv_route_type)).getAdapter()).getData())
            assertFalse(((RouteTypeBean) type).isChose());
        // Confirming with no type chosen is refused with the toast.
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("至少选择一个任务类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j11_taskTypeFilterAlsoNarrowsATabOpenedLater() {
        login();
        String today = LocalDate.now().toString();
        TodayFragment pane = pane(TodayFragment.class);
        // The filter is set before the 进行中 page exists: ll_all clears every type, then rows 0 and
        // 2, which the test matches to rt1 and rt3, are chosen.
        Dialog dialog = openTaskTypes(pane);
        AppDriver.click(dialog.findViewById(R.id.ll_all)); // none
        AppDriver.tapRow(dialog.findViewById(R.id.rv_route_type), 0); // 通勤班车
        AppDriver.tapRow(dialog.findViewById(R.id.rv_route_type), 2); // 商务包车
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        // 进行中 is made only now (the pager keeps only the shown tab's neighbours), on screen: it gets the filter too
        tapTab(pane, 2);
        RecyclerView list = list(pane, "4");
        // want is in tasks() order, by start time then id, so the equality below also checks the
        // order of the rows.
        List<String> want = ids(tasks(today, t -> "4".equals(t.scheduledStatus) && Arrays.asList("rt1", "rt3").contains(store().routeTypeId(t))));
        // The seed must give more than one matching task and fewer than all running tasks, so the
        // filtered list differs from both one row and the whole list.
        assertTrue(want.size() > 1 && want.size() < count(today, t -> "4".equals(t.scheduledStatus)));
        AppDriver.waitUntil("chosen types only", () -> ids(rows(list)).equals(want));
    }

    @Test
    public void j12_pastDayCountsAndLists() {
        login();
        LocalDate day = LocalDate.now().minusDays(1);
        tapDay(day);
        BeforeFragment pane = pane(BeforeFragment.class);
        // A past day falls into three groups: status 5, status 6, and 7 or 8; each tab title
        // carries its group's count in parentheses and tv_count carries their sum.
        int normal = count(day.toString(), t -> "5".equals(t.scheduledStatus));
        int abnormal = count(day.toString(), t -> "6".equals(t.scheduledStatus));
        int stopped = count(day.toString(), t -> "78".contains(t.scheduledStatus));
        TabLayout tabs = pane.getView().findViewById(R.id.tl_state);
        // Tab titles gain the parenthesis only once the counts have arrived, which is what this
        // wait looks for.
        AppDriver.waitUntil("counts", () -> tabs.getTabAt(0).getText().toString().contains("("));
        assertEquals("正常结束(" + normal + ")", tabs.getTabAt(0).getText().toString());
        assertEquals("异常结束(" + abnormal + ")", tabs.getTabAt(1).getText().toString());
        assertEquals("停班(" + stopped + ")", tabs.getTabAt(2).getText().toString());
        assertEquals("共" + (normal + abnormal + stopped) + "单", text(pane, R.id.tv_count));
        String[] statuses = {"5", "6", "78"};
        for (int i = 0; i < 3; i++) {
            String status = statuses[i];
            AppDriver.click(tabs.getTabAt(i).view);
            // The page is found by the first code of its group, so the 7-or-8 tab's page is the
            // one whose type argument is "7", and its rows must be both codes' tasks in tasks()
            // order.
            RecyclerView list = list(pane, status.substring(0, 1));
            List<String> want = ids(tasks(day.toString(), t -> status.contains(t.scheduledStatus)));
            AppDriver.waitUntil("list " + status, () -> want.equals(ids(rows(list))));
        }
    }

    @Test
    public void j13_futureDayTabsPerTypeThenRoutesThenTasks() {
        login();
        LocalDate day = LocalDate.now().plusDays(1);
        tapDay(day);
        AfterFragment pane = pane(AfterFragment.class);
        TabLayout tabs = pane.getView().findViewById(R.id.tab_type);
        // For each route type in Store order that has tasks on the day, want gets its name with
        // the number of its status "1" tasks in parentheses; types without tasks get no tab, and
        // the tabs must follow that order.
        List<String> want = new ArrayList<>();
        synchronized (store()) {
            for (Store.RouteType type : store().routeTypes) {
                List<Store.Task> all = tasks(day.toString(), t -> store().routeTypeId(t).equals(type.id));
                if (!all.isEmpty())
                    want.add(type.routeTypeName + "(" + all.stream().filter(t -> "1".equals(t.scheduledStatus)).count() + ")");
            }
        }
        AppDriver.waitUntil("type tabs", () -> tabs.getTabCount() == want.size());
        for (int i = 0; i < want.size(); i++) assertEquals(want.get(i), tabs.getTabAt(i).getText().toString());
        // Pins the seed: the first tab is 通勤班车 with three tasks still to schedule.
        assertEquals("通勤班车(3)", want.get(0));

        // 通勤班车: its routes of the day, the first one chosen with its tasks (still to schedule: one row, all times)
        TaskFragment type = typePage(pane, "rt1");
        RecyclerView routes = type.getView().findViewById(R.id.rv_task);
        RecyclerView list = type.getView().findViewById(R.id.rv_task_list);
        AppDriver.waitUntil("routes", () -> routeIds(routes).equals(Arrays.asList("r1", "r2")));
        // r1 holds every task of route r1 on that day, whatever its status, and its size is
        // compared with the single row's start-time list.
        List<Store.Task> r1 = tasks(day.toString(), t -> "r1".equals(t.routeId));
        AppDriver.waitUntil("r1 tasks", () -> rows(list).size() == 1);
        assertEquals("r1", rows(list).get(0).getRouteId());
        assertEquals(r1.size(), rows(list).get(0).getStartTimeList().size());
        // tapping the second route lists its tasks
        AppDriver.tapRow(routes, 1);
        List<String> r2 = ids(tasks(day.toString(), t -> "r2".equals(t.routeId)));
        AppDriver.waitUntil("r2 tasks", () -> ids(rows(list)).equals(r2));
        // After the second route is tapped, the first row's line name must be that route's, 通勤2号线.
        assertEquals(text(list.getLayoutManager().findViewByPosition(0), R.id.tv_line_no), "通勤2号线");

        // a later day without tasks keeps none of these tabs
        tapDay(LocalDate.now().plusDays(8));
        TabLayout later = pane(AfterFragment.class).getView().findViewById(R.id.tab_type);
        // The seed has no tasks eight days ahead, so the future pane's type TabLayout must end up
        // empty.
        AppDriver.waitUntil("no type tabs", () -> later.getTabCount() == 0);
    }

    @Test
    public void j14_allCommutingLinesGridSelectsTheRoute() {
        login();
        LocalDate day = LocalDate.now().plusDays(1);
        // allLines opens CommutingAllLineActivity from the day's 通勤班车 page with both lines loaded;
        // the rt1 page is then taken from the home screen that stays below it.
        Activity lines = allLines(day);
        TaskFragment type = typePage(pane(AfterFragment.class), "rt1");
        assertEquals("通勤班车", ((TextView) lines.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = lines.findViewById(R.id.rv_line);
        assertEquals(Arrays.asList("r1", "r2"), routeIds(grid));
        AppDriver.tapRow(grid, 1);
        // Tapping a line finishes the grid screen; on the home page underneath, route r2 must be
        // the only chosen route and its tasks must be listed.
        assertTrue(lines.isFinishing());
        // back on the future pane: 通勤2号线 chosen, its tasks listed
        RecyclerView list = type.getView().findViewById(R.id.rv_task_list);
        List<String> r2 = ids(tasks(day.toString(), t -> "r2".equals(t.routeId)));
        AppDriver.waitUntil("r2 tasks", () -> ids(rows(list)).equals(r2));
        assertEquals(Arrays.asList("r2"), chosen(type.getView().findViewById(R.id.rv_task)));
    }

    @Test
    public void j18_futureDayCallDialogDialsTheDriverItShows() {
        login();
        LocalDate day = LocalDate.now().plusDays(1);
        List<Store.Task> r2 = tasks(day.toString(), t -> "r2".equals(t.routeId));
        synchronized (store()) {
            // Because r2 is in start-time order, its second shift gets d1, so the two rows show
            // different drivers and a dialog that kept the first driver's phone would fail the
            // second round.
            store().schedule(r2.get(1), "d1", "c1", null); // the two shifts of 通勤2号线 get two drivers
        }
        tapDay(day);
        TaskFragment type = typePage(pane(AfterFragment.class), "rt1");
        RecyclerView routes = type.getView().findViewById(R.id.rv_task), list = type.getView().findViewById(R.id.rv_task_list);
        AppDriver.waitUntil("routes", () -> routeIds(routes).size() == 2);
        // Routes load first, then the first route r1's tasks, and only then is the second route
        // tapped.
        AppDriver.waitUntil("r1 tasks", () -> rows(list).size() > 0 && "r1".equals(rows(list).get(0).getRouteId()));
        AppDriver.tapRow(routes, 1);
        AppDriver.waitUntil("r2 tasks", () -> ids(rows(list)).equals(ids(r2)));
        // the call dialog is reused: each row's driver is the one shown and dialled
        for (int i = 0; i < 2; i++) {
            // Each round opens the dialog from row i's driver name and checks that the phone shown
            // is that of r2's i-th task's driver in Store.
            AppDriver.click(AppDriver.row(list, i).findViewById(R.id.tv_driver_name));
            Dialog dialog = ShadowDialog.getLatestDialog();
            String phone = store().driver(r2.get(i).driverId).phone;
            assertEquals(phone, text(dialog, R.id.tv_phone));
            AppDriver.click(dialog.findViewById(R.id.tv_call));
            d.settle();
            // d.external records intents sent outside the app; the last one must be the tel:
            // intent that tv_call started for the same number.
            assertEquals("tel:" + phone, d.external.get(d.external.size() - 1).getDataString());
            AppDriver.click(dialog.findViewById(R.id.tv_cancel));
        }
    }

    @Test
    public void j15_copySchedulesOfChosenLinesToOtherDates() {
        login();
        LocalDate day = LocalDate.now().plusDays(1);
        Activity lines = allLines(day);
        RecyclerView grid = lines.findViewById(R.id.rv_line);
        AppDriver.click(lines.findViewById(R.id.rl_right)); // 复制排班
        // In copy mode a tap toggles a line's choice, but the r1 tap is refused, so only r2 ends
        // up chosen.
        AppDriver.tapRow(grid, 0); // 通勤1号线 still has shifts to schedule: not copyable
        AppDriver.tapRow(grid, 1);
        assertEquals(Arrays.asList("r2"), chosen(grid));
        // the dates: day after tomorrow is free for 通勤2号线
        LocalDate target = day.plusDays(1);
        // target is the day after the source day; openCopyDates turns to its month when that month
        // differs from the current one.
        Dialog dates = openCopyDates(lines, target);
        tapDate(dates, target);
        AppDriver.click(dates.findViewById(R.id.tv_submit));
        // The dialog closing and the success toast show that the server accepted the copy.
        AppDriver.waitUntil("copied", () -> !dates.isShowing());
        assertEquals("复制排班成功！", ShadowToast.getTextOfLatestToast());
        // the server holds 通勤2号线's car and driver on the target date's shifts
        List<Store.Task> from = tasks(day.toString(), t -> "r2".equals(t.routeId));
        List<Store.Task> to = tasks(target.toString(), t -> "r2".equals(t.routeId));
        assertEquals(from.size(), to.size());
        for (int i = 0; i < to.size(); i++) {
            assertEquals(from.get(i).startTime, to.get(i).startTime);
            assertEquals("2", to.get(i).scheduledStatus);
            assertEquals(from.get(i).driverId, to.get(i).driverId);
            assertEquals(from.get(i).vehicleId, to.get(i).vehicleId);
        }
        // and the copy calendar no longer offers that date
        AppDriver.click(lines.findViewById(R.id.rl_right));
        AppDriver.tapRow(grid, 1);
        Dialog again = openCopyDates(lines, target);
        assertFalse(cell(again, target).isClick());
        again.dismiss();
        // back home, the target date's future pane shows 通勤2号线 with them
        AppDriver.click(lines.findViewById(R.id.rl_left));
        tapDay(target);
        // The rt1 page is looked up again on every poll, and the wait ends only when its first
        // row's sale date is the target day.
        AppDriver.waitUntil("target day's routes", () -> {
            RecyclerView list = typePage(pane(AfterFragment.class), "rt1").getView().findViewById(R.id.rv_task_list);
            return !rows(list).isEmpty() && target.toString().equals(rows(list).get(0).getSaleDate());
        });
        TaskFragment after = typePage(pane(AfterFragment.class), "rt1");
        RecyclerView routes = after.getView().findViewById(R.id.rv_task);
        // r2's position in the route list is found by id, and its rows must be exactly the copied
        // shifts, each showing the name of the source's first driver.
        AppDriver.tapRow(routes, routeIds(routes).indexOf("r2"));
        RecyclerView list = after.getView().findViewById(R.id.rv_task_list);
        AppDriver.waitUntil("copied shifts", () -> ids(rows(list)).equals(ids(to)));
        for (TaskBean row : rows(list)) assertEquals(store().driver(from.get(0).driverId).name, row.getDriverName());
    }

    // ---- rules and branches the jobs rest on

    @Test
    public void expiredSessionOnAPaneCallReLoginsAndReturns() {
        login();
        synchronized (store()) {
            store().tokens.clear();
        }
        // Tapping the pane's task-type button sends a request from the pane itself, which must
        // bring up the login screen in the same way as the home refresh.
        AppDriver.click(pane(TodayFragment.class).getView().findViewById(R.id.tv_task_type));
        Activity login = d.settle();
        assertTrue(login instanceof LoginActivity);
        reLogin(login);
    }

    @Test
    public void waitToggleListsEachRouteStillToScheduleOnceWithItsTimes() {
        login();
        String today = LocalDate.now().toString();
        TodayFragment pane = pane(TodayFragment.class);
        // ll_wait brings up the pane's status "1" page, the one list() finds next.
        AppDriver.click(pane.getView().findViewById(R.id.ll_wait));
        RecyclerView list = list(pane, "1");
        List<Store.Task> open = tasks(today, t -> "1".equals(t.scheduledStatus) && !store().stopped(t));
        AppDriver.waitUntil("wait list", () -> !rows(list).isEmpty());
        // Each row is one route still to schedule and carries all its start times: with two routes
        // holding 3 and 2 open tasks there are 2 rows and 5 times, which must equal the open count
        // and tv_wait_count.
        int times = 0;
        List<String> routes = new ArrayList<>();
        for (TaskBean row : rows(list)) {
            assertEquals("1", row.getScheduledStatus());
            times += row.getStartTimeList().size();
            routes.add(row.getRouteId() + "|" + row.getClassesStatus());
        }
        assertEquals(open.size(), times);
        assertEquals(String.valueOf(open.size()), text(pane, R.id.tv_wait_count));
        assertTrue(rows(list).size() < open.size());
        // A HashSet of the route and classesStatus keys has the list's size only if no key
        // repeats.
        assertEquals(routes.size(), new java.util.HashSet<>(routes).size());
    }

    @Test
    public void pastDayTaskTypeFilterNeedsOneTypeAndNarrowsTheList() {
        login();
        LocalDate day = LocalDate.now().minusDays(1);
        tapDay(day);
        BeforeFragment pane = pane(BeforeFragment.class);
        RecyclerView list = list(pane, "5");
        int all = count(day.toString(), t -> "5".equals(t.scheduledStatus));
        int shuttle = count(day.toString(), t -> "5".equals(t.scheduledStatus) && "rt2".equals(store().routeTypeId(t)));
        AppDriver.waitUntil("all ended", () -> rows(list).size() == all);
        Dialog dialog = openTaskTypes(pane);
        // The dialog opens with every type chosen, so one ll_all tap clears them; confirming is
        // then refused with the toast and the dialog stays open.
        AppDriver.click(dialog.findViewById(R.id.ll_all));
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        assertEquals("至少选择一个任务类型", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        AppDriver.tapRow(dialog.findViewById(R.id.rv_route_type), 1); // 园区接驳
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        AppDriver.waitUntil("shuttle only", () -> rows(list).size() == shuttle);
        for (TaskBean row : rows(list)) assertEquals("rt2", row.getRouteTypeId());

        // 停班 is made only now (the pager keeps only the shown tab's neighbours), on screen: it gets the filter too
        Store.Task stopped = tasks(day.toString(), t -> "r3".equals(t.routeId)).get(0);
        synchronized (store()) {
            store().setStatus(stopped, "7"); // a stopped shuttle beside the day's stopped commuter bus
        }
        tapTab(pane, 2);
        RecyclerView stoppedList = list(pane, "7");
        AppDriver.waitUntil("stopped shuttle only", () -> ids(rows(stoppedList)).equals(List.of(stopped.id)));
    }

    @Test
    public void anotherFutureDayReplacesTheTypeTabsAndRoutes() {
        login();
        LocalDate first = LocalDate.now().plusDays(1), second = first.plusDays(1);
        tapDay(first);
        AfterFragment pane = pane(AfterFragment.class);
        TabLayout tabs = pane.getView().findViewById(R.id.tab_type);
        // Tomorrow gives two type tabs in the seed; the day after must rebuild the same TabLayout
        // with four, the third and fourth naming the charter and tour counts.
        AppDriver.waitUntil("first day's tabs", () -> tabs.getTabCount() == 2);
        tapDay(second);
        // day after tomorrow also has the charter and the tour (route types rt3, rt4) to schedule
        AppDriver.waitUntil("second day's tabs", () -> tabs.getTabCount() == 4);
        assertEquals("商务包车(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("旅游包车(2)", tabs.getTabAt(3).getText().toString());
        TaskFragment type = typePage(pane, "rt1");
        RecyclerView list = type.getView().findViewById(R.id.rv_task_list);
        AppDriver.waitUntil("second day's tasks", () -> !rows(list).isEmpty());
        // Every rt1 row must carry the second day's sale date, so none of the first day's rows
        // remain.
        for (TaskBean row : rows(list)) assertEquals(second.toString(), row.getSaleDate());
    }

    @Test
    public void copyNeedsAScheduledLineAFutureDateAndTheServersConsent() {
        login();
        LocalDate day = LocalDate.now().plusDays(1);
        Activity lines = allLines(day);
        RecyclerView grid = lines.findViewById(R.id.rv_line);
        AppDriver.click(lines.findViewById(R.id.rl_right));
        // tv_chose_date is clickable only while a line is chosen: off with none, on after choosing
        // r2, off after tapping it again, then r2 is chosen once more before the dialog is opened.
        View dates = lines.findViewById(R.id.tv_chose_date);
        assertFalse(dates.isClickable());
        AppDriver.tapRow(grid, 1);
        assertTrue(dates.isClickable());
        AppDriver.tapRow(grid, 1);
        assertFalse(dates.isClickable());
        AppDriver.tapRow(grid, 1);
        Dialog dialog = openCopyDates(lines, LocalDate.now());
        // no past month, and not the day copied from
        AppDriver.click(dialog.findViewById(R.id.ll_up));
        assertEquals("不支持复制到过去的日期", ShadowToast.getTextOfLatestToast());
        // turned to the next month and closed, it opens again on this month (the states it gets are this month's)
        TextView month = dialog.findViewById(R.id.tv_date);
        // month is the TextView from the first opening, so reading it after the reopen checks that
        // same dialog's title again.
        String thisMonth = month.getText().toString();
        AppDriver.click(dialog.findViewById(R.id.ll_next));
        AppDriver.waitUntil("next month", () -> !month.getText().toString().equals(thisMonth));
        dialog.onBackPressed();
        openCopyDates(lines, LocalDate.now());
        assertEquals(thisMonth, month.getText().toString());
        // Tomorrow's cell is only on screen when it lies in this month; the source day must then
        // not be offered.
        if (day.getMonthValue() == LocalDate.now().getMonthValue()) assertFalse(cell(dialog, day).isClick());
        // the server refuses when the line's shifts lost their car and driver meanwhile
        synchronized (store()) {
            for (Store.Task t : store().tasks)
                if (t.saleDate.equals(day.toString()) && "r2".equals(t.routeId)) store().setStatus(t, "1");
        }
        LocalDate target = day.plusDays(1);
        // If target falls in next month, the dialog that reopened on this month is turned by hand,
        // and idleFor lets the new month's cells load.
        if (target.getMonthValue() != LocalDate.now().getMonthValue()) {
            AppDriver.click(dialog.findViewById(R.id.ll_next));
            idleFor(300);
        }
        tapDate(dialog, target);
        AppDriver.click(dialog.findViewById(R.id.tv_submit));
        AppDriver.waitUntil("refused", () -> "所选线路当日没有已排班的班次".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // Nothing was copied: no r2 task on the target date has a driver.
        assertEquals(0, count(target.toString(), t -> "r2".equals(t.routeId) && t.driverId != null));
    }

    // ---- helpers

    /** in its re-login mode the login screen logs in and just closes: back to the same home screen */
    private void reLogin(Activity login) {
        ((EditText) login.findViewById(R.id.et_work_number)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        ((CheckBox) login.findViewById(R.id.cb_deal)).setChecked(true);
        // Work number, password and the agreement checkbox are filled before tv_login is tapped;
        // the login screen finishing is the sign that login is done.
        AppDriver.click(login.findViewById(R.id.tv_login));
        AppDriver.waitUntil("login finished", login::isFinishing);
        // back to the same home screen, no second one
        assertSame(home, d.settle());
        assertEquals(List.of(home), d.screens());
    }

    private SwipeRefreshLayout refresh() {
        // The home screen's SwipeRefreshLayout; isRefreshing tells whether a refresh is still
        // running.
        return home.findViewById(R.id.spl_refresh);
    }

    /**
     * a finger pulls the home screen down and lets go: the layout starts refreshing; its spinner animation, which
     * Robolectric never draws, would then call its listener (the activity), so the test calls it as the layout would
     */
    private void pullToRefresh() {
        AppDriver.pullToRefresh(refresh(), home);
    }

    private int bell() {
        // Gives the resource id Robolectric's shadow recorded for the icon's drawable, compared
        // with the R.mipmap ids of the two bell icons.
        return shadowOf(((ImageView) home.findViewById(R.id.iv_notice)).getDrawable()).getCreatedFromResId();
    }

    private List<Store.Task> tasks(String date, Predicate<Store.Task> keep) {
        // Collects under the Store's lock the tasks dated date that pass keep, so keep can call
        // store() helpers, then sorts the copy by startTime and id, both compared as strings; this
        // is the order the tests expect rows in.
        List<Store.Task> out = new ArrayList<>();
        synchronized (store()) {
            for (Store.Task t : store().tasks) if (t.saleDate.equals(date) && keep.test(t)) out.add(t);
        }
        out.sort(Comparator.comparing((Store.Task t) -> t.startTime).thenComparing(t -> t.id));
        return out;
    }

    private int count(String date, Predicate<Store.Task> keep) {
        // The number of tasks tasks() would return for the same date and filter.
        return tasks(date, keep).size();
    }

    private static View tab(Fragment pane, int i) {
        // Tab i's custom view in the pane's tl_state layout, which holds tv_title and tv_count.
        return ((TabLayout) pane.getView().findViewById(R.id.tl_state)).getTabAt(i).getCustomView();
    }

    private static String tabCount(Fragment pane, int i) {
        return text(tab(pane, i), R.id.tv_count);
    }

    /** the list of the pane's status page (its RecycleviewFragment with that status) */
    private static RecyclerView list(Fragment pane, String status) {
        // Only pages with a view count, so asking for a page that does not exist yet fails here
        // with an AssertionError naming the status.
        for (Fragment f : pane.getChildFragmentManager().getFragments())
            if (f instanceof RecycleviewFragment && status.equals(f.getArguments().getString("type")) && f.getView() != null)
                return f.getView().findViewById(R.id.rv_task);
        throw new AssertionError("no list page " + status);
    }

    @SuppressWarnings("unchecked")
    private static List<TaskBean> rows(RecyclerView list) {
        // Reads the adapter's data on each call, so conditions inside waitUntil see rows that
        // arrive later.
        return ((BaseQuickAdapter<TaskBean, ?>) list.getAdapter()).getData();
    }

    private static List<String> ids(List<?> rows) {
        List<String> out = new ArrayList<>();
        // Takes app beans or Store tasks, so screen rows and expected tasks compare as plain id
        // lists; any other element type throws ClassCastException.
        for (Object t : rows) out.add(t instanceof TaskBean ? ((TaskBean) t).getId() : ((Store.Task) t).id);
        return out;
    }

    private void tapTab(Fragment pane, int i) {
        AppDriver.click(((TabLayout) pane.getView().findViewById(R.id.tl_state)).getTabAt(i).view);
    }

    private Dialog openTaskTypes(Fragment pane) {
        AppDriver.click(pane.getView().findViewById(R.id.tv_task_type));
        // Waits until the latest dialog is a showing ChoseTaskTypeDialog, then advances the looper
        // 300 ms so that pending work settles before the caller taps its rows.
        AppDriver.waitUntil("task types", () -> ShadowDialog.getLatestDialog() instanceof ChoseTaskTypeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        idleFor(300);
        return ShadowDialog.getLatestDialog();
    }

    private static TaskFragment typePage(Fragment pane, String routeTypeId) {
        // Matches on the routeTypeId argument and needs a created view, like list() does for
        // status pages.
        for (Fragment f : pane.getChildFragmentManager().getFragments())
            if (f instanceof TaskFragment && routeTypeId.equals(f.getArguments().getString("routeTypeId")) && f.getView() != null)
                return (TaskFragment) f;
        throw new AssertionError("no page for " + routeTypeId);
    }

    @SuppressWarnings("unchecked")
    private static List<String> routeIds(RecyclerView routes) {
        // Route ids in adapter order, used for both the pane's route list and the all-lines grid.
        List<String> out = new ArrayList<>();
        for (TaskDataByTaskTypeBean b : ((BaseQuickAdapter<TaskDataByTaskTypeBean, ?>) routes.getAdapter()).getData())
            out.add(b.getRouteId());
        return out;
    }

    /** the future day's 通勤班车 page, then its all-lines screen (iv_more) with the lines loaded */
    private Activity allLines(LocalDate day) {
        // Both rt1 routes must be loaded before iv_more is tapped, and the new screen's grid must
        // again hold two lines before it is returned.
        tapDay(day);
        TaskFragment type = typePage(pane(AfterFragment.class), "rt1");
        AppDriver.waitUntil("routes", () -> routeIds(type.getView().findViewById(R.id.rv_task)).size() == 2);
        AppDriver.click(type.getView().findViewById(R.id.iv_more));
        Activity lines = d.settle();
        assertTrue(lines instanceof CommutingAllLineActivity);
        AppDriver.waitUntil("lines", () -> routeIds(lines.findViewById(R.id.rv_line)).size() == 2);
        return lines;
    }

    @SuppressWarnings("unchecked")
    private static List<String> chosen(RecyclerView routes) {
        // Ids of the beans whose isChose flag is set, in adapter order.
        List<String> out = new ArrayList<>();
        for (TaskDataByTaskTypeBean b : ((BaseQuickAdapter<TaskDataByTaskTypeBean, ?>) routes.getAdapter()).getData())
            if (b.isChose()) out.add(b.getRouteId());
        return out;
    }

    /** 选择日期: the copy calendar, turned to the month of date */
    private Dialog openCopyDates(Activity lines, LocalDate date) {
        // Turns at most one month forward, so date must lie in the current or the next month; the
        // wait looks for that month's number followed by 月 at the end of the title.
        AppDriver.click(lines.findViewById(R.id.tv_chose_date));
        AppDriver.waitUntil("copy calendar", () -> ShadowDialog.getLatestDialog() instanceof CopyScheduleCalendarDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (date.getMonthValue() != LocalDate.now().getMonthValue()) {
            AppDriver.click(dialog.findViewById(R.id.ll_next));
            AppDriver.waitUntil("next month", () -> ((TextView) dialog.findViewById(R.id.tv_date)).getText().toString().endsWith(date.getMonthValue() + "月"));
        }
        idleFor(300);
        return dialog;
    }

    @SuppressWarnings("unchecked")
    private static CalenderBean cell(Dialog dialog, LocalDate date) {
        RecyclerView rv = dialog.findViewById(R.id.rv_calendar);
        // Matches the day-of-month text, e.g. "7" for the 7th, and returns the first match.
        for (CalenderBean c : ((BaseQuickAdapter<CalenderBean, ?>) rv.getAdapter()).getData())
            if (c.getDate().equals(String.valueOf(date.getDayOfMonth()))) return c;
        throw new AssertionError("no cell " + date);
    }

    @SuppressWarnings("unchecked")
    private static void tapDate(Dialog dialog, LocalDate date) {
        RecyclerView rv = dialog.findViewById(R.id.rv_calendar);
        // Taps the cell's adapter position, found by indexOf, and then asserts that the same cell
        // is marked chosen.
        AppDriver.tapRow(rv, ((BaseQuickAdapter<CalenderBean, ?>) rv.getAdapter()).getData().indexOf(cell(dialog, date)));
        assertTrue(cell(dialog, date).isChoose());
    }

    private Store store() {
        // The Store behind the driver's server; the tests read it for expected values and also
        // synchronize on it around their changes.
        return d.server.store();
    }

    private RecyclerView calendar() {
        return home.findViewById(R.id.rv_calendar);
    }

    @SuppressWarnings("unchecked")
    private List<CalenderBean> cells() {
        // The home calendar's cells; cells with an empty date are skipped by firstDay and the two
        // marker methods.
        return ((BaseQuickAdapter<CalenderBean, ?>) calendar().getAdapter()).getData();
    }

    private String firstDay() {
        // Returns the first non-empty date, in the same yyyy-MM-dd form as LocalDate.toString, or
        // null when no cell holds a date.
        for (CalenderBean c : cells()) if (!c.getDate().isEmpty()) return c.getDate();
        return null;
    }

    /** a horizontal fling over the calendar: right to left for the next month */
    private void fling(boolean next) {
        RecyclerView rv = calendar();
        // Right to left starts at x 300 and moves 70 px per step, left to right starts at 20 and
        // moves the other way; four 10 ms steps over 280 px at fixed y 40 make a fast horizontal
        // swipe, and 500 ms of idle then lets the month turn.
        float from = next ? 300 : 20, step = next ? -70 : 70, y = 40;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 3; i++)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + i * step, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, from + 4 * step, y, 0));
        idleFor(500);
    }

    /** opens the calendar (tap on the title) and swipes to the month of date */
    private void showMonth(LocalDate date) {
        // The title is tapped only when the ExpandLayout is not expanded.
        if (!((ExpandLayout) home.findViewById(R.id.expand_view)).isExpand()) {
            AppDriver.click(home.findViewById(R.id.tv_today));
            idleFor(500);
        }
        // month is the yyyy-MM prefix; comparing firstDay with it as strings sets the direction,
        // so a shown month before the target's makes fling(true), and the loop runs until the
        // prefix matches.
        String month = date.toString().substring(0, 7);
        while (!firstDay().startsWith(month)) fling(firstDay().compareTo(month) < 0);
    }

    private void tapDay(LocalDate date) {
        showMonth(date);
        List<CalenderBean> cells = cells();
        for (int i = 0; i < cells.size(); i++) {
            // Cells hold full ISO dates, so the match is by date.toString(); after the tap, 500 ms
            // of idle lets the pane switch and start its loads.
            if (cells.get(i).getDate().equals(date.toString())) {
                AppDriver.tapRow(calendar(), i);
                idleFor(500);
                return;
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    /** the markers the shown month's cells show, day by day */
    private List<String> markersOnScreen() {
        List<String> out = new ArrayList<>();
        List<CalenderBean> cells = cells();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getDate().isEmpty()) continue;
            // Reads the bound view at each dated position, so every cell of the month must be laid
            // out; a tv_state that is not visible counts as an empty string, the same as
            // markersOnServer's blank.
            View cell = calendar().getLayoutManager().findViewByPosition(i);
            TextView state = cell.findViewById(R.id.tv_state);
            out.add(state.getVisibility() == View.VISIBLE ? state.getText().toString() : "");
        }
        return out;
    }

    /** what the server's tasks give the shown month's days (the app asks from today on) */
    private List<String> markersOnServer() {
        // For each dated cell: blank when the day has no task or lies before today by ISO string
        // order, 未排班 when some task is status "1" and not stopped, otherwise 已排班; a past day with
        // open tasks still gives a blank.
        List<String> out = new ArrayList<>();
        String today = LocalDate.now().toString();
        synchronized (store()) {
            for (CalenderBean c : cells()) {
                if (c.getDate().isEmpty()) continue;
                boolean any = false, open = false;
                for (Store.Task t : store().tasks) {
                    if (!t.saleDate.equals(c.getDate())) continue;
                    any = true;
                    open |= "1".equals(t.scheduledStatus) && !store().stopped(t);
                }
                out.add(!any || c.getDate().compareTo(today) < 0 ? "" : open ? "未排班" : "已排班");
            }
        }
        return out;
    }

    /** the lower pane shows only the given page, for that date, and the title names the date */
    private void assertPane(Class<? extends Fragment> type, LocalDate date) {
        // Each of the three pane types must be hidden exactly when it is not the expected type;
        // the class name is the assertion message.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TodayFragment || f instanceof BeforeFragment || f instanceof AfterFragment)
                assertEquals(f.getClass().getSimpleName(), !type.isInstance(f), f.isHidden());
        }
        assertTrue(((TextView) home.findViewById(R.id.tv_today)).getText().toString().startsWith(date.toString()));
        Fragment pane = pane(type);
        // The date is read through each class's own getChoseDate and must equal the date tapped.
        String chosen = pane instanceof TodayFragment ? ((TodayFragment) pane).getChoseDate()
                : pane instanceof BeforeFragment ? ((BeforeFragment) pane).getChoseDate() : ((AfterFragment) pane).getChoseDate();
        assertEquals(date.toString(), chosen);
    }

    private <T extends Fragment> T pane(Class<T> type) {
        // Returns the first fragment of that class among home's fragments, hidden or not.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms, running the tasks due in that span, and
        // then calls AppDriver.idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppDriver.idle();
    }
}

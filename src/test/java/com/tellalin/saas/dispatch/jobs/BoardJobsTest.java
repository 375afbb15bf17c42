/*
 * Each test starts the app in Robolectric against the server replacement, logs in from the
 * launcher and drives the home screen's search to the task boards, label lists and search history.
 * The tests act through taps, typing and pull-to-refresh. They check the views, adapter data,
 * dialogs, popups and toasts, and read or change the server's Store under the store's lock.
 * Network answers arrive asynchronously, so every check of loaded data waits through
 * AppDriver.waitUntil. The helpers at the end wrap the shared paths: search to board, the
 * calendar, the state popup and the submit dialog.
 */
package com.tellalin.saas.dispatch.jobs;

import static com.tellalin.saas.dispatch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellalin.saas.dispatch.AppDriver;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.dialog.CalendarStateDialog;
import com.tellalin.saas.dispatch.dialog.SubmitDialog;
import com.tellalin.saas.dispatch.ui.activity.driverlist.DriverListActivity;
import com.tellalin.saas.dispatch.ui.activity.driverorcarlist.DriverOrCarListActivity;
import com.tellalin.saas.dispatch.ui.activity.label.LabelActivity;
import com.tellalin.saas.dispatch.ui.activity.search.SearchActivity;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.SearchAllBean;
import com.yz.data.bean.TaskBean;
import com.yz.data.db.SearchAllDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import stubserver.Store;

/** Boards and search J33-J38: from the launcher through login to the home screen, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {

    /**
     * Read once when the class loads, so every date computed in a test starts from the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * A new driver for each test, so each test gets a new server start, EventBus and screen stack.
     */
    private AppDriver d;

    @Before
    public void setUp() {
        // Permissions are granted before the launcher starts.
        d = new AppDriver().grantPermissions();
        // Every test therefore begins on the screen the login settles on.
        d.loginFromLauncher();
    }

    @After
    public void tearDown() {
        // Closes every screen, drops sticky events and stops the server, even when the test
        // failed.
        d.stop();
    }

    /**
     * Car board: it refreshes after a server-side change, calls the driver and stops a task
     * through the setting dialog.
     */
    @Test
    public void j33_carBoardRefreshesAndStopsATask() {
        DriverOrCarListActivity board = openBoard("粤B10009", 0);
        assertEquals("车辆任务板", text(board, R.id.tv_title));
        assertEquals("粤B10009", text(board, R.id.tv_driver_name));
        assertEquals(TODAY.toString(), text(board, R.id.tv_time));
        assertEquals(View.GONE, board.findViewById(R.id.tv_update_state).getVisibility());
        RecyclerView rows = board.findViewById(R.id.rv_task_list);
        // The rows come from the network, so the test idles until both tasks are in the adapter.
        AppDriver.waitUntil("the car's tasks", () -> tasks(board).size() == 2);

        // the other shift changes car on the server: a pull shows it gone
        synchronized (d.server.store()) {
            // Moves the car's task with scheduledStatus "6" to another vehicle, so the car keeps
            // one of its two tasks.
            for (Store.Task t : d.server.store().tasks)
                if ("c9".equals(t.vehicleId) && "6".equals(t.scheduledStatus)) t.vehicleId = "c1";
        }
        // The board itself is the refresh listener that pullToRefresh calls.
        AppDriver.pullToRefresh(board.findViewById(R.id.srl_refresh), board);
        AppDriver.waitUntil("refreshed", () -> tasks(board).size() == 1);
        TaskBean task = tasks(board).get(0);
        assertEquals("2", task.getScheduledStatus());

        // the driver's phone -> call
        AppDriver.click(rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_driver_phone));
        // The latest dialog is the one the phone row just opened.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        // The dial intent has no activity of the app, so settle puts it in external.
        d.settle();
        // The first external intent, since each test has a new driver.
        assertEquals("tel:13900000009", d.external.get(0).getData().toString());

        // setting icon -> 停班 -> reason -> confirm
        AppDriver.tapChild(rows, 0, R.id.iv_setting);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_stop));
        // The dialog that ll_stop opened, holding the reason field.
        Dialog stop = ShadowDialog.getLatestDialog();
        ((EditText) stop.findViewById(R.id.et_stop_why)).setText("车辆保养");
        AppDriver.click(stop.findViewById(R.id.tv_confirm));
        // The board reloads after the server answers, so the status changes only after some
        // idling.
        AppDriver.waitUntil("stopped on the board", () -> "7".equals(tasks(board).get(0).getScheduledStatus()));
        synchronized (d.server.store()) {
            Store.Task t = d.server.store().task(task.getId());
            // The confirm also changes the server's task: its classesStatus and the typed reason.
            assertEquals("3", t.classesStatus);
            assertEquals("车辆保养", t.anomalyReason);
        }
        assertFalse(stop.isShowing());
    }

    /**
     * On a past day the board pages its tasks and hides the controls for changes.
     */
    @Test
    public void j33_boardLoadsMoreAndHidesChangesOnPastDays() {
        DriverOrCarListActivity board = openBoard("王建国", 0);
        openCalendar(board);
        // If today is the 2nd, three days back falls in the previous month, so pickDay taps ll_up
        // once before tapping the day.
        pickDay(TODAY.minusDays(3));
        assertEquals(TODAY.minusDays(3).toString(), text(board, R.id.tv_time));
        // A full first page holds 10 tasks.
        AppDriver.waitUntil("first page", () -> tasks(board).size() == 10);
        RecyclerView rows = board.findViewById(R.id.rv_task_list);
        // Scrolling to position 10, past the loaded rows, makes the adapter ask for the next page,
        // which adds one task.
        rows.scrollToPosition(10);
        AppDriver.waitUntil("second page", () -> tasks(board).size() == 11);
        // Scrolling past the 11th row after idling would load a third page if one existed.
        rows.scrollToPosition(11);
        AppDriver.idle();
        // A count of 11 means no footer row was added.
        assertEquals(11, rows.getAdapter().getItemCount()); // no footer: that was the last page
        // On a past day neither the state change nor the re-dispatch control is shown.
        assertEquals(View.GONE, board.findViewById(R.id.tv_update_state).getVisibility());
        assertEquals(View.GONE, board.findViewById(R.id.tv_again_all).getVisibility());
    }

    /**
     * A driver's state icon and the month plan in the calendar, then picking another day.
     */
    @Test
    public void j34_driverStateAndMonthPlanThenPickADay() {
        // The 5th of next month, whatever today is: day 1, one month on, four days more.
        LocalDate nextMonthDay = TODAY.withDayOfMonth(1).plusMonths(1).plusDays(4);
        // Adds a plan with workType "2" for d6 on that day, to be seen in next month's calendar.
        synchronized (d.server.store()) {
            Store.WorkPlan rest = new Store.WorkPlan();
            rest.driverId = "d6";
            rest.date = nextMonthDay.toString();
            rest.workType = "2";
            d.server.store().workPlans.add(rest);
        }
        DriverOrCarListActivity board = openBoard("王六", 0);
        assertEquals("司机任务板", text(board, R.id.tv_title));
        AppDriver.waitUntil("state icon", () -> board.findViewById(R.id.iv_state).getVisibility() == View.VISIBLE);
        assertEquals(R.mipmap.icon_leave, icon(board, R.id.iv_state)); // 事假 today in the seed
        AppDriver.waitUntil("his shift today", () -> tasks(board).size() == 1);

        Dialog calendar = openCalendar(board);
        // The calendar's cells fill in when the month plan arrives.
        AppDriver.waitUntil("month plan", () -> "4".equals(cell(calendar, TODAY).getWorkType()));
        // A neighbour day in the shown month: yesterday, or tomorrow when today is the 1st.
        assertEquals("1", cell(calendar, TODAY.getDayOfMonth() == 1 ? TODAY.plusDays(1) : TODAY.minusDays(1)).getWorkType());
        // The next-month arrow loads another plan; the test waits until a cell has the added day's
        // date.
        AppDriver.click(calendar.findViewById(R.id.ll_next));
        AppDriver.waitUntil("next month's plan", () -> data(calendar.findViewById(R.id.rv_calendar)).stream()
                .anyMatch(c -> nextMonthDay.toString().equals(((CalenderBean) c).getDate())));
        assertEquals("2", cell(calendar, nextMonthDay).getWorkType());
        assertEquals("1", cell(calendar, nextMonthDay.plusDays(1)).getWorkType());

        LocalDate other = TODAY.plusDays(1);
        // Tapping a day closes the calendar and reloads the board for that day.
        pickDay(other);
        assertFalse(calendar.isShowing());
        assertEquals(other.toString(), text(board, R.id.tv_time));
        AppDriver.waitUntil("state of the other day", () -> icon(board, R.id.iv_state) == R.mipmap.icon_work);
        AppDriver.waitUntil("his tasks of that day (none)", () -> tasks(board).isEmpty());
    }

    /**
     * A driver on duty rests, then takes leave; the board and the server follow each change.
     */
    @Test
    public void j35_driverRestsThenTakesLeave() {
        DriverOrCarListActivity board = openBoard("李明", 0);
        AppDriver.waitUntil("on duty", () -> icon(board, R.id.iv_state) == R.mipmap.icon_work && tasks(board).size() == 1);

        // Row 1 of the state popup, then the submit dialog confirms it.
        chooseState(board, 1); // 休息
        confirmSubmit();
        AppDriver.waitUntil("rest shown", () -> icon(board, R.id.iv_state) == R.mipmap.icon_rest);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The driver's one shift, whose server fields the rest change altered.
        String shift = tasks(board).get(0).getId();
        synchronized (d.server.store()) {
            assertEquals("2", d.server.store().plan("d2", TODAY.toString()).workType);
            // Once the driver rests, the shift's scheduledStatus is "1" and its classesStatus is
            // "4".
            assertEquals("1", d.server.store().task(shift).scheduledStatus); // needs another driver now
            assertEquals("4", d.server.store().task(shift).classesStatus);
        }

        // Row 2 opens the leave dialog instead of going straight to submit.
        chooseState(board, 2); // 请假
        Dialog leave = ShadowDialog.getLatestDialog();
        // The leave types load first; the dialog then shows the first type.
        AppDriver.waitUntil("leave types", () -> "事假".equals(text(leave, R.id.tv_type)));
        AppDriver.click(leave.findViewById(R.id.tv_type));
        PopupWindow types = shadowOf(AppDriver.app()).getLatestPopupWindow();
        // The types popup's second row picks the other type.
        AppDriver.tapRow(types.getContentView().findViewById(R.id.rv_state), 1);
        assertEquals("病假", text(leave, R.id.tv_type));
        ((EditText) leave.findViewById(R.id.et_begin_hours)).setText("08");
        ((EditText) leave.findViewById(R.id.et_begin_minute)).setText("00");
        ((EditText) leave.findViewById(R.id.et_end_hours)).setText("18");
        ((EditText) leave.findViewById(R.id.et_end_minute)).setText("30");
        AppDriver.click(leave.findViewById(R.id.tv_confirm));
        // The leave dialog hands over to the submit dialog, which sends the change.
        confirmSubmit();
        AppDriver.waitUntil("leave shown", () -> icon(board, R.id.iv_state) == R.mipmap.icon_leave);
        synchronized (d.server.store()) {
            Store.WorkPlan p = d.server.store().plan("d2", TODAY.toString());
            assertEquals("5", p.workType);
            // Hours and minutes are joined without a separator: "08" and "00" give "0800", "18"
            // and "30" give "1830".
            assertEquals("0800", p.startTime);
            assertEquals("1830", p.endTime);
        }
        // The board reloads after the leave, and the shift again shows status "1".
        AppDriver.waitUntil("board reloaded", () -> "1".equals(tasks(board).get(0).getScheduledStatus()));
        Dialog calendar = openCalendar(board);
        AppDriver.waitUntil("plan shows the leave", () -> "5".equals(cell(calendar, TODAY).getWorkType()));
    }

    /**
     * From search through a label group and its driver list to a driver's board.
     */
    @Test
    public void j36_driversByLabelOpenABoard() {
        SearchActivity search = openSearch();
        AppDriver.click(search.findViewById(R.id.tv_group));
        // settle follows the activity the tap started and returns it.
        Activity labels = d.settle();
        assertTrue(labels instanceof LabelActivity);
        assertEquals("标签分组", text(labels, R.id.tv_title));
        RecyclerView rv = labels.findViewById(R.id.rv_label);
        AppDriver.waitUntil("labels", () -> data(rv).size() == 4);
        AppDriver.tapRow(rv, 0);
        Activity drivers = d.settle();
        assertTrue(drivers instanceof DriverListActivity);
        assertEquals("金牌司机", text(drivers, R.id.tv_title));
        RecyclerView rd = drivers.findViewById(R.id.rv_driver);
        // The first label has five drivers in the seed; row 1 opens the second one's board.
        AppDriver.waitUntil("drivers", () -> data(rd).size() == 5);
        AppDriver.tapRow(rd, 1);
        Activity board = d.settle();
        assertTrue(board instanceof DriverOrCarListActivity);
        assertEquals("司机任务板", text(board, R.id.tv_title));
        assertEquals("张伟", text(board, R.id.tv_driver_name));
        // The board shows the label it was reached through.
        assertEquals("金牌司机", text(board, R.id.tv_tip));
        AppDriver.waitUntil("his task", () -> tasks((DriverOrCarListActivity) board).size() == 1);
    }

    /**
     * Searching as the user types, loading a second page and opening a board from the results.
     */
    @Test
    public void j37_searchAsYouTypeLoadMoreAndOpenBoard() {
        SearchActivity search = openSearch();
        type(search, "粤B");
        RecyclerView all = search.findViewById(R.id.rv_all);
        AppDriver.waitUntil("first page", () -> data(all).size() == 10);
        all.scrollToPosition(10);
        // Scrolling past the first 10 rows loads 5 more, 15 in all.
        AppDriver.waitUntil("second page", () -> data(all).size() == 15);
        type(search, "粤B1000");
        // Typing again starts a new search, which replaces the list.
        AppDriver.waitUntil("narrowed", () -> data(all).size() == 9);
        AppDriver.tapRow(all, 2);
        Activity board = d.settle();
        assertTrue(board instanceof DriverOrCarListActivity);
        assertEquals("粤B10003", text(board, R.id.tv_driver_name));
        // Opening a result stores it once in the history database, keyed by its search id.
        List<SearchAllBean> history = SearchAllDao.getSearchAllBeans();
        assertEquals(1, history.size());
        assertEquals("c3", history.get(0).getSearch_id());
    }

    /**
     * History comes back while the box is empty; it reopens a board and can be cleared.
     */
    @Test
    public void j38_historyWhileBoxEmptyReopensAndClears() {
        SearchActivity search = openSearch();
        type(search, "王六");
        RecyclerView all = search.findViewById(R.id.rv_all);
        AppDriver.waitUntil("result", () -> data(all).size() == 1);
        AppDriver.tapRow(all, 0);
        // settle returns the opened board; back finishes it and settles on the search screen
        // again.
        d.back(d.settle());

        // ll_clear empties the box, which shows the history list with the one opened result.
        AppDriver.click(search.findViewById(R.id.ll_clear));
        RecyclerView history = search.findViewById(R.id.rv_history);
        assertTrue(history.isShown());
        assertEquals(1, data(history).size());
        AppDriver.tapRow(history, 0);
        Activity board = d.settle();
        assertTrue(board instanceof DriverOrCarListActivity);
        assertEquals("王六", text(board, R.id.tv_driver_name));
        d.back(board);

        // Clearing empties both the history list and the database.
        AppDriver.click(search.findViewById(R.id.tv_clear_history));
        assertEquals(0, data(history).size());
        assertEquals(0, SearchAllDao.getSearchAllBeans().size());
    }

    /**
     * A route found by search opens a board without the date row or the driver info.
     */
    @Test
    public void taskResultOpensTheRouteBoardOfTheDay() {
        DriverOrCarListActivity board = openBoard("园区接驳A线", 0);
        assertEquals("园区接驳A线", text(board, R.id.tv_title));
        assertFalse(board.findViewById(R.id.ll_time).isShown());
        assertFalse(board.findViewById(R.id.rl_info).isShown());
        AppDriver.waitUntil("the route's shifts today", () -> tasks(board).size() == 3);
    }

    /**
     * No match shows the empty view; a box holding only a space brings the history back.
     */
    @Test
    public void searchWithoutMatchShowsEmptyThenHistoryAgain() {
        SearchActivity search = openSearch();
        type(search, "无此人");
        AppDriver.waitUntil("empty view", () -> search.findViewById(R.id.view_empty).isShown());
        assertTrue(data(search.findViewById(R.id.rv_all)).isEmpty());
        assertFalse(search.findViewById(R.id.rl_history).isShown());
        // A blank search shows history and hides both the empty view and the clear button.
        type(search, " ");
        assertTrue(search.findViewById(R.id.rl_history).isShown());
        assertFalse(search.findViewById(R.id.view_empty).isShown());
        assertFalse(search.findViewById(R.id.ll_clear).isShown());
    }

    /**
     * Choosing the current state does nothing, and the leave dialog refuses missing or malformed
     * times.
     */
    @Test
    public void stateChangeIgnoresTheCurrentStateAndRefusesBadLeaveTimes() {
        DriverOrCarListActivity board = openBoard("李明", 0);
        AppDriver.waitUntil("on duty", () -> icon(board, R.id.iv_state) == R.mipmap.icon_work);
        Dialog before = ShadowDialog.getLatestDialog();
        // Choosing the state he already has leaves the popup open and opens no dialog.
        chooseState(board, 0); // 上班, as he is
        PopupWindow pup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(pup.isShowing());
        assertSame(before, ShadowDialog.getLatestDialog());

        // The same popup, still open, takes the tap on its leave row.
        AppDriver.tapRow(pup.getContentView().findViewById(R.id.rv_state), 2); // 请假
        Dialog leave = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("leave types", () -> "事假".equals(text(leave, R.id.tv_type)));
        // With no time entered the dialog refuses with a toast and sends nothing.
        AppDriver.click(leave.findViewById(R.id.tv_confirm));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        ((EditText) leave.findViewById(R.id.et_begin_hours)).setText("08");
        ((EditText) leave.findViewById(R.id.et_end_hours)).setText("18");
        ((EditText) leave.findViewById(R.id.et_end_minute)).setText("00");
        // With the begin minute still empty the dialog gives the format toast and stays open.
        AppDriver.click(leave.findViewById(R.id.tv_confirm));
        assertEquals("时间格式错误", ShadowToast.getTextOfLatestToast());
        assertTrue(leave.isShowing());

        // one-digit minutes pass the dialog ("085") and the server refuses them
        ((EditText) leave.findViewById(R.id.et_begin_minute)).setText("5");
        // The toast count is taken here, so the wait below sees only the server's refusal.
        AppDriver.click(leave.findViewById(R.id.tv_confirm));
        int toasts = ShadowToast.shownToastCount();
        confirmSubmit();
        AppDriver.waitUntil("refused", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("时间格式错误", ShadowToast.getTextOfLatestToast());
        synchronized (d.server.store()) {
            // After the refusal the server's plan still has workType "1".
            assertEquals("1", d.server.store().plan("d2", TODAY.toString()).workType);
        }
    }

    // ---- helpers

    private SearchActivity openSearch() {
        // The search box of the current screen, the home screen after login.
        AppDriver.click(d.current().findViewById(R.id.rl_search));
        return (SearchActivity) d.settle();
    }

    /** searches the name and opens row `pos` of the results */
    private DriverOrCarListActivity openBoard(String name, int pos) {
        SearchActivity search = openSearch();
        type(search, name);
        RecyclerView all = search.findViewById(R.id.rv_all);
        // Waits for both the data and a laid-out row, since tapRow needs a row view to aim at.
        AppDriver.waitUntil("results", () -> data(all).size() > pos && all.getChildCount() > 0);
        AppDriver.tapRow(all, pos);
        return (DriverOrCarListActivity) d.settle();
    }

    private static void type(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_plat_number)).setText(text);
        // Idles so the search started by the text change can run.
        AppDriver.idle();
    }

    private static List<TaskBean> tasks(DriverOrCarListActivity board) {
        return data(board.findViewById(R.id.rv_task_list));
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(View list) {
        // Works only for lists whose adapter is a BaseQuickAdapter; any other adapter throws
        // ClassCastException.
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
    }

    private static int icon(Activity a, int id) {
        Drawable icon = ((ImageView) a.findViewById(id)).getDrawable();
        // No drawable gives 0, which no resource id equals, so icon waits keep waiting.
        return icon == null ? 0 : shadowOf(icon).getCreatedFromResId();
    }

    private static CalenderBean cell(Dialog calendar, LocalDate day) {
        for (CalenderBean b : BoardJobsTest.<CalenderBean>data(calendar.findViewById(R.id.rv_calendar)))
            if (day.toString().equals(b.getDate())) return b;
        // Fails the test when the shown month has no cell for the day.
        throw new AssertionError("no cell for " + day);
    }

    /** tv_time: the month's plan comes, then the calendar shows */
    private static Dialog openCalendar(Activity board) {
        AppDriver.click(board.findViewById(R.id.tv_time));
        // The calendar shows only after the month plan arrives, so the test waits for it.
        AppDriver.waitUntil("calendar", () -> ShadowDialog.getLatestDialog() instanceof CalendarStateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** in the open calendar: swipe to the day's month with the arrows, then tap the day */
    private static void pickDay(LocalDate day) {
        Dialog calendar = ShadowDialog.getLatestDialog();
        RecyclerView days = calendar.findViewById(R.id.rv_calendar);
        while (true) {
            List<CalenderBean> cells = data(days);
            // The first seven characters of the last cell's date give the shown month, as in
            // yyyy-MM.
            YearMonth shown = YearMonth.parse(cells.get(cells.size() - 1).getDate().substring(0, 7));
            if (shown.equals(YearMonth.from(day))) break;
            // ll_up goes back a month when the shown month is later than the day; ll_next goes
            // forward otherwise.
            AppDriver.click(calendar.findViewById(shown.isAfter(YearMonth.from(day)) ? R.id.ll_up : R.id.ll_next));
            // Waits until the adapter holds another list than before the tap.
            AppDriver.waitUntil("month moved", () -> !data(days).equals(cells));
        }
        List<CalenderBean> cells = data(days);
        // When no cell has the day's date, nothing is tapped.
        for (int i = 0; i < cells.size(); i++)
            if (day.toString().equals(cells.get(i).getDate())) {
                AppDriver.tapRow(days, i);
                return;
            }
    }

    /** tv_update_state -> the state popup -> its row */
    private static void chooseState(Activity board, int row) {
        // tv_update_state opens the state popup, whose rows are read by touch.
        AppDriver.click(board.findViewById(R.id.tv_update_state));
        PopupWindow pup = shadowOf(AppDriver.app()).getLatestPopupWindow();
        assertTrue(pup.isShowing());
        AppDriver.tapRow(pup.getContentView().findViewById(R.id.rv_state), row);
    }

    private static void confirmSubmit() {
        Dialog submit = ShadowDialog.getLatestDialog();
        // Fails the test unless the latest dialog is the submit dialog.
        assertTrue(submit instanceof SubmitDialog);
        AppDriver.click(submit.findViewById(R.id.tv_confirm));
    }
}

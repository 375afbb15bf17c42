/*
 * These Robolectric tests drive the dispatch app's scheduling screens from login onward through
 * AppDriver, against an in-process stub server whose Store the tests read directly. Each test
 * reaches SchedulingActivity or the driver's re-plan screen through the navigation helpers, types
 * into shift rows, picks cars and drivers in ChooseCarOrDriverActivity, then confirms. It then
 * waits for the screen to finish and checks the latest toast and the stored task fields. setUp
 * gives every test a fresh driver and home screen. All reads of the store lock on the store object
 * itself.
 */
package com.tellalin.saas.dispatch.jobs;

import static com.tellalin.saas.dispatch.AppDriver.click;
import static com.tellalin.saas.dispatch.AppDriver.row;
import static com.tellalin.saas.dispatch.AppDriver.text;
import static com.tellalin.saas.dispatch.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellalin.saas.dispatch.AppDriver;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;
import com.tellalin.saas.dispatch.ui.activity.scheduling.SchedulingActivity;
import com.tellalin.saas.dispatch.ui.fragment.home.list.task.RecycleviewFragment;
import com.yz.data.bean.CalenderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Scheduling jobs J26-J32, from the app's start against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {

    /**
     * Created anew for each test; its server field exposes the stub Store, and settle() returns
     * the Activity the tests then treat as the screen in front.
     */
    private AppDriver d;
    /**
     * Typed as FragmentActivity because homeList walks its support fragment manager to find the
     * task list fragments.
     */
    private FragmentActivity home;

    @Before
    public void setUp() {
        // grantPermissions returns the driver itself, so permissions are in place before the
        // launcher login starts.
        d = new AppDriver().grantPermissions();
        // The activity reached after login is the starting point for every navigation helper
        // below.
        home = (FragmentActivity) d.loginFromLauncher();
    }

    /** the app's screens end with the test (their event subscriptions with them), then the server */
    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so no screen or server is left over for the
        // next test.
        d.stop();
    }

    /** J26: 待排班 → 排班: type the start and pick-car times, choose a car (driver auto-filled) for each shift, confirm. */
    @Test
    public void j26_scheduleTaskShiftsWithCarAndDriver() {
        // Taken before confirming because tasks() filters by status "1". Once scheduled, these
        // same Task objects turn to "2" and would no longer be returned, so the test keeps the
        // references to check them later.
        List<Store.Task> open = tasks("r1", "1");
        Activity sched = openScheduling("1", "通勤1号线", R.id.ll_scheduling);
        RecyclerView shifts = sched.findViewById(R.id.rv_shift);
        // One shift row per open task of route r1 for today.
        assertEquals(open.size(), shifts.getAdapter().getItemCount());
        View first = row(shifts, 0);
        ((EditText) first.findViewById(R.id.et_shift_hours)).setText("21");
        // For row 0, fillShifts types hours "1"+0 = "10" and minute "05", which is why the stored
        // pickCarTime below is "1005". The start hour "21" was typed before this, so it is already
        // in place.
        fillShifts(sched);
        assertEquals("王建国", text(first, R.id.tv_driver));
        assertEquals("粤B10001", text(first, R.id.tv_plate_number));
        assertEquals("13900000001", text(first, R.id.tv_driver_phone));
        click(sched.findViewById(R.id.tv_confirm));
        // The screen finishes only after the server call succeeds, so polling isFinishing waits
        // for the round trip.
        waitUntil("scheduled", sched::isFinishing);
        assertEquals("排班成功", ShadowToast.getTextOfLatestToast());
        // The lock keeps the server from changing the Task fields while they are being compared.
        synchronized (d.server.store()) {
            for (Store.Task t : open) {
                assertEquals("2", t.scheduledStatus);
                assertEquals("d1", t.driverId);
                assertEquals("c1", t.vehicleId);
            }
            assertTrue(open.get(0).startTime.startsWith("21:"));
            assertEquals("1005", open.get(0).pickCarTime);
        }
        // Back on home, the scheduled tab should now list the route together with its driver.
        d.settle();
        RecyclerView planned = homeList("2");
        assertTrue(AppDriver.textsOf(row(planned, rowWith(planned, "通勤1号线"))).contains("王建国"));
    }

    /** J26 (maintenance): the start time comes from the check time in its own editors; a driver for the car, confirm. */
    @Test
    public void j26_scheduleMaintenanceTask() {
        List<Store.Task> open = tasks("r6", "1");
        Activity sched = openScheduling("1", "车辆年检", R.id.ll_scheduling);
        View r = row(sched.findViewById(R.id.rv_shift), 0);
        // A maintenance row shows the plan name in the time field and has its hour prefilled, so
        // only the minute "30" is typed. Together they make the expected "10:30".
        assertEquals("维修计划1", text(r, R.id.tv_shift_time));
        assertEquals("10", text(r, R.id.et_jw_hours));
        ((EditText) r.findViewById(R.id.et_jw_minute)).setText("30");
        assertEquals("粤B10007", text(r, R.id.tv_plate_number));
        // Searching the name and tapping the first match sets the driver; the store later shows it
        // as d15.
        pick(r.findViewById(R.id.rl_driver), "黄涛");
        click(sched.findViewById(R.id.tv_confirm));
        waitUntil("scheduled", sched::isFinishing);
        synchronized (d.server.store()) {
            assertEquals("2", open.get(0).scheduledStatus);
            assertEquals("d15", open.get(0).driverId);
            assertEquals("10:30", open.get(0).startTime);
        }
    }

    /** J27: 应用到其他日期: pick a free day in CalendarDialog; the same schedule lands on that day's shifts too. */
    @Test
    public void j27_applyScheduleToOtherDates() {
        Activity sched = openScheduling("1", "通勤1号线", R.id.ll_scheduling);
        fillShifts(sched);
        Dialog calendar = calendar(sched);
        // The earlier-month arrow is refused with a toast and the dialog stays open, so the same
        // dialog is used below.
        click(calendar.findViewById(R.id.ll_up));
        assertEquals("不支持应用到已过的日期", ShadowToast.getTextOfLatestToast());
        RecyclerView days = calendar.findViewById(R.id.rv_calendar);
        // Returns -1 when every selectable day in the shown month already has a d1 task; the test
        // then moves one month on and tries again, and assumes a free day exists there.
        int day = freeDay(calendar, days);
        if (day < 0) {
            click(calendar.findViewById(R.id.ll_next));
            day = freeDay(calendar, days);
        }
        // Read while the dialog still shows that month, because isoDay combines its header text
        // with the tapped day.
        String iso = isoDay(calendar, days, day);
        AppDriver.tapRow(days, day);
        click(calendar.findViewById(R.id.tv_submit));
        waitUntil("scheduled", sched::isFinishing);
        assertEquals("排班成功", ShadowToast.getTextOfLatestToast());
        synchronized (d.server.store()) {
            List<Store.Task> copied = new ArrayList<>();
            for (Store.Task t : d.server.store().tasks)
                if (t.routeId.equals("r1") && t.saleDate.equals(iso) && "d1".equals(t.driverId)) copied.add(t);
            // Route r1 has two open shifts today, and both are copied to the chosen day under
            // driver d1.
            assertEquals(2, copied.size());
            assertEquals("2", copied.get(0).scheduledStatus);
        }
    }

    /** J28: 未发车 → 重排: a new start time and another driver (searched by name), 确认修改. */
    @Test
    public void j28_rescheduleTask() {
        // The same activity opened from ll_again on a scheduled route runs in rescheduling mode,
        // which the title and button texts show.
        Activity sched = openScheduling("2", "园区接驳A线", R.id.ll_again);
        assertEquals("重排", ((TextView) sched.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("确认修改", ((TextView) sched.findViewById(R.id.tv_confirm)).getText().toString());
        RecyclerView shifts = sched.findViewById(R.id.rv_shift);
        assertEquals(1, shifts.getAdapter().getItemCount());
        View r = row(shifts, 0);
        // The id is kept so the task can be fetched by id after the change, whatever its status is
        // then.
        String id = ids(tasks("r3", "2")).get(0);
        ((EditText) r.findViewById(R.id.et_shift_minute)).setText("45");
        // The driver search matches by name; the store later shows d3 with the new minute.
        pick(r.findViewById(R.id.rl_driver), "张伟");
        assertEquals("张伟", text(r, R.id.tv_driver));
        assertEquals("13900000003", text(r, R.id.tv_driver_phone));
        click(sched.findViewById(R.id.tv_confirm));
        waitUntil("rescheduled", sched::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        synchronized (d.server.store()) {
            Store.Task t = d.server.store().task(id);
            assertEquals("d3", t.driverId);
            assertTrue(t.startTime.endsWith(":45"));
            assertEquals("2", t.scheduledStatus);
        }
    }

    /** J29: 重排 → 撤销排班 → UndoScheduleDialog 确认: the task is to be scheduled again, without car and driver. */
    @Test
    public void j29_undoSchedule() {
        Activity sched = openScheduling("2", "园区接驳A线", R.id.ll_again);
        String id = ids(tasks("r3", "2")).get(0);
        // Clearing the schedule first opens a confirmation dialog and changes nothing until it is
        // confirmed.
        click(sched.findViewById(R.id.tv_clear_info));
        Dialog undo = ShadowDialog.getLatestDialog();
        assertTrue(undo.isShowing());
        click(undo.findViewById(R.id.tv_confirm));
        waitUntil("undone", sched::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Confirming closes the dialog as well as the scheduling screen.
        assertTrue(!undo.isShowing());
        synchronized (d.server.store()) {
            Store.Task t = d.server.store().task(id);
            // An undone task goes back to status "1", with driver and car both cleared to null.
            assertEquals("1", t.scheduledStatus);
            assertEquals(null, t.driverId);
            assertEquals(null, t.vehicleId);
        }
    }

    /** J30: a task's detail → 排班信息: its shift read-only (no bottom bar, editors and pickers off). */
    @Test
    public void j30_viewScheduleReadOnlyFromDetail() {
        RecyclerView tasks = homeList("2");
        AppDriver.tapRow(tasks, rowWith(tasks, "园区接驳A线"));
        // The detail screen opened from the row; its right header button leads to the read-only
        // schedule.
        Activity detail = d.settle();
        click(detail.findViewById(R.id.rl_right));
        Activity sched = d.settle();
        assertTrue(sched instanceof SchedulingActivity);
        RecyclerView shifts = sched.findViewById(R.id.rv_shift);
        // The adapter may be attached only after the shift data arrives, so a null adapter is
        // waited out, not treated as a failure.
        waitUntil("shifts", () -> shifts.getAdapter() != null && shifts.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, sched.findViewById(R.id.ll_bottom).getVisibility());
        View r = row(shifts, 0);
        assertEquals("周杰", text(r, R.id.tv_driver));
        assertEquals("粤B10009", text(r, R.id.tv_plate_number));
        // Read-only mode disables the hour editor and makes both picker fields unclickable.
        assertTrue(!r.findViewById(R.id.et_shift_hours).isEnabled());
        assertTrue(!r.findViewById(R.id.rl_car).isClickable() && !r.findViewById(R.id.rl_driver).isClickable());
    }

    /** J31: the picker: recommended list first, search while typing, a busy or too small car refused, the pick returns. */
    @Test
    public void j31_pickCarWithSearchRefusingUnusable() {
        Activity sched = openScheduling("1", "通勤1号线", R.id.ll_scheduling);
        View r = row(sched.findViewById(R.id.rv_shift), 0);
        click(r.findViewById(R.id.rl_car));
        Activity choose = d.settle();
        RecyclerView recommended = choose.findViewById(R.id.rv_recommended);
        // The item count alone does not mean rows exist as views; row() reads child views, so the
        // test also waits for children.
        waitUntil("recommended", () -> recommended.getAdapter().getItemCount() > 0 && recommended.getChildCount() > 0);
        assertEquals("粤B10001", text(row(recommended, 0), R.id.tv_car));
        RecyclerView found = choose.findViewById(R.id.rv_search);
        ((EditText) choose.findViewById(R.id.et_plat_number)).setText("10007"); // 19 seats for a 45-seat line
        // Typing into the field switches to the search list and hides the recommended list, as the
        // next assertion confirms.
        waitUntil("search", () -> found.isShown() && found.getAdapter().getItemCount() == 1 && found.getChildCount() > 0);
        assertTrue(recommended.getParent() instanceof View && !recommended.isShown());
        AppDriver.tapRow(found, 0);
        // Tapping the unusable car leaves the picker open, unlike a valid pick, which finishes it.
        assertTrue("an unusable car is refused", !choose.isFinishing());
        ((EditText) choose.findViewById(R.id.et_plat_number)).setText("10003");
        waitUntil("search", () -> found.getChildCount() > 0 && text(row(found, 0), R.id.tv_car).equals("粤B10003"));
        AppDriver.tapRow(found, 0);
        assertTrue(choose.isFinishing());
        d.settle();
        // r still points to the row on the scheduling screen, which updates once the picker
        // returns the car and the driver is filled in.
        waitUntil("driver auto-filled", () -> text(r, R.id.tv_driver).length() > 0);
        assertEquals("粤B10003", text(r, R.id.tv_plate_number));
    }

    /** J32: a driver's board → 一键重排: a new time and car for a shift, submit; the server holds the new plan. */
    @Test
    public void j32_replanDriversDay() {
        // Driver 周杰 is d9 in the store; the first route on the board is the r3 task taken below.
        Activity again = openAgainScheduling("周杰");
        RecyclerView routes = again.findViewById(R.id.rv_task);
        RecyclerView shifts = row(routes, 0).findViewById(R.id.rv_shift);
        View r = row(shifts, 0);
        String id = ids(tasks("r3", "2")).get(0);
        ((EditText) r.findViewById(R.id.et_shift_minute)).setText("55");
        // Removing the car blanks the plate, so the following search picks a new one in its place.
        click(r.findViewById(R.id.iv_del_car));
        assertEquals("", text(r, R.id.tv_plate_number));
        pick(r.findViewById(R.id.rl_car), "10015");
        assertEquals("粤B10015", text(r, R.id.tv_plate_number));
        click(again.findViewById(R.id.tv_commit));
        waitUntil("re-planned", again::isFinishing);
        synchronized (d.server.store()) {
            Store.Task t = d.server.store().task(id);
            assertEquals("c15", t.vehicleId);
            // Only the car and minute were changed, so the driver stays d9.
            assertEquals("d9", t.driverId);
            assertTrue(t.startTime.endsWith(":55"));
        }
    }

    /** J32 (管理): select all routes, ScheduleDialog gives them one driver (car auto-paired), submit. */
    @Test
    public void j32_batchDriverWithScheduleDialog() {
        Activity again = openAgainScheduling("周杰");
        List<String> mine = new ArrayList<>();
        // The ids of d9's scheduled tasks are collected before any change, because afterwards they
        // no longer belong to d9.
        synchronized (d.server.store()) {
            for (Store.Task t : d.server.store().tasks)
                if ("d9".equals(t.driverId) && "2".equals(t.scheduledStatus)) mine.add(t.id);
        }
        // The batch button is hidden until the header's right button turns on selection mode.
        assertEquals(View.GONE, again.findViewById(R.id.tv_choose).getVisibility());
        click(again.findViewById(R.id.rl_right));
        click(again.findViewById(R.id.tv_choose));
        // Pressing it with nothing selected is refused with a toast and no dialog.
        assertEquals("请选择任务！", ShadowToast.getTextOfLatestToast());
        click(again.findViewById(R.id.rl_all_choose));
        click(again.findViewById(R.id.tv_choose));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // text() is given the view that itself carries the id, so it reads that view's own text.
        assertEquals("园区接驳A线", text(dialog.findViewById(R.id.tv_names), R.id.tv_names));
        pick(dialog.findViewById(R.id.tv_driver), "黄涛");
        assertEquals("黄涛", text(dialog.findViewById(R.id.tv_driver), R.id.tv_driver));
        // The car is paired after the driver pick returns, so the test waits for a plate to
        // appear.
        waitUntil("car auto-paired", () -> text(dialog.findViewById(R.id.tv_car_no), R.id.tv_car_no).startsWith("粤B"));
        String plate = text(dialog.findViewById(R.id.tv_car_no), R.id.tv_car_no);
        click(dialog.findViewById(R.id.tv_confirm));
        RecyclerView shifts = row(again.findViewById(R.id.rv_task), 0).findViewById(R.id.rv_shift);
        // The dialog only fills the rows; nothing reaches the server until tv_commit.
        waitUntil("rows show the pair", () -> text(row(shifts, 0), R.id.tv_driver).equals("黄涛"));
        assertEquals(plate, text(row(shifts, 0), R.id.tv_plate_number));
        click(again.findViewById(R.id.tv_commit));
        waitUntil("re-planned", again::isFinishing);
        assertEquals("重排成功", ShadowToast.getTextOfLatestToast());
        synchronized (d.server.store()) {
            // Every task collected for d9 must now carry d15 and the car whose plate the dialog
            // showed, looked up through its vehicleId.
            for (String id : mine) {
                assertEquals("d15", d.server.store().task(id).driverId);
                assertEquals(plate, d.server.store().car(d.server.store().task(id).vehicleId).numberPlate);
            }
        }
    }

    /** J32 rule: on the board of a driver flagged on leave, 一键重排 is refused until that driver is replaced. */
    @Test
    public void j32_flaggedDriverMustBeReplaced() {
        Activity again = openAgainScheduling("王六");
        String id;
        synchronized (d.server.store()) {
            // The flagged task is taken as the first d6 task with classesStatus "4"; get() makes
            // the test fail if there is none.
            id = d.server.store().tasks.stream().filter(t -> "d6".equals(t.driverId) && "4".equals(t.classesStatus))
                    .findFirst().get().id;
        }
        View r = row(row(again.findViewById(R.id.rv_task), 0).findViewById(R.id.rv_shift), 0);
        // The row's tip is visible for the flagged driver.
        assertEquals(View.VISIBLE, r.findViewById(R.id.tv_tip).getVisibility());
        click(again.findViewById(R.id.tv_commit));
        // Committing before the driver is replaced gives this toast and leaves the board open.
        assertEquals("请修改完司机后提交", ShadowToast.getTextOfLatestToast());
        pick(r.findViewById(R.id.rl_driver), "黄涛");
        click(again.findViewById(R.id.tv_commit));
        waitUntil("re-planned", again::isFinishing);
        assertEquals("重排成功", ShadowToast.getTextOfLatestToast());
        synchronized (d.server.store()) {
            assertEquals("d15", d.server.store().task(id).driverId);
            assertEquals("2", d.server.store().task(id).scheduledStatus);
        }
    }

    /** J26 rules: the screen refuses an incomplete time before a pick, a malformed pick-car time, a missing car. */
    @Test
    public void j26_refusedInputsShowTheirMessages() {
        Activity sched = openScheduling("1", "通勤1号线", R.id.ll_scheduling);
        View r = row(sched.findViewById(R.id.rv_shift), 0);
        EditText minute = r.findViewById(R.id.et_shift_minute);
        // The minute is saved so that it can be restored after the refusal check.
        String was = minute.getText().toString();
        minute.setText("");
        click(r.findViewById(R.id.rl_car));
        assertEquals("请先完善任务时间！", ShadowToast.getTextOfLatestToast());
        // settle still returns the scheduling screen, which shows the car picker never opened.
        assertEquals(sched, d.settle());
        minute.setText(was);
        fillShifts(sched);
        r = row(sched.findViewById(R.id.rv_shift), 0);
        ((EditText) r.findViewById(R.id.et_hours)).setText("9");
        // A one-digit pick-car hour "9" fails the format check, while "09" passes.
        click(sched.findViewById(R.id.tv_confirm));
        assertEquals("时间格式错误！", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.et_hours)).setText("09");
        // shift 1 is complete now; shift 2's own start time is checked too
        EditText hours2 = row(sched.findViewById(R.id.rv_shift), 1).findViewById(R.id.et_shift_hours);
        String hour2 = hours2.getText().toString();
        // A blank start hour on shift 2 gives the incomplete-shift message.
        hours2.setText("");
        click(sched.findViewById(R.id.tv_confirm));
        assertEquals("请完善班次信息！", ShadowToast.getTextOfLatestToast());
        // A one-digit start hour "9" gives the format error, as the pick-car hour did.
        hours2.setText("9");
        click(sched.findViewById(R.id.tv_confirm));
        assertEquals("时间格式错误！", ShadowToast.getTextOfLatestToast());
        hours2.setText(hour2);
        r = row(sched.findViewById(R.id.rv_shift), 0);
        // Removing the car also hides the remove icon.
        click(r.findViewById(R.id.iv_del_car));
        assertEquals("", text(r, R.id.tv_plate_number));
        assertEquals(View.GONE, r.findViewById(R.id.iv_del_car).getVisibility());
        click(sched.findViewById(R.id.tv_confirm));
        // This message has no trailing "！", unlike the one for the blank hour, so the exact text
        // tells the two checks apart.
        assertEquals("请完善班次信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!sched.isFinishing());
        // Both r1 tasks are still open, so none of the refused confirms reached the store.
        assertEquals(2, tasks("r1", "1").size());
    }

    /** J26: the server refuses one driver and car on two shifts at the same time; its message shows, nothing changes. */
    @Test
    public void j26_serverRefusesOverlappingShifts() {
        Activity sched = openScheduling("1", "通勤1号线", R.id.ll_scheduling);
        RecyclerView shifts = sched.findViewById(R.id.rv_shift);
        fillShifts(sched);
        // fillShifts picks the first recommended car for both rows, so both rows get the same car
        // and driver; copying the start time makes the two shifts overlap.
        View first = row(shifts, 0), second = row(shifts, 1);
        ((EditText) second.findViewById(R.id.et_shift_hours)).setText(((EditText) first.findViewById(R.id.et_shift_hours)).getText());
        ((EditText) second.findViewById(R.id.et_shift_minute)).setText(((EditText) first.findViewById(R.id.et_shift_minute)).getText());
        click(sched.findViewById(R.id.tv_confirm));
        // String.valueOf guards against a null toast text while no toast has been shown yet.
        waitUntil("refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("重叠"));
        assertEquals("司机王建国的班次时间重叠", ShadowToast.getTextOfLatestToast());
        assertTrue(!sched.isFinishing());
        // The refusal leaves both tasks in status "1".
        assertEquals(2, tasks("r1", "1").size());
    }

    // ---- helpers

    /** the tasks of a route in the store with that status (today) */
    private List<Store.Task> tasks(String route, String status) {
        // The result holds the store's own Task objects, so a caller sees later changes to their
        // fields.
        List<Store.Task> out = new ArrayList<>();
        synchronized (d.server.store()) {
            for (Store.Task t : d.server.store().tasks)
                if (t.routeId.equals(route) && t.scheduledStatus.equals(status)
                        && t.saleDate.equals(java.time.LocalDate.now().toString())) out.add(t);
        }
        return out;
    }

    /** home list of a status → the route's row → setting icon → the dialog's item → SchedulingActivity with its shifts */
    private Activity openScheduling(String status, String route, int item) {
        RecyclerView tasks = homeList(status);
        // The settings icon opens a dialog, and item picks which entry in it to click, for example
        // scheduling or rescheduling.
        AppDriver.tapChild(tasks, rowWith(tasks, route), R.id.iv_setting);
        click(ShadowDialog.getLatestDialog().findViewById(item));
        Activity sched = d.settle();
        assertTrue(sched instanceof SchedulingActivity);
        RecyclerView shifts = sched.findViewById(R.id.rv_shift);
        // Returns only once shift rows exist, so callers can read row 0 at once.
        waitUntil("shifts", () -> shifts.getAdapter() != null && shifts.getAdapter().getItemCount() > 0);
        return sched;
    }

    /** each shift: pick-car time typed, the first recommended car chosen (its driver comes by itself) */
    private void fillShifts(Activity sched) {
        RecyclerView shifts = sched.findViewById(R.id.rv_shift);
        for (int i = 0; i < shifts.getAdapter().getItemCount(); i++) {
            View r = row(shifts, i);
            ((EditText) r.findViewById(R.id.et_hours)).setText("1" + i);
            ((EditText) r.findViewById(R.id.et_minute)).setText("05");
            // An empty search makes pick take the first recommended car.
            pick(r.findViewById(R.id.rl_car), "");
            // The driver comes with the car, so each row waits for it before moving on to the next
            // row.
            waitUntil("driver auto-filled", () -> text(r, R.id.tv_driver).length() > 0);
        }
    }

    /** taps a car/driver field, searches (if given) and picks the first row of the list shown */
    private ChooseCarOrDriverActivity pick(View field, String search) {
        click(field);
        Activity choose = d.settle();
        assertTrue(choose instanceof ChooseCarOrDriverActivity);
        // An empty search uses the recommended list; otherwise the search list is used, with the
        // text typed after the list is looked up.
        RecyclerView list = choose.findViewById(search.isEmpty() ? R.id.rv_recommended : R.id.rv_search);
        if (!search.isEmpty()) ((EditText) choose.findViewById(R.id.et_plat_number)).setText(search);
        waitUntil("choices", () -> list.isShown() && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        AppDriver.tapRow(list, 0);
        // A valid pick finishes the picker; settle then returns to the screen that opened it.
        assertTrue("picked", choose.isFinishing());
        d.settle();
        return (ChooseCarOrDriverActivity) choose;
    }

    private static List<String> ids(List<Store.Task> tasks) {
        List<String> out = new ArrayList<>();
        // Keeps the input order, so get(0) is the id of the first matching task.
        for (Store.Task t : tasks) out.add(t.id);
        return out;
    }

    /** 应用到其他日期 → the calendar, once the days' states have come */
    private static Dialog calendar(Activity sched) {
        click(sched.findViewById(R.id.tv_other_date));
        // The dialog counts as ready only when it shows and its day list exists, since the day
        // states arrive later.
        waitUntil("calendar", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_calendar) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** the first day the calendar offers on which the driver (d1) has no shift on the server yet */
    private int freeDay(Dialog calendar, RecyclerView days) {
        List<?> data = ((BaseQuickAdapter) days.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Days the calendar does not offer for selection are skipped.
            if (!((CalenderBean) data.get(i)).isClick()) continue;
            String iso = isoDay(calendar, days, i);
            boolean busy = false;
            synchronized (d.server.store()) {
                // A day counts as busy if any stored task of d1 falls on it, whatever its route or
                // status.
                for (Store.Task t : d.server.store().tasks) busy |= "d1".equals(t.driverId) && iso.equals(t.saleDate);
            }
            if (!busy) return i;
        }
        return -1;
    }

    private static String isoDay(Dialog calendar, RecyclerView days, int day) {
        // The header "Y年M月" becomes "Y-M-"; split drops the trailing empty part, leaving year and
        // month as [0] and [1].
        String date = ((TextView) calendar.findViewById(R.id.tv_date)).getText().toString()
                .replace("年", "-").replace("月", "-");
        CalenderBean chosen = (CalenderBean) ((BaseQuickAdapter) days.getAdapter()).getData().get(day);
        // The day number comes from the bean, and LocalDate's toString gives yyyy-MM-dd, the same
        // form as saleDate.
        return java.time.LocalDate.of(Integer.parseInt(date.split("-")[0]), Integer.parseInt(date.split("-")[1]),
                Integer.parseInt(chosen.getDate())).toString();
    }

    /** home → search → the driver's board → 一键重排, with its routes loaded */
    private Activity openAgainScheduling(String driver) {
        click(home.findViewById(R.id.rl_search));
        Activity search = d.settle();
        ((EditText) search.findViewById(R.id.et_plat_number)).setText(driver);
        RecyclerView found = search.findViewById(R.id.rv_all);
        waitUntil("search results", () -> found.getAdapter() != null && found.getChildCount() > 0);
        AppDriver.tapRow(found, 0);
        Activity board = d.settle();
        // The board's re-plan button only shows once the driver's data is loaded.
        waitUntil("board", () -> board.findViewById(R.id.tv_again_all).isShown());
        click(board.findViewById(R.id.tv_again_all));
        Activity again = d.settle();
        RecyclerView routes = again.findViewById(R.id.rv_task);
        // Waits until the first route row has its own nested shift list, which the tests read
        // next.
        waitUntil("routes", () -> routes.getChildCount() > 0 && row(routes, 0).findViewById(R.id.rv_shift) != null);
        return again;
    }

    private RecyclerView homeList(String status) {
        // Status "1" has its own button; other statuses select a tab by their position in the
        // list, for example "2" at index 0 and "20" at index 3.
        if ("1".equals(status)) click(home.findViewById(R.id.ll_wait));
        else ((TabLayout) home.findViewById(R.id.tl_state)).getTabAt(java.util.Arrays.asList("2", "3", "4", "20", "7").indexOf(status)).select();
        // Fragments can be nested, so find searches the whole tree instead of only the top-level
        // list.
        RecycleviewFragment f = find(home.getSupportFragmentManager().getFragments(), status);
        RecyclerView list = f.getView().findViewById(R.id.rv_task);
        waitUntil("tasks of status " + status, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() > 0);
        return list;
    }

    private static RecycleviewFragment find(List<Fragment> fragments, String status) {
        for (Fragment f : fragments) {
            // A match must have a view and a "type" argument equal to the status; fragments
            // without arguments are skipped.
            if (f instanceof RecycleviewFragment && f.getView() != null && f.getArguments() != null
                    && status.equals(f.getArguments().getString("type"))) return (RecycleviewFragment) f;
            // Only added fragments are searched, since their child fragment manager is then in
            // use.
            if (f.isAdded()) {
                RecycleviewFragment in = find(f.getChildFragmentManager().getFragments(), status);
                if (in != null) return in;
            }
        }
        // A null here makes the getView() call in homeList fail.
        return null;
    }

    /** the position of the first row that shows the text */
    private static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // textsOf gathers the texts shown in the row, and contains checks for the route name
            // in that list.
            if (AppDriver.textsOf(row(list, i)).contains(text)) return i;
        }
        // If no row shows the text, the test fails here with the text named in the message.
        throw new AssertionError("no row shows " + text);
    }
}

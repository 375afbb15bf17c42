/*
 * Robolectric tests that log in from the launcher, then drive today's task lists, the task detail
 * screen, the per-row settings dialog and the support and pickup-point screens. Each test finds
 * its task in the server-side Store with task() and reaches a list through showTab() or page(). It
 * then acts through AppDriver clicks and waits. It checks both the screens and the Store's task
 * fields; every Store read is taken under the Store's own lock. setUp must run first, because the
 * helpers rely on the logged-in home activity it captures. tearDown clears the geocoder system
 * property so that one test's address does not reach the next.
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
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellalin.saas.dispatch.AppDriver;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.dialog.CallDriverDialog;
import com.tellalin.saas.dispatch.dialog.ErrorHandleDialog;
import com.tellalin.saas.dispatch.dialog.ManualEndDialog;
import com.tellalin.saas.dispatch.dialog.NormalEndDialog;
import com.tellalin.saas.dispatch.dialog.StopClassDialog;
import com.tellalin.saas.dispatch.dialog.TaskSettingDialog;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;
import com.tellalin.saas.dispatch.ui.activity.chosecaraddress.ChoseCarAddressActivity;
import com.tellalin.saas.dispatch.ui.activity.linedetails.LineDetailsActivity;
import com.tellalin.saas.dispatch.ui.activity.support.SupportActivity;
import com.tellalin.saas.dispatch.ui.fragment.home.list.task.RecycleviewFragment;
import com.tellalin.saas.dispatch.ui.fragment.home.main.today.TodayFragment;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.TaskBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** Task detail and task actions J16-J25: from the launcher through the home lists, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobsTest {

    /**
     * Drives the app for the whole test; its server's store() is what the assertions read.
     */
    private AppDriver d;
    /**
     * The home activity current right after login. today() always searches this activity's
     * fragments, even while other screens are open on top of it.
     */
    private AppCompatActivity home;

    @Before
    public void setUp() {
        // Permissions are granted before the login flow starts.
        d = new AppDriver().grantPermissions();
        d.loginFromLauncher();
        // The cast holds only if login ends on an AppCompatActivity; every later fragment lookup
        // depends on it.
        home = (AppCompatActivity) d.current();
    }

    @After
    public void tearDown() {
        // Several tests set dispatch.geocoder, and System properties are global to the JVM.
        // Clearing it here keeps a later test from seeing another test's address.
        System.clearProperty("dispatch.geocoder");
        d.stop();
    }

    @Test
    public void j16_detailShowsRouteStationsShiftsAndActions() {
        Store.Task t = task("r1", "4");
        // Row tap on the list of page status "4" (tab 2), then a wait until the detail's station
        // list has rows.
        LineDetailsActivity a = openDetail(showTab(2, "4"), t.id);
        // The texts are compared by position, so any new or moved text view before index 6 shifts
        // the expected sublist.
        List<String> texts = AppDriver.texts(a);
        // route, state, ends, distance, duration, price, the action bar; the stations in order with their times
        assertEquals(Arrays.asList("通勤1号线", "进行中", "科技园", "坂田基地"), texts.subList(2, 6));
        assertTrue(texts.containsAll(Arrays.asList("27.0公里", "约50分钟", "￥5/人", "手动结束")));
        // The station times are derived from the task's own start time, so the test does not
        // depend on the clock.
        String at = t.startTime;
        RecyclerView stations = a.findViewById(R.id.rv_station);
        List<String> rows = new ArrayList<>();
        // Each station row adds three strings in the order of the id array: position, time and
        // name. Four stations give twelve entries.
        for (int i = 0; i < stations.getAdapter().getItemCount(); i++) {
            View row = viewAt(stations, i);
            for (int id : new int[]{R.id.tv_station_position, R.id.tv_time, R.id.tv_station_name})
                rows.add(((TextView) row.findViewById(id)).getText().toString());
        }
        // The offsets 0, 15, 35 and 50 minutes go through plus(); with a start of 08:00 the second
        // row reads 08:15 and the last 08:50.
        assertEquals(Arrays.asList("1", at, "科技园", "2", plus(at, 15), "西丽", "3", plus(at, 35), "龙华", "4", plus(at, 50), "坂田基地"), rows);
        // map: the route line, numbered station markers (start first) and the car
        List<Overlay> overlays = map(a).getOverlays();
        // The overlay order is asserted: the route polyline comes first, then station markers from
        // index 1. With four stations the last station's marker sits at index 4.
        assertTrue(overlays.get(0) instanceof Polyline);
        assertEquals("科技园", ((Marker) overlays.get(1)).getTitle());
        assertEquals("坂田基地", ((Marker) overlays.get(4)).getTitle());
        // another shift of the route: the screen switches to it, and its own action bar shows
        Store.Task other = task("r1", "1");
        RecyclerView shifts = a.findViewById(R.id.rv_time);
        List<String> times = new ArrayList<>();
        // The shift list's data holds ShiftBean items; their start times give the row index of the
        // other task's shift.
        for (Object o : ((BaseQuickAdapter) shifts.getAdapter()).getData()) times.add(((ShiftBean) o).getStartTime());
        // indexOf returns -1 if no shift has that start time, so the tapped row depends on the two
        // tasks sharing this detail's shift list.
        AppDriver.tapRow(shifts, times.indexOf(other.startTime));
        AppDriver.waitUntil("other shift", () -> "待排班".equals(text(a, R.id.tv_state)));
        // After the switch the scheduling bar is visible and the running-task action bar is gone,
        // the opposite of the starting state.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_schedule).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_next).getVisibility());
    }

    @Test
    public void j16_charterToScheduleShowsItsRemarksAndCarCount() {
        Store.Task t = task("r4", "1");
        // This test reaches the list through the pane's ll_wait control, not through a status tab,
        // and then reads page "1".
        AppDriver.click(today().getView().findViewById(R.id.ll_wait));
        RecyclerView list = page("1").getView().findViewById(R.id.rv_task);
        // Waiting for the id, not just for a non-empty list, so the list is known to hold this
        // task before it is tapped.
        AppDriver.waitUntil("待排班 list", () -> ids(list).contains(t.id));
        LineDetailsActivity a = openDetail(list, t.id);
        assertEquals("机场商务包车", text(a, R.id.tv_line_no));
        assertEquals("￥600/趟", text(a, R.id.tv_price));
        assertEquals("客户携带行李较多(含过路费/停车费)", text(a, R.id.tv_remark1));
        assertEquals("2", text(a, R.id.tv_car_count1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_schedule).getVisibility());
    }

    @Test
    public void j17_runningTaskCarMovesOnTheMap() {
        Store.Task t = task("r1", "4");
        LineDetailsActivity a = openDetail(showTab(2, "4"), t.id);
        // The marker is looked up by its plate title; it may not exist until the car's position
        // has loaded.
        AppDriver.waitUntil("car marker", () -> car(a, "粤B10003") != null);
        Marker first = car(a, "粤B10003");
        // Movement is detected by marker identity: the wait ends once car() returns a different
        // Marker object. Only then are the coordinates compared.
        AppDriver.waitUntil("car moved", () -> car(a, "粤B10003") != first);
        Marker next = car(a, "粤B10003");
        // The check passes if either latitude or longitude differs, so a move along one axis alone
        // still counts.
        assertTrue(next.getPosition().latitude != first.getPosition().latitude
                || next.getPosition().longitude != first.getPosition().longitude);
    }

    @Test
    public void j18_callTheDriverOfARow() {
        RecyclerView list = showTab(2, "4");
        Store.Task t = task("r1", "4");
        // Tapping the driver name in the row opens the call dialog; ShadowDialog then yields the
        // most recently shown dialog.
        AppDriver.click(rowView(list, t.id).findViewById(R.id.tv_driver_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallDriverDialog);
        assertEquals("联系张伟", text(dialog, R.id.tv_name));
        assertEquals("13900000003", text(dialog, R.id.tv_phone));
        AppDriver.click(dialog.findViewById(R.id.tv_call));
        d.settle();
        // d.external collects the intents that left the app; the last entry is the one this click
        // produced.
        Intent call = d.external.get(d.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000003", call.getDataString());
        // Cancel only closes the dialog; the same Dialog object is used below.
        AppDriver.click(dialog.findViewById(R.id.tv_cancel));
        // the dialog is reused: another row's driver is the one dialled
        Store.Task other = task("r5", "4");
        String phone = store().driver(other.driverId).phone;
        AppDriver.click(rowView(list, other.id).findViewById(R.id.tv_driver_name));
        // The assertion reads the dialog object captured for the first row. It can pass only if
        // that instance now shows the second row's driver.
        assertEquals(phone, text(dialog, R.id.tv_phone));
        AppDriver.click(dialog.findViewById(R.id.tv_call));
        d.settle();
        assertEquals("tel:" + phone, d.external.get(d.external.size() - 1).getDataString());
    }

    @Test
    public void j19_stopATaskWithAReason() {
        Store.Task t = task("r3", "2");
        RecyclerView list = showTab(0, "2");
        // option() opens the row's settings dialog and taps its stop entry; the returned dialog is
        // the one that entry opened.
        Dialog stop = option(list, t.id, R.id.ll_stop);
        assertTrue(stop instanceof StopClassDialog);
        assertEquals("园区接驳A线", text(stop, R.id.tv_line_no));
        AppDriver.click(stop.findViewById(R.id.tv_confirm));
        // Confirming with an empty reason yields only a toast; the next line checks that the
        // server state did not change.
        assertEquals("请输入停班原因", ShadowToast.getTextOfLatestToast());
        assertEquals("2", status(t));

        ((EditText) stop.findViewById(R.id.et_stop_why)).setText("道路施工");
        AppDriver.click(stop.findViewById(R.id.tv_confirm));
        // The dialog's dismissal is the signal that the stop request completed.
        AppDriver.waitUntil("stopped", () -> !stop.isShowing());
        // The store is locked while reading the task's fields, as status() does, so the three
        // fields are read together.
        synchronized (store()) {
            assertEquals("7", t.scheduledStatus);
            assertEquals("3", t.classesStatus);
            assertEquals("道路施工", t.anomalyReason);
        }
        // The status "2" list must refresh on its own after the stop.
        AppDriver.waitUntil("gone from 未发车", () -> !ids(list).contains(t.id));
        // Tab 4 shows page status "7"; the stopped task must appear there.
        RecyclerView stopped = showTab(4, "7");
        AppDriver.waitUntil("in the stopped list", () -> ids(stopped).contains(t.id));
    }

    @Test
    public void j20_endRunningTasksNormallyOrAbnormally() {
        // Two running tasks on different routes, so each end path has its own row.
        Store.Task normal = task("r1", "4"), abnormal = task("r5", "4");
        RecyclerView list = showTab(2, "4");
        // abnormal: the code's own check wants a reason
        Dialog end = option(list, abnormal.id, R.id.ll_manual_end);
        assertTrue(end instanceof ManualEndDialog);
        ((RadioButton) end.findViewById(R.id.rb_error_end)).setChecked(true);
        assertEquals(View.VISIBLE, end.findViewById(R.id.ll_error_why).getVisibility());
        AppDriver.click(end.findViewById(R.id.tv_confirm));
        // An abnormal end without a reason is refused with a toast and the status stays "4".
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        assertEquals("4", status(abnormal));
        ((EditText) end.findViewById(R.id.ev_remark)).setText("乘客突发疾病");
        AppDriver.click(end.findViewById(R.id.tv_confirm));
        // Status "6" marks the abnormal end; "5" below marks the normal one.
        AppDriver.waitUntil("ended abnormally", () -> "6".equals(status(abnormal)));
        synchronized (store()) {
            assertEquals("乘客突发疾病", abnormal.anomalyReason);
        }
        AppDriver.waitUntil("gone from 进行中", () -> !ids(list).contains(abnormal.id));

        // normal, in the same (reused) dialog: the earlier reason is not sent
        end = option(list, normal.id, R.id.ll_manual_end);
        assertEquals("通勤1号线", text(end, R.id.tv_task_name));
        AppDriver.click(end.findViewById(R.id.tv_confirm));
        AppDriver.waitUntil("ended normally", () -> "5".equals(status(normal)));
        synchronized (store()) {
            // A null or empty remarks field both count as nothing sent, so the reason typed for
            // the first task must not carry over.
            assertTrue(normal.remarks == null || normal.remarks.isEmpty());
        }
        AppDriver.waitUntil("gone from 进行中", () -> !ids(list).contains(normal.id));
    }

    @Test
    public void j21_abortedTaskSetAsEndedNormallyFromItsDetail() {
        // A status "8" task is opened from tab 4, whose page status is "7", so that page also
        // lists status "8" tasks.
        Store.Task t = task("r4", "8");
        LineDetailsActivity a = openDetail(showTab(4, "7"), t.id);
        // For this task tv_next offers the normal end; for a status "7" task the same view offers
        // support (see the detail support test).
        assertEquals("设为正常结束", text(a, R.id.tv_next));
        assertEquals("异常标定", text(a, R.id.tv_next2));
        AppDriver.click(a.findViewById(R.id.tv_next));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NormalEndDialog);
        ((EditText) dialog.findViewById(R.id.ev_remark)).setText(" 支援车已送达 ");
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        AppDriver.waitUntil("ended normally", () -> "5".equals(status(t)));
        synchronized (store()) {
            assertEquals("支援车已送达", t.remarks);
        }
        // the detail reloads: ended, no action bar
        AppDriver.waitUntil("detail reloaded", () -> "正常结束".equals(text(a, R.id.tv_state)));
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, a.findViewById(R.id.ll_next).getVisibility());
    }

    @Test
    public void j22_markAbortedTaskEndedAbnormally() {
        // A status "7" task with a recorded check-in time; the dialog has to show that time.
        Store.Task t = task("r2", "7");
        RecyclerView list = showTab(4, "7");
        Dialog dialog = option(list, t.id, R.id.ll_error_end);
        assertTrue(dialog instanceof ErrorHandleDialog);
        assertEquals("陈强", text(dialog, R.id.tv_driver));
        assertEquals("粤B10005", text(dialog, R.id.tv_car_no));
        // Opened from the settings dialog, cancel reads as below; opened after a support send it
        // reads differently (see the support test).
        assertEquals("取消", text(dialog, R.id.tv_cancel));
        synchronized (store()) {
            // Guards the next assertion: with an empty check-in time it would compare two empty
            // strings.
            assertFalse(t.checkStartTime == null || t.checkStartTime.isEmpty());
            assertEquals(t.checkStartTime, text(dialog, R.id.tv_actual_time)); // 实际上岗时间
        }
        ((EditText) dialog.findViewById(R.id.et_mileage)).setText("12.5");
        ((EditText) dialog.findViewById(R.id.et_actual_car_time)).setText("08:05");
        ((EditText) dialog.findViewById(R.id.et_note)).setText("换车接驳");
        // The three typed values are stored as entered, the note going into anomalyReason.
        AppDriver.click(dialog.findViewById(R.id.tv_confirm));
        AppDriver.waitUntil("marked", () -> "6".equals(status(t)));
        synchronized (store()) {
            assertEquals("12.5", t.realMileage);
            assertEquals("08:05", t.realPickCarTime);
            assertEquals("换车接驳", t.anomalyReason);
        }
        assertFalse(dialog.isShowing());
        // Once marked, the task leaves the status "7" list.
        AppDriver.waitUntil("gone from 异常", () -> !ids(list).contains(t.id));
    }

    @Test
    public void j23_updateTimeDialogIsNeverOffered() {
        // TaskSettingDialog never shows 延迟开始 / 修改时间, whatever the task's status
        for (int tab = 0; tab < 5; tab++) {
            // The tab index and its page status go in pairs; showTab needs both to find the list.
            String status = new String[]{"2", "3", "4", "20", "7"}[tab];
            RecyclerView list = showTab(tab, status);
            // ids(list) is read again inside the loop, so a list refresh while a dialog was open
            // still yields the current position.
            for (String id : ids(list)) {
                View row = rowView(list, id);
                // Rows whose settings icon is hidden are skipped, so statuses without settings add
                // nothing to the check.
                if (!row.findViewById(R.id.iv_setting).isShown()) continue;
                AppDriver.tapChild(list, ids(list).indexOf(id), R.id.iv_setting);
                Dialog setting = ShadowDialog.getLatestDialog();
                assertEquals(View.GONE, setting.findViewById(R.id.ll_delay_begin).getVisibility());
                assertEquals(View.GONE, setting.findViewById(R.id.ll_update_time).getVisibility());
                // Cancel closes the dialog before the next row is tapped, so getLatestDialog
                // always returns this row's dialog.
                AppDriver.click(setting.findViewById(R.id.tv_cancel));
            }
        }
    }

    @Test
    public void j24_sendSupportCarAndDriver() {
        // The geocoder property is four comma-separated parts; the screens show them joined
        // without separators.
        System.setProperty("dispatch.geocoder", "深圳市,南山区,科技园路,8号");
        Store.Task old = task("r2", "7");
        RecyclerView list = showTab(4, "7");
        option(list, old.id, R.id.ll_support);
        // settle() returns the activity that is now current, here the screen started by the
        // support option.
        Activity support = d.settle();
        assertTrue(support instanceof SupportActivity);
        // The old task's car and driver load asynchronously; the wait uses the plate as the sign
        // that loading finished.
        AppDriver.waitUntil("old car", () -> "粤B10005".equals(text(support, R.id.tv_plate_number_old)));
        assertEquals("陈强", text(support, R.id.tv_driver_old));
        assertEquals("(13900000005)", text(support, R.id.tv_driver_phone_old));
        assertEquals("通勤2号线", text(support, R.id.tv_line_no));
        // a car from the picker; its driver comes with it
        pickFirst(support.findViewById(R.id.tv_plate_number_new));
        // The driver field is filled from the chosen car, so the test only waits for it to be
        // non-empty and records both values.
        AppDriver.waitUntil("driver paired", () -> text(support, R.id.tv_driver_new).length() > 0);
        String plate = text(support, R.id.tv_plate_number_new), driver = text(support, R.id.tv_driver_new);
        // the pickup point: the bus's last position, and the next station
        AppDriver.click(support.findViewById(R.id.tv_choose_address));
        Activity address = d.settle();
        assertTrue(address instanceof ChoseCarAddressActivity);
        RecyclerView stations = address.findViewById(R.id.rv_station);
        AppDriver.waitUntil("stations", () -> stations.getChildCount() > 0);
        // Tapping the first station's state marks it as the next station. Without a next station
        // the address screen refuses to confirm (see j25).
        AppDriver.tapChild(stations, 0, R.id.tv_station_state);
        // Panning sets the pickup coordinates checked below as 22.55 and 113.95.
        pan(address, 22.55, 113.95);
        AppDriver.click(address.findViewById(R.id.tv_confirm));
        // Confirming closes the address screen and hands the geocoded address back to the support
        // screen.
        assertTrue(address.isFinishing());
        assertEquals("深圳市南山区科技园路8号", text(support, R.id.tv_choose_address));

        AppDriver.click(support.findViewById(R.id.tv_confirm));
        AppDriver.waitUntil("sent", support::isFinishing);
        // The success toast appears once the support screen finishes.
        assertEquals("支援成功", ShadowToast.getTextOfLatestToast());
        synchronized (store()) {
            assertEquals("8", old.scheduledStatus);
            assertEquals("1", old.isSupport);
            // The support task is taken to be the last task the store holds after the send.
            Store.Task sent = store().tasks.get(store().tasks.size() - 1);
            assertEquals("2", sent.isSupport);
            // Plate and driver are compared through the store's car and driver records, using the
            // ids the new task carries.
            assertEquals(plate, store().car(sent.vehicleId).numberPlate);
            assertEquals(driver, store().driver(sent.driverId).name);
            assertEquals("深圳市南山区科技园路8号", sent.busStation.stationName);
            assertEquals(22.55, sent.busStation.lat, 1e-9);
            assertEquals(113.95, sent.busStation.lng, 1e-9);
            // The new task's stations must equal the route's last N stations, N being the new
            // task's own count. With four route stations and two sent, that is route stations 2
            // and 3.
            assertEquals(store().route("r2").stations.subList(store().route("r2").stations.size() - sent.stations.size(),
                    store().route("r2").stations.size()), sent.stations);
        }
        // afterwards the list asks for the old task's abnormal marking (支援标定)
        Dialog mark = ShadowDialog.getLatestDialog();
        assertTrue(mark instanceof ErrorHandleDialog);
        assertTrue(mark.isShowing());
        assertEquals("暂时跳过", text(mark, R.id.tv_cancel));
    }

    @Test
    public void j24_supportFromTheDetailOfAnAbortedTask() {
        Store.Task t = task("r2", "7");
        LineDetailsActivity a = openDetail(showTab(4, "7"), t.id);
        // For a status "7" task the detail shows three actions, with support in the middle view
        // tv_next.
        assertEquals(Arrays.asList("设为正常结束", "派车支援", "异常标定"),
                Arrays.asList(text(a, R.id.tv_next1), text(a, R.id.tv_next), text(a, R.id.tv_next2)));
        AppDriver.click(a.findViewById(R.id.tv_next));
        Activity support = d.settle();
        assertTrue(support instanceof SupportActivity);
        AppDriver.waitUntil("old car", () -> "粤B10005".equals(text(support, R.id.tv_plate_number_old)));
        assertEquals("陈强", text(support, R.id.tv_driver_old));
    }

    @Test
    public void j25_pickupPointFromTheMap() {
        System.setProperty("dispatch.geocoder", "深圳市,南山区,科技园路,8号");
        // openSupport() reaches the loaded support screen through the settings dialog on tab 4.
        Activity support = openSupport(task("r2", "7"));
        AppDriver.click(support.findViewById(R.id.tv_choose_address));
        Activity address = d.settle();
        assertTrue(address instanceof ChoseCarAddressActivity);
        // the map opens on the bus's last position, somewhere on its route, with that place's address
        AppDriver.waitUntil("address", () -> text(address, R.id.tv_address).equals("接客点：\n深圳市南山区科技园路8号"));
        LatLng bus = map(address).getMapStatus().target;
        // The map's starting centre must fall inside the bounding box of route r2's stations.
        assertOnRoute(bus, "r2");
        // the dispatcher moves the map: the address follows its centre
        System.setProperty("dispatch.geocoder", "深圳市,南山区,高新南一道,1号");
        pan(address, 22.55, 113.95);
        assertEquals("接客点：\n深圳市南山区高新南一道1号", text(address, R.id.tv_address));
        // 司机最后位置: back to the bus, and to its address
        System.setProperty("dispatch.geocoder", "深圳市,南山区,科技园路,8号");
        // rl_right recentres the map on the bus, restoring the captured centre to within 1e-9
        // degrees and the first address.
        AppDriver.click(address.findViewById(R.id.rl_right));
        assertEquals(bus.latitude, map(address).getMapStatus().target.latitude, 1e-9);
        assertEquals(bus.longitude, map(address).getMapStatus().target.longitude, 1e-9);
        assertEquals("接客点：\n深圳市南山区科技园路8号", text(address, R.id.tv_address));
        // a next station is required
        AppDriver.click(address.findViewById(R.id.tv_confirm));
        // Confirming without a next station leaves the screen open and shows only a toast.
        assertEquals("请设置下一站!", ShadowToast.getTextOfLatestToast());
        assertFalse(address.isFinishing());
        RecyclerView stations = address.findViewById(R.id.rv_station);
        // Only the stations not yet reached are listed; for this task there are two.
        assertEquals(2, stations.getAdapter().getItemCount()); // the stations the bus has not reached
        AppDriver.tapChild(stations, 1, R.id.tv_station_state);
        // Tapping row 1 marks it as the next station and leaves row 0 with the prompt to choose
        // it.
        assertEquals("下一站", ((TextView) viewAt(stations, 1).findViewById(R.id.tv_station_state)).getText().toString());
        assertEquals("设为下一站", ((TextView) viewAt(stations, 0).findViewById(R.id.tv_station_state)).getText().toString());
        AppDriver.click(address.findViewById(R.id.tv_confirm));
        assertTrue(address.isFinishing());
        // The support screen gets the address that was showing when confirm was tapped.
        assertEquals("深圳市南山区科技园路8号", text(support, R.id.tv_choose_address));
    }

    @Test
    public void j20_abnormalEndWithSupportHandsOnToTheSupportScreen() {
        Store.Task t = task("r5", "4");
        Dialog end = option(showTab(2, "4"), t.id, R.id.ll_manual_end);
        ((RadioButton) end.findViewById(R.id.rb_error_end)).setChecked(true);
        ((EditText) end.findViewById(R.id.ev_remark)).setText("车辆抛锚");
        // With the support option chosen, confirm sends nothing; it opens the support screen, and
        // the status stays "4" until the support is sent.
        AppDriver.click(end.findViewById(R.id.tv_support));
        AppDriver.click(end.findViewById(R.id.tv_confirm));
        assertEquals("4", status(t)); // nothing sent yet
        Activity support = d.settle();
        assertTrue(support instanceof SupportActivity);
        AppDriver.waitUntil("old car", () -> "粤B10004".equals(text(support, R.id.tv_plate_number_old)));
        pickFirst(support.findViewById(R.id.tv_plate_number_new));
        // the old car is busy with the task: another car with enough seats, and its own driver
        AppDriver.waitUntil("driver paired", () -> "杨帆".equals(text(support, R.id.tv_driver_new)));
        assertEquals("粤B10014", text(support, R.id.tv_plate_number_new));
        AppDriver.click(support.findViewById(R.id.tv_choose_address));
        Activity address = d.settle();
        RecyclerView stations = address.findViewById(R.id.rv_station);
        AppDriver.waitUntil("stations", () -> stations.getChildCount() > 0);
        // The first station is made the next station, which address confirm requires; no pan is
        // done, so the starting centre is used.
        AppDriver.tapChild(stations, 0, R.id.tv_station_state);
        AppDriver.click(address.findViewById(R.id.tv_confirm));
        AppDriver.click(support.findViewById(R.id.tv_confirm));
        AppDriver.waitUntil("sent", support::isFinishing);
        synchronized (store()) {
            // Sending the support also applies the abnormal end entered earlier: status "6", the
            // reason and the support flag.
            assertEquals("6", t.scheduledStatus);
            assertEquals("车辆抛锚", t.anomalyReason);
            assertEquals("1", t.isSupport);
        }
        // the support's success closes the manual end dialog
        assertFalse(end.isShowing());
    }

    @Test
    public void j24_supportRefusesIncompleteInput() {
        Activity support = openSupport(task("r2", "7"));
        // Confirming a support screen with no new car or address chosen is refused with a toast.
        AppDriver.click(support.findViewById(R.id.tv_confirm));
        assertEquals("请先完善信息！", ShadowToast.getTextOfLatestToast());
        ((EditText) support.findViewById(R.id.et_minute)).setText("");
        AppDriver.click(support.findViewById(R.id.tv_plate_number_new));
        assertEquals("请先输入任务时间！", ShadowToast.getTextOfLatestToast());
        // settle() returning the same support activity shows that no chooser screen was started.
        assertSame(support, d.settle());
        synchronized (store()) {
            // task() looks the task up again by route and status; it is still status "7" and its
            // support flag is unchanged.
            assertEquals("0", task("r2", "7").isSupport);
        }
    }

    @Test
    public void j19_serverRefusalIsShownAndTheDialogStays() {
        Store.Task t = task("r3", "2");
        RecyclerView list = showTab(0, "2");
        Dialog stop = option(list, t.id, R.id.ll_stop);
        synchronized (store()) {
            // The status is changed directly in the store, under its lock, after the dialog has
            // opened, so the app still thinks the task can be stopped.
            store().setStatus(t, "4"); // the bus has left meanwhile
        }
        ((EditText) stop.findViewById(R.id.et_stop_why)).setText("道路施工");
        AppDriver.click(stop.findViewById(R.id.tv_confirm));
        // The server's refusal reaches the user as a toast; the wait ends when that toast appears.
        AppDriver.waitUntil("refusal", () -> "当前状态不能停班".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the dialog stays open and the stored status is left as the store set it.
        assertTrue(stop.isShowing());
        assertEquals("4", status(t));
    }

    // ---- helpers

    private static String plus(String hhmm, int minutes) {
        // Expects "HH:MM" with a two-digit hour: substring(0, 2) is the hour and substring(3) the
        // minutes. "08:00" plus 50 gives 530 minutes, printed as 08:50. m / 60 % 24 wraps past
        // midnight: "23:50" plus 15 gives 1445, printed as 00:05.
        int m = Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3)) + minutes;
        return String.format("%02d:%02d", m / 60 % 24, m % 60);
    }

    private static BaiduMap map(Activity a) {
        // Every screen here keeps its map in the view with id map_view.
        return ((MapView) a.findViewById(R.id.map_view)).getMap();
    }

    /** the car's marker (titled with its plate) on the map, or null */
    private static Marker car(Activity a, String plate) {
        // Returns the first marker whose title equals the plate; polylines and other overlays are
        // skipped, and null means no such marker yet.
        for (Overlay o : map(a).getOverlays())
            if (o instanceof Marker && plate.equals(((Marker) o).getTitle())) return (Marker) o;
        return null;
    }

    /**
     * Reads the status under the store's lock so that a waitUntil condition can poll it safely.
     */
    private String status(Store.Task t) {
        synchronized (store()) {
            return t.scheduledStatus;
        }
    }

    /**
     * The adapter's data is assumed to hold only TaskBean items; the ids come back in adapter
     * order, which is the row order used for taps.
     */
    @SuppressWarnings("unchecked")
    private static List<String> ids(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) out.add(((TaskBean) o).getId());
        return out;
    }

    private static View rowView(RecyclerView list, String taskId) {
        // indexOf gives -1 for a task not in the list, which the next assertion turns into a
        // failure naming the task id.
        int pos = ids(list).indexOf(taskId);
        assertTrue("row " + taskId, pos >= 0);
        return viewAt(list, pos);
    }

    /** row pos of a list, scrolled to and laid out */
    private static View viewAt(RecyclerView list, int pos) {
        // findViewByPosition only returns laid-out rows, so the list is scrolled first.
        list.scrollToPosition(pos);
        AppDriver.waitUntil("row laid out", () -> {
            // Each poll advances the main looper by 20 ms so that the scroll and any pending
            // layout can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The row counts as ready only when no adapter update or layout is pending and the
            // layout manager holds a view at that position.
            return !list.hasPendingAdapterUpdates() && !list.isLayoutRequested() && list.getLayoutManager().findViewByPosition(pos) != null;
        });
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** the row's ⚙ opens TaskSettingDialog; tapping one of its options opens the next dialog, returned */
    private static Dialog option(RecyclerView list, String taskId, int optionId) {
        // Called for its scroll and layout, so the tap below finds the row's settings icon on
        // screen.
        rowView(list, taskId);
        AppDriver.tapChild(list, ids(list).indexOf(taskId), R.id.iv_setting);
        Dialog setting = ShadowDialog.getLatestDialog();
        assertTrue(setting instanceof TaskSettingDialog);
        // The option has to be visible before it is clicked; a hidden option fails here and is
        // never tapped.
        assertEquals(View.VISIBLE, setting.findViewById(optionId).getVisibility());
        AppDriver.click(setting.findViewById(optionId));
        // The settings dialog must close before the next dialog opens. For options that start an
        // activity, callers ignore the returned dialog.
        assertFalse(setting.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** taps a car or driver field and picks the first recommended row */
    private void pickFirst(View field) {
        AppDriver.click(field);
        // Tapping a car or driver field starts the chooser activity, which settle() returns.
        Activity choose = d.settle();
        assertTrue(choose instanceof ChooseCarOrDriverActivity);
        RecyclerView rows = choose.findViewById(R.id.rv_recommended);
        // The recommended list has to be shown and hold rows before row 0 can be tapped.
        AppDriver.waitUntil("choices", () -> rows.isShown() && rows.getChildCount() > 0);
        AppDriver.tapRow(rows, 0);
        // Picking a row finishes the chooser, returning control to the screen that started it.
        assertTrue(choose.isFinishing());
    }

    /** the ⚙ of an aborted task in the 异常 list: 派车支援 opens the support screen, loaded */
    private Activity openSupport(Store.Task t) {
        option(showTab(4, "7"), t.id, R.id.ll_support);
        Activity support = d.settle();
        assertTrue(support instanceof SupportActivity);
        // A non-empty old plate means the support screen has loaded the old task.
        AppDriver.waitUntil("loaded", () -> text(support, R.id.tv_plate_number_old).length() > 0);
        return support;
    }

    /** the user drags the map so that its centre is at the point */
    private static void pan(Activity a, double lat, double lng) {
        // Sets only the map's target, keeping the rest of the map status, as if the user had
        // dragged it.
        map(a).setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lng)).build()));
        // Idling lets the screen react to the map change, for example its address lookup, before
        // the caller asserts.
        AppDriver.idle();
    }

    private void assertOnRoute(LatLng p, String routeId) {
        synchronized (store()) {
            // The bounds start inverted (min 90, max -90), so the first station sets both ends. A
            // route with no stations leaves an empty box, and the assertion then always fails.
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (String id : store().route(routeId).stations) {
                Store.Station st = store().station(id);
                minLat = Math.min(minLat, st.lat);
                maxLat = Math.max(maxLat, st.lat);
                minLng = Math.min(minLng, st.lng);
                maxLng = Math.max(maxLng, st.lng);
            }
            // Bounds are inclusive; a point exactly on a station's latitude or longitude counts as
            // on the route.
            assertTrue(p.latitude >= minLat && p.latitude <= maxLat && p.longitude >= minLng && p.longitude <= maxLng);
        }
    }

    private Store store() {
        // The store of the server behind the driver; tests read and change its tasks directly.
        return d.server.store();
    }

    /** the first of today's tasks of a route in a status */
    private Store.Task task(String routeId, String status) {
        // Scans tasks in store order and returns the first one for the route and status whose sale
        // date is today. The date is compared in ISO form, e.g. 2024-05-01.
        synchronized (store()) {
            for (Store.Task t : store().tasks)
                if (t.routeId.equals(routeId) && t.scheduledStatus.equals(status) && t.saleDate.equals(java.time.LocalDate.now().toString()))
                    return t;
        }
        // No match throws an AssertionError naming the route and status, so a missing fixture
        // fails the test at once.
        throw new AssertionError("no task " + routeId + " " + status);
    }

    private TodayFragment today() {
        // Only the home activity's direct fragments are searched; the today pane must be one of
        // them.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof TodayFragment) return (TodayFragment) f;
        throw new AssertionError("no TodayFragment");
    }

    private RecycleviewFragment page(String status) {
        // Pages are told apart by their scheduledStatus, not by tab index, so a status must be
        // unique among the pane's pages.
        for (Fragment f : today().getChildFragmentManager().getFragments())
            if (f instanceof RecycleviewFragment && status.equals(((RecycleviewFragment) f).getScheduledStatus()))
                return (RecycleviewFragment) f;
        throw new AssertionError("no page " + status);
    }

    /** taps status tab i of today's pane and waits for its list (status = the page's scheduledStatus) */
    private RecyclerView showTab(int i, String status) {
        // The TabLayout's first child is the strip that holds the tab views; child i of that strip
        // is tab i.
        TabLayout tabs = today().getView().findViewById(R.id.tl_state);
        AppDriver.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
        RecyclerView list = page(status).getView().findViewById(R.id.rv_task);
        // Waits for at least one row; a status with no tasks would never meet this wait.
        AppDriver.waitUntil("list " + status, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** a row tap opens the task's detail, which loads it from the server */
    private LineDetailsActivity openDetail(RecyclerView list, String taskId) {
        // The row index comes from the adapter's data; tapRow taps the row at that position.
        AppDriver.tapRow(list, ids(list).indexOf(taskId));
        // Each poll calls settle(), so the started detail activity becomes current before the
        // check.
        AppDriver.waitUntil("detail opens", () -> d.settle() instanceof LineDetailsActivity);
        LineDetailsActivity a = (LineDetailsActivity) d.current();
        RecyclerView stations = a.findViewById(R.id.rv_station);
        // Station rows appear only after the detail has loaded from the server, so they serve as
        // the loaded signal.
        AppDriver.waitUntil("detail loaded", () -> stations.getChildCount() > 0);
        return a;
    }
}

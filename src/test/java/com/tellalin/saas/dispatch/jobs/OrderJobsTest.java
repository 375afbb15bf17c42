/*
 * Robolectric tests that drive the app's add screen as a user would: they fill the order form or
 * the add-car form, open each picker screen and dialog it launches, and check the toasts and the
 * field texts along the way. After submitting, they read the stub server's Store directly to check
 * the saved order map and the tasks created from it. Every test begins with openForm, which sets
 * the shared fields d, home and form. Each picker is opened with open (a click, then settle) and
 * left with d.closed or d.back. Store reads lock the store object, so they are not interleaved
 * with the server's writes.
 */
package com.tellalin.saas.dispatch.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellalin.saas.dispatch.AppDriver;
import com.tellalin.saas.dispatch.adapter.TaskListAdapter;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.dialog.LoadDialog;
import com.tellalin.saas.dispatch.ui.fragment.addcar.AddCarFragment;
import com.tellalin.saas.dispatch.ui.fragment.addsing.AddSingFragment;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.StationItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Store;

/**
 * Jobs J39-J45: adding an order (AddSingFragment and the pickers it opens) and adding a car to a route
 * (AddCarFragment, ChoseTaskActivity), from the home screen's add button.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * ISO date text (yyyy-MM-dd), computed once when the class loads; it is compared with saved
     * saleDate values and with calendar dates, while at() reads the current date on each call.
     */
    private static final String TODAY = LocalDate.now().toString();

    /**
     * Set by openForm; it stays null in a test that fails before openForm runs, which is why
     * tearDown checks it.
     */
    private AppDriver d;
    /**
     * The screen reached after login; it holds the add button and the calendar and task lists
     * checked after submitting.
     */
    private Activity home;
    /**
     * The add screen opened from home; sing() and car() look up their fragments in it, and submit
     * waits for it to finish.
     */
    private Activity form;

    @After
    public void tearDown() {
        // Stops the driver so that no state is left over for the next test, which builds its own
        // AppDriver.
        if (d != null) d.stop();
    }

    @Test
    public void j39_oneWayOrderForACompanyIsStoredAndListedOnTheDay() {
        openForm();
        chooseFromList(R.id.ll_choose_task_type, null, "商务包车");
        // Stations are chosen through the map picker's search; the mileage and end time below are
        // filled in from this pair.
        pickStation(R.id.ll_start_station, "科技", "科技园");
        pickStation(R.id.ll_end_station, "机场", "宝安机场");
        pickTime(R.id.ll_start_time, at(0, 22, 0));
        // The mileage of the chosen station pair, filled in without typing.
        assertEquals("23.7", text(R.id.et_operating_range));
        // The end time is the start plus a leg of 47 minutes; the saved spendTime of "0.8" matches
        // 47/60 ≈ 0.78 rounded to one decimal.
        assertEquals(TODAY + " 22:47", text(R.id.tv_end_time));
        vehicles(R.id.rv_driver, "宇通", "ZK6122 45座", 1);
        chooseFromList(R.id.ll_company, null, "深圳市腾达科技有限公司");
        // Choosing the company fills its taxpayer number, and choosing the contact below fills the
        // phone.
        assertEquals("91440300MA5D000001", text(R.id.tv_taxpayer));
        chooseFromList(R.id.ll_the_contact, null, "陈经理");
        assertEquals("13600000001", text(R.id.tv_phone));
        type(R.id.et_order_amount, "1200");
        click(R.id.cb_one);
        click(R.id.cb_two);
        submit("加单成功！");

        Map<String, Object> order = lastOrder();
        // "1" is the one-way order; the other tests expect "3" for there and back, "4" for a
        // simple task and "2" for a full charter.
        assertEquals("1", order.get("type"));
        assertEquals("co1", order.get("companyId"));
        assertEquals("陈经理", order.get("contactName"));
        // The expected id of the route type chosen as 商务包车.
        assertEquals("rt3", order.get("routeTypesId"));
        assertEquals("0.8", order.get("spendTime"));
        List<Store.Task> tasks = tasksOf("科技园-宝安机场");
        assertEquals(1, tasks.size());
        assertEquals(TODAY, tasks.get(0).saleDate);
        assertEquals("22:00", tasks.get(0).startTime);
        // No driver was set for this vehicle; j42's task with both a driver and a car expects "2".
        assertEquals("1", tasks.get(0).scheduledStatus);

        // the day on the calendar, then its 待排班 list
        RecyclerView cal = home.findViewById(R.id.rv_calendar);
        // Taps the calendar row whose date is today, then the 待排班 tab; settle lets the list
        // requests answer before the lists are read.
        AppDriver.tapRow(cal, rowOf(cal, (CalenderBean c) -> TODAY.equals(c.getDate())));
        AppDriver.click(home.findViewById(R.id.ll_wait));
        d.settle();
        List<String> shown = new ArrayList<>();
        // Collects texts from every task list on the home screen, so rows below the fold count
        // too; duplicates are harmless because only contains is checked.
        scrollTaskLists(home.getWindow().getDecorView(), home, shown);
        assertTrue(shown.toString(), shown.contains("科技园-宝安机场"));
        // The assertion message prints everything collected, so a failure shows what was on
        // screen.
        assertTrue(shown.toString(), shown.contains("备注：含过路费/停车费"));
    }

    @Test
    public void j39_thereAndBackOrderStoresItsReturnLegWithCopiedVehicles() {
        openForm();
        // Switches the form to there and back, which adds the return-leg time fields and the
        // rv_back_driver rows.
        click(R.id.bt_send_one_after_another);
        chooseFromList(R.id.ll_choose_task_type, null, "旅游包车");
        pickStation(R.id.ll_start_station, "科技", "科技园");
        pickStation(R.id.ll_end_station, "机场", "宝安机场");
        pickTime(R.id.ll_start_time, at(1, 8, 0));
        pickTime(R.id.tv_back_start_time, at(1, 21, 0));
        // The default return end is the return start plus the same 47 minutes as the way out;
        // LocalDateTime.toString gives "yyyy-MM-ddTHH:mm", and swapping T for a space matches the
        // displayed text.
        assertEquals(at(1, 21, 47).toString().replace('T', ' '), text(R.id.tv_back_end_time));
        pickTime(R.id.tv_back_end_time, at(1, 22, 30)); // a longer return leg than the way out
        vehicles(R.id.rv_driver, "金龙", "XMQ6900 33座", 2);
        // Copies the outbound vehicle rows to the return leg after the confirm dialog.
        click(R.id.tv_copy_go);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        // the return leg's drivers are offered for the return times: 李明, on a shift at 07:40, is free then
        Activity backSetting = open(child(sing().findViewById(R.id.rv_back_driver), 0, R.id.ll_car_count));
        Activity pick = open(child(backSetting.findViewById(R.id.rv_driver_car), 0, R.id.ll_driver));
        RecyclerView offered = pick.findViewById(R.id.rv_recommended);
        // The check only asserts that this driver's usability flag is not "-1" for the return
        // times.
        DriverInfoBean liMing = (DriverInfoBean) data(offered).get(rowOf(offered, (DriverInfoBean x) -> x.getName().equals("李明")));
        assertNotEquals("-1", liMing.getIsUsable());
        // d.back returns the screen below, so this backs out of both the driver picker and the
        // setting screen to the form.
        d.back(d.back(pick));
        personalCustomer("王女士", "13500000000");
        type(R.id.et_order_amount, "3000");
        submit("加单成功！");

        // Each lastOrder call reads the newest stored order again under the store lock.
        assertEquals("3", lastOrder().get("type"));
        assertEquals("0.8", lastOrder().get("spendTime"));
        // The return leg was stretched to 21:00–22:30, which is 1.5 hours, while the outbound leg
        // keeps 0.8.
        assertEquals("1.5", lastOrder().get("backSpendTime"));
        String tomorrow = LocalDate.now().plusDays(1).toString();
        List<Store.Task> out = tasksOf("科技园-宝安机场"), back = tasksOf("宝安机场-科技园");
        // Two vehicles give two tasks on each leg.
        assertEquals(2, out.size());
        assertEquals(2, back.size());
        assertEquals(tomorrow, back.get(0).saleDate);
        assertEquals("21:00", back.get(0).startTime);
        // The seat number comes from the car type "XMQ6900 33座" copied to the return leg.
        assertEquals(33, (int) back.get(0).seatNumber);
    }

    @Test
    public void j39_simpleTaskTakesTypedStationsAndTheTypeDialog() {
        openForm();
        // The simple-task mode shows typed station fields instead of the map pickers, and a type
        // dialog instead of the type list.
        click(R.id.rb_simple_tasks);
        assertEquals(View.VISIBLE, sing().findViewById(R.id.ll_simple_station).getVisibility());
        click(R.id.tv_choose_type);
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView rv = types.findViewById(R.id.rv_type);
        // The type dialog is a list in a Dialog, not a new screen, so no d.closed follows.
        AppDriver.tapRow(rv, rowOf(rv, (com.yz.data.bean.RouteTypeBean t) -> t.getRouteTypeName().equals("不分类")));
        assertEquals("不分类", text(R.id.tv_type));
        type(R.id.et_start_station, "西丽");
        type(R.id.et_end_station, "龙华");
        pickTime(R.id.ll_start_time, at(1, 9, 0));
        pickTime(R.id.ll_end_time, at(1, 11, 30));
        vehicles(R.id.rv_driver, "别克", "GL8 7座", 1);
        personalCustomer("李先生", "13500000001");
        type(R.id.et_order_amount, "500");
        submit("加单成功！");

        // With typed stations, the route is saved under the name "start-end", which tasksOf looks
        // up.
        assertEquals("4", lastOrder().get("type"));
        Store.Task t = tasksOf("西丽-龙华").get(0);
        assertEquals("11:30", t.endTime);
        // The route's type is checked through the store's route lookup, since the task holds only
        // routeId.
        assertEquals("rt6", d.server.store().route(t.routeId).routeTypeId);
    }

    @Test
    public void j39_fullCharterDoublesTimeAndMileageAndRefusesAnEarlierEnd() {
        openForm();
        // The full-charter mode doubles the one-way figures: 47.4 is 2 × 23.7, and 09:34 is 08:00
        // plus 2 × 47 minutes.
        click(R.id.rb_round_the_whole_package);
        pickStation(R.id.ll_start_station, "科技", "科技园");
        pickStation(R.id.ll_end_station, "机场", "宝安机场");
        pickTime(R.id.ll_start_time, at(1, 8, 0));
        assertEquals("47.4", text(R.id.et_operating_range));
        assertEquals(at(1, 9, 34).toString().replace('T', ' '), text(R.id.tv_end_time));
        chooseFromList(R.id.ll_choose_task_type, null, "商务包车");
        vehicles(R.id.rv_driver, "宇通", "ZK6729 19座", 1);
        personalCustomer("周先生", "13500000002");
        type(R.id.et_order_amount, "2000");
        // An end time earlier than the computed 09:34 is refused on submit, with a toast naming
        // that time.
        pickTime(R.id.ll_end_time, at(1, 9, 0));
        click(R.id.tv_submit);
        assertEquals("结束时间不能早于" + at(1, 9, 34).toString().replace('T', ' '), ShadowToast.getTextOfLatestToast());
        pickTime(R.id.ll_end_time, at(1, 17, 0));
        submit("加单成功！");
        assertEquals("2", lastOrder().get("type"));
        // 08:00 to 17:00 is 9 hours; the expected 18.0 is twice that, in line with the doubling.
        assertEquals("18.0", lastOrder().get("spendTime"));
    }

    @Test
    public void j39_requiredFieldsLeftEmptyShowTheFormsMessages() {
        openForm();
        // Each submit reports only the first missing field, so the fields are filled in the order
        // the checks run; changing that order changes which toast appears.
        click(R.id.tv_submit);
        assertEquals("请输入或选择任务类型！", ShadowToast.getTextOfLatestToast());
        chooseFromList(R.id.ll_choose_task_type, null, "商务包车");
        click(R.id.tv_submit);
        assertEquals("请选择出发地！", ShadowToast.getTextOfLatestToast());
        pickStation(R.id.ll_start_station, "科技", "科技园");
        pickStation(R.id.ll_end_station, "机场", "宝安机场");
        click(R.id.tv_submit);
        assertEquals("请选择发车时间！", ShadowToast.getTextOfLatestToast());
        pickTime(R.id.ll_start_time, at(1, 8, 0));
        click(R.id.tv_submit);
        assertEquals("请输入联系人！", ShadowToast.getTextOfLatestToast());
        // A company with one contact fills the contact too, so the next message is about the
        // amount.
        chooseFromList(R.id.ll_company, null, "深圳市海湾旅游有限公司");
        click(R.id.tv_submit);
        assertEquals("请输入订单金额！", ShadowToast.getTextOfLatestToast());
        type(R.id.et_order_amount, "800");
        click(R.id.tv_submit);
        assertEquals("请选择车辆品牌", ShadowToast.getTextOfLatestToast());
        // a vehicle row's type and count need its brand and the times first
        click(child(rows(), 0, R.id.ll_car_type));
        assertEquals("请先选择车辆品牌", ShadowToast.getTextOfLatestToast());
        vehicles(R.id.rv_driver, "宇通", "ZK6122 45座", 1);
        // Turning the rebate switch on makes a salesman required; it is switched off again to move
        // on.
        click(R.id.sw_rebate);
        click(R.id.tv_submit);
        assertEquals("请选择业务员", ShadowToast.getTextOfLatestToast());
        click(R.id.sw_rebate);
        // 地图选点 makes a return address required, and leaving the map picker without a choice keeps
        // it empty.
        click(R.id.rb_choose_location);
        Activity map = d.settle(); // the map picker opened by 地图选点, left without a choice
        AppDriver.click(map.findViewById(R.id.rl_left));
        d.closed(map);
        click(R.id.tv_submit);
        assertEquals("请选择回场地址！", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server, and the form is still open.
        assertTrue(d.server.store().orders.isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void j40_stationSearchInTheCityChangeOfCityAndTheDepotHistory() {
        openForm();
        Activity map = open(sing().findViewById(R.id.ll_start_station));
        // The picker starts in 深圳市.
        assertEquals("深圳市", ((TextView) map.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) map.findViewById(R.id.et_address)).setText("站");
        AppDriver.click(map.findViewById(R.id.tv_search));
        RecyclerView rv = map.findViewById(R.id.rv_address);
        // An always-true predicate makes rowOf wait until the list is not empty and return its
        // first row.
        assertEquals("南山地铁站", ((StationItem) data(rv).get(rowOf(rv, (StationItem s) -> true))).getStationName());
        assertTrue(((RadioButton) map.findViewById(R.id.rb_enterprise)).isChecked());
        // By now the search's loading dialog must have closed.
        loadingClosed();
        AppDriver.click(map.findViewById(R.id.rb_personal));
        // The personal tab replaces the list with another result set, read at once from the
        // adapter.
        assertEquals("深圳北站", ((StationItem) data(rv).get(0)).getStationName());
        // another city: 广东省 > 广州市, whose search finds map places only
        AppDriver.click(map.findViewById(R.id.tv_city));
        Dialog cities = ShadowDialog.getLatestDialog();
        RecyclerView cityList = cities.findViewById(R.id.rv_city_list);
        AppDriver.tapRow(cityList, rowOf(cityList, (com.yz.data.bean.CityBean c) -> c.getName().equals("广东省")));
        AppDriver.tapRow(cityList, rowOf(cityList, (com.yz.data.bean.CityBean c) -> c.getName().equals("广州市")));
        assertEquals("广州市", ((TextView) map.findViewById(R.id.tv_city)).getText().toString());
        AppDriver.click(map.findViewById(R.id.tv_search));
        // The other city's search lands on the personal tab with map places; the wait also needs
        // the first row to match, because the earlier list can still be showing.
        AppDriver.waitUntil("places", () -> ((RadioButton) map.findViewById(R.id.rb_personal)).isChecked()
                && data(rv).size() > 0 && ((StationItem) data(rv).get(0)).getStationName().equals("广州南站"));
        AppDriver.tapRow(rv, 0);
        // A row is chosen by tapping it and then its own submit button; the picker then closes.
        AppDriver.tapChild(rv, 0, R.id.tv_submit);
        d.closed(map);
        assertEquals("广州南站", text(R.id.tv_start_station));

        // the depot address: history first, then the map search
        click(R.id.rb_choose_location);
        Activity depot = d.settle();
        // For the depot address, the first tab is relabeled 历史记录 and lists past addresses.
        assertEquals("历史记录", ((RadioButton) depot.findViewById(R.id.rb_enterprise)).getText().toString());
        RecyclerView hist = depot.findViewById(R.id.rv_address);
        int pos = rowOf(hist, (StationItem s) -> s.getStationName().equals("龙华车场"));
        AppDriver.tapRow(hist, pos);
        AppDriver.tapChild(hist, pos, R.id.tv_submit);
        d.closed(depot);
        assertEquals("龙华车场", text(R.id.tv_back_address));
        // Choosing the depot leaves the start station unchanged.
        assertEquals("广州南站", text(R.id.tv_start_station));
        Activity search = open(sing().findViewById(R.id.ll_back_address));
        EditText where = search.findViewById(R.id.et_address);
        where.setText("世界");
        where.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        RecyclerView found = search.findViewById(R.id.rv_address);
        // The keyboard search finds exactly one place.
        AppDriver.waitUntil("map search", () -> data(found).size() == 1);
        loadingClosed();
        AppDriver.tapRow(found, 0);
        AppDriver.tapChild(found, 0, R.id.tv_submit);
        d.closed(search);
        assertEquals("世界之窗", text(R.id.tv_back_address));
    }

    @Test
    public void j41_pickFromSearchableListsOrTypeANewValue() {
        openForm();
        // a new task type, typed and taken by the keyboard's next key (with nothing typed, a prompt)
        Activity list = open(sing().findViewById(R.id.ll_choose_task_type));
        RecyclerView rv = list.findViewById(R.id.rv_company);
        // The task-type list is loaded once three types are present.
        AppDriver.waitUntil("types", () -> data(rv).size() == 3);
        // Next with an empty box only prompts; the picker stays open.
        imeNext(list);
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.et_company)).setText("包");
        // Typing "包" filters the list to two types.
        AppDriver.waitUntil("filtered", () -> data(rv).size() == 2);
        ((EditText) list.findViewById(R.id.et_company)).setText("会议用车");
        // Next with text that matches no row takes the typed text as a new type and closes the
        // picker.
        imeNext(list);
        d.closed(list);
        assertEquals("会议用车", text(R.id.tv_type));
        // the company's 选择 link opens the company picker; a company with one contact needs no contact link
        Activity companies = open(sing().findViewById(R.id.tv_choose_company));
        assertEquals("选择企业", ((TextView) companies.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView co = companies.findViewById(R.id.rv_company);
        AppDriver.waitUntil("companies", () -> data(co).size() == 2);
        ((EditText) companies.findViewById(R.id.et_company)).setText("海湾");
        AppDriver.waitUntil("filtered", () -> data(co).size() == 1);
        pickRow(companies, "深圳市海湾旅游有限公司");
        assertEquals("深圳市海湾旅游有限公司", text(R.id.tv_an_enterprise_name));
        assertEquals("黄先生", text(R.id.tv_the_contact));
        // The contact link stays hidden for a company with one contact, whose contact is filled in
        // directly.
        assertEquals(View.GONE, sing().findViewById(R.id.tv_choose_contact).getVisibility());
        // a company found by the server from the typed text, its contacts filtered here
        chooseFromList(R.id.ll_company, "腾达", "深圳市腾达科技有限公司");
        assertEquals(View.VISIBLE, sing().findViewById(R.id.tv_choose_contact).getVisibility());
        // The contact list is filtered on the device by the typed "刘".
        chooseFromList(R.id.ll_the_contact, "刘", "刘小姐");
        assertEquals("刘小姐", text(R.id.tv_the_contact));
        assertEquals("13600000002", text(R.id.tv_phone));
        // the salesman: from the list, then a new one typed
        chooseFromList(R.id.rl_task_taker, "孙", "孙丽");
        // Choosing a listed salesman fills the phone too.
        assertEquals("13700000002", text(R.id.et_task_taker_phone));
        Activity takers = open(sing().findViewById(R.id.rl_task_taker));
        ((EditText) takers.findViewById(R.id.et_company)).setText("钱多多");
        // Submitting text that no row matches takes it as a new salesman.
        AppDriver.click(takers.findViewById(R.id.tv_submit));
        d.closed(takers);
        assertEquals("钱多多", text(R.id.tv_task_taker_name));
        // a car brand lists each brand once, its types follow
        Activity brands = open(child(rows(), 0, R.id.ll_car_brand));
        RecyclerView b = brands.findViewById(R.id.rv_company);
        // Three brands, each listed once although several car types share a brand.
        AppDriver.waitUntil("brands", () -> data(b).size() == 3);
        pickRow(brands, "金龙");
        Activity carTypes = open(child(rows(), 0, R.id.ll_car_type));
        // Only the chosen brand's two types are offered.
        assertEquals(2, data(carTypes.findViewById(R.id.rv_company)).size());
        pickRow(carTypes, "XMQ6127 53座");
        // The row shows the type followed by its seat count.
        assertTrue(AppDriver.textsOf(rows()).toString(), AppDriver.textsOf(rows()).contains("XMQ6127 53座 — 53座"));
    }

    @Test
    public void j42_vehicleCountAndADriverAndCarForEachAutoPaired() {
        openForm();
        chooseFromList(R.id.ll_choose_task_type, null, "商务包车");
        pickStation(R.id.ll_start_station, "科技", "科技园");
        pickStation(R.id.ll_end_station, "机场", "宝安机场");
        // the vehicle count needs the times first
        click(child(rows(), 0, R.id.ll_car_count));
        assertEquals("请先选择出发时间！", ShadowToast.getTextOfLatestToast());
        pickTime(R.id.ll_start_time, at(1, 22, 0));
        chooseFromRow(rows(), R.id.ll_car_brand, "宇通");
        chooseFromRow(rows(), R.id.ll_car_type, "ZK6122 45座");
        Activity setting = open(child(rows(), 0, R.id.ll_car_count));
        AppDriver.click(setting.findViewById(R.id.cv_car_count));
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_count)).setText("51");
        AppDriver.click(count.findViewById(R.id.tv_confirm));
        // The count dialog accepts 1 to 50; 51 is refused and the dialog stays open for another
        // value.
        assertEquals("车辆数量只能是1~50", ShadowToast.getTextOfLatestToast());
        ((EditText) count.findViewById(R.id.et_count)).setText("2");
        AppDriver.click(count.findViewById(R.id.tv_confirm));
        RecyclerView cars = setting.findViewById(R.id.rv_driver_car);
        // Lets the new rows bind before their count is read from the adapter.
        AppDriver.idle();
        assertEquals(2, data(cars).size());
        // row 1: a driver, his car follows; row 2: a car, its driver follows
        pickRecommended(open(child(cars, 0, R.id.ll_driver)), (DriverInfoBean x) -> x.getName().equals("张伟"));
        AppDriver.waitUntil("car paired", () -> AppDriver.textsOf(cars).contains("粤B10003"));
        pickRecommended(open(child(cars, 1, R.id.ll_car_no)), (CarInfoBean x) -> x.getNumberPlate().equals("粤B10001"));
        AppDriver.waitUntil("driver paired", () -> AppDriver.textsOf(cars).contains("王建国"));
        // rl_right confirms the setting screen and returns the rows to the form.
        AppDriver.click(setting.findViewById(R.id.rl_right));
        d.closed(setting);
        assertTrue(AppDriver.textsOf(rows()).contains("2"));
        personalCustomer("吴先生", "13500000003");
        type(R.id.et_order_amount, "900");
        submit("加单成功！");

        List<Store.Task> tasks = tasksOf("科技园-宝安机场");
        assertEquals(2, tasks.size());
        // Tasks follow the row order: row 0 holds 张伟 with 粤B10003, row 1 holds 王建国 with 粤B10001;
        // the ids are the stub store's.
        assertEquals("d3", tasks.get(0).driverId);
        assertEquals("c3", tasks.get(0).vehicleId);
        assertEquals("d1", tasks.get(1).driverId);
        assertEquals("c1", tasks.get(1).vehicleId);
        // A task with both a driver and a car is saved with status "2".
        assertEquals("2", tasks.get(1).scheduledStatus);
    }

    @Test
    public void j43_theDriverWhoCollectsThePayment() {
        openForm();
        chooseFromList(R.id.ll_choose_task_type, null, "商务包车");
        pickStation(R.id.ll_start_station, "科技", "科技园");
        pickStation(R.id.ll_end_station, "机场", "宝安机场");
        pickTime(R.id.ll_start_time, at(1, 22, 0));
        // The first row gets one vehicle with 张伟; a second row is added and given 刘洋.
        vehicles(R.id.rv_driver, "宇通", "ZK6122 45座", 1, "张伟");
        click(R.id.iv_add_driver_car);
        RecyclerView rows = rows();
        chooseFromRow(rows, R.id.ll_car_brand, "金龙", 1);
        chooseFromRow(rows, R.id.ll_car_type, "XMQ6127 53座", 1);
        setVehicles(child(rows, 1, R.id.ll_car_count), 1, "刘洋");
        click(R.id.rb_driver_collecting);
        // Driver collecting defaults to the first row's driver.
        assertEquals("张伟", text(R.id.tv_collecting_driver));
        Activity pick = open(sing().findViewById(R.id.tv_collecting_driver));
        RecyclerView rv = pick.findViewById(R.id.rv_recommended);
        // The collecting-driver picker offers only the two drivers on the order, and the box
        // filters them by name.
        AppDriver.waitUntil("drivers", () -> data(rv).size() == 2);
        ((EditText) pick.findViewById(R.id.et_plat_number)).setText("刘");
        AppDriver.waitUntil("filtered", () -> data(rv).size() == 1);
        AppDriver.idle();
        AppDriver.tapRow(rv, 0);
        d.closed(pick);
        assertEquals("刘洋", text(R.id.tv_collecting_driver));
        personalCustomer("郑先生", "13500000004");
        type(R.id.et_order_amount, "900");
        submit("加单成功！");
        // The order stores the collecting driver's id, and payType "4" for this payment mode.
        assertEquals("d4", lastOrder().get("recDriverId"));
        assertEquals("4", lastOrder().get("payType"));
    }

    @Test
    public void j44_addACarToARouteOnADate() {
        openForm();
        View car = car();
        AppDriver.click(car.findViewById(R.id.tv_task_type));
        // The task type cannot be chosen before the date.
        assertEquals("请先选择任务日期", ShadowToast.getTextOfLatestToast());
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Only the date part is used here; the field shows the date alone.
        pickTime(car.findViewById(R.id.tv_time_choose), at(1, 0, 0));
        assertEquals(tomorrow, ((TextView) car.findViewById(R.id.tv_time_choose)).getText().toString());
        Activity tasks = open(car.findViewById(R.id.tv_task_type));
        RecyclerView types = tasks.findViewById(R.id.rv_task_type), names = tasks.findViewById(R.id.rv_task_name);
        AppDriver.tapRow(types, rowOf(types, (com.yz.data.bean.RouteTypeBean t) -> t.getRouteTypeName().equals("通勤班车")));
        // Tapping a type loads its routes: two for 通勤班车.
        AppDriver.waitUntil("routes", () -> data(names).size() == 2);
        AppDriver.tapRow(names, rowOf(names, (com.yz.data.bean.TaskRouteNameBean n) -> n.getRouteName().equals("通勤1号线")));
        d.closed(tasks);
        assertEquals("通勤班车", ((TextView) car.findViewById(R.id.tv_task_type)).getText().toString());
        assertEquals("通勤1号线", ((TextView) car.findViewById(R.id.tv_task_name)).getText().toString());
        RecyclerView shifts = car.findViewById(R.id.rv_shift);
        AppDriver.waitUntil("shifts", () -> data(shifts).size() > 0);
        AppDriver.idle();
        // The first shift row shows its start time as its first text.
        assertEquals(((com.yz.data.bean.ShiftBean) data(shifts).get(0)).getStartTime(), AppDriver.textsOf(shifts.getChildAt(0)).get(0));
        AppDriver.click(car.findViewById(R.id.tv_add_car));
        // Adding needs both the hour and the minute of the shift.
        assertEquals("请输入完整的班次时间", ShadowToast.getTextOfLatestToast());
        ((EditText) car.findViewById(R.id.et_hours)).setText("09");
        ((EditText) car.findViewById(R.id.et_minute)).setText("15");
        pickRecommended(open(car.findViewById(R.id.rl_choose_car)), (CarInfoBean x) -> x.getNumberPlate().equals("粤B10014"));
        // Choosing the car fills its driver, which arrives asynchronously.
        AppDriver.waitUntil("driver paired", () -> ((TextView) car.findViewById(R.id.tv_driver_name)).length() > 0);
        assertEquals("杨帆", ((TextView) car.findViewById(R.id.tv_driver_name)).getText().toString());
        // the driver list puts the chosen car's own driver first
        Activity drivers = open(car.findViewById(R.id.rl_choose_driver));
        RecyclerView rv = drivers.findViewById(R.id.rv_recommended);
        // Used only to wait until the driver list has loaded; the index it returns is not needed.
        rowOf(rv, (DriverInfoBean x) -> true);
        assertEquals("杨帆", ((DriverInfoBean) data(rv).get(0)).getName());
        pickRecommended(drivers, (DriverInfoBean x) -> x.getName().equals("杨帆"));
        AppDriver.click(car.findViewById(R.id.tv_add_car));
        // A successful add finishes the screen; the new task is the last one in the store.
        AppDriver.waitUntil("added", () -> form.isFinishing());
        assertEquals("加车成功", ShadowToast.getTextOfLatestToast());
        synchronized (d.server.store()) {
            Store s = d.server.store();
            Store.Task t = s.tasks.get(s.tasks.size() - 1);
            assertEquals("r1", t.routeId);
            assertEquals(tomorrow, t.saleDate);
            assertEquals("09:15", t.startTime);
            assertEquals("c14", t.vehicleId);
            assertEquals("d14", t.driverId);
        }
    }

    @Test
    public void j45_taskTypeThenItsRouteSearchedByTypeName() {
        openForm();
        View car = car();
        pickTime(car.findViewById(R.id.tv_time_choose), at(1, 0, 0));
        Activity tasks = open(car.findViewById(R.id.tv_task_name));
        RecyclerView types = tasks.findViewById(R.id.rv_task_type), names = tasks.findViewById(R.id.rv_task_name);
        // All six types are loaded before the search.
        AppDriver.waitUntil("types", () -> data(types).size() == 6);
        EditText search = tasks.findViewById(R.id.et_plat_number);
        search.setText("包车");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search by type name leaves two types.
        AppDriver.waitUntil("searched", () -> data(types).size() == 2);
        d.settle(); // the route request that follows the search answers before the user taps a type
        AppDriver.tapRow(types, rowOf(types, (com.yz.data.bean.RouteTypeBean t) -> t.getRouteTypeName().equals("旅游包车")));
        // Both the count and the route name are waited on, so an earlier route list cannot pass
        // the check.
        AppDriver.waitUntil("routes of the second", () -> data(names).size() == 1
                && ((com.yz.data.bean.TaskRouteNameBean) data(names).get(0)).getRouteName().equals("大梅沙一日游包车"));
        AppDriver.tapRow(names, 0);
        d.closed(tasks);
        assertEquals("旅游包车", ((TextView) car.findViewById(R.id.tv_task_type)).getText().toString());
        assertEquals("大梅沙一日游包车", ((TextView) car.findViewById(R.id.tv_task_name)).getText().toString());
        // opened again, the choice is marked
        Activity again = open(car.findViewById(R.id.tv_task_name));
        RecyclerView names2 = again.findViewById(R.id.rv_task_name);
        // Reopened, the picker marks the chosen route in its first row.
        AppDriver.waitUntil("marked", () -> data(names2).size() > 0
                && ((com.yz.data.bean.TaskRouteNameBean) data(names2).get(0)).isChose());
    }

    // ---- the add screen

    private void openForm() {
        // A fresh driver per test: it grants permissions, logs in through the launcher, then opens
        // the add screen, and settle returns the screen now in front.
        d = new AppDriver().grantPermissions();
        home = d.loginFromLauncher();
        AppDriver.click(home.findViewById(R.id.btn_add_car));
        form = d.settle();
    }

    private View sing() {
        // The order form's root view; text, type and click look only inside it.
        return fragment(AddSingFragment.class).getView();
    }

    private View car() {
        return fragment(AddCarFragment.class).getView();
    }

    /**
     * Returns the first fragment of the given class on the add screen, or fails the test when
     * there is none.
     */
    private Fragment fragment(Class<?> type) {
        for (Fragment f : ((AppCompatActivity) form).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f;
        throw new AssertionError(type);
    }

    /**
     * The order form's outbound vehicle rows.
     */
    private RecyclerView rows() {
        return sing().findViewById(R.id.rv_driver);
    }

    private String text(int id) {
        return ((TextView) sing().findViewById(id)).getText().toString();
    }

    private void type(int id, String s) {
        ((EditText) sing().findViewById(id)).setText(s);
    }

    private void click(int id) {
        AppDriver.click(sing().findViewById(id));
    }

    private static void click(View v) {
        AppDriver.click(v);
    }

    private void submit(String toast) {
        click(R.id.tv_submit);
        // The wait's label includes the latest toast, so a submit that never finishes reports the
        // validation message shown.
        AppDriver.waitUntil("submitted " + ShadowToast.getTextOfLatestToast(), () -> form.isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        d.closed(form);
    }

    private static LocalDateTime at(int days, int hour, int minute) {
        // A date `days` from today at the given time, used both to set the wheels and to build the
        // expected texts.
        return LocalDate.now().plusDays(days).atTime(hour, minute);
    }

    private Map<String, Object> lastOrder() {
        // Locks the store as the other store readers do; this fails with an index error when no
        // order was stored.
        synchronized (d.server.store()) {
            List<Map<String, Object>> orders = d.server.store().orders;
            return orders.get(orders.size() - 1);
        }
    }

    private List<Store.Task> tasksOf(String routeName) {
        List<Store.Task> out = new ArrayList<>();
        synchronized (d.server.store()) {
            Store s = d.server.store();
            // Matches by route name through the store's route lookup, keeping the store's task
            // order, which the tests rely on for index checks.
            for (Store.Task t : s.tasks) if (s.route(t.routeId).routeName.equals(routeName)) out.add(t);
        }
        return out;
    }

    /** the personal customer: a contact typed in the contact list, and the phone */
    private void personalCustomer(String name, String phone) {
        // The personal tab makes the contact picker take a typed name; submitting it closes the
        // picker, and the phone is then typed into the form.
        click(R.id.rb_personal);
        Activity list = open(sing().findViewById(R.id.ll_the_contact));
        ((EditText) list.findViewById(R.id.et_company)).setText(name);
        AppDriver.click(list.findViewById(R.id.tv_submit));
        d.closed(list);
        type(R.id.tv_phone, phone);
    }

    /** a vehicle row: brand, type, then the count of vehicles with these drivers (each one's car auto-paired) */
    private void vehicles(int list, String brand, String type, int count, String... drivers) {
        // Fills row 0 of the given list: brand, then type, then the count and drivers on the
        // setting screen.
        RecyclerView rows = sing().findViewById(list);
        chooseFromRow(rows, R.id.ll_car_brand, brand);
        chooseFromRow(rows, R.id.ll_car_type, type);
        setVehicles(child(rows, 0, R.id.ll_car_count), count, drivers);
    }

    /** CarsettingActivity: the count, a driver for the first rows (their cars auto-paired), 确定 */
    private void setVehicles(View trigger, int n, String... drivers) {
        // Sets the count through the dialog; only the first drivers.length rows get a driver, and
        // each waits until its row shows the paired car number before the next.
        Activity setting = open(trigger);
        AppDriver.click(setting.findViewById(R.id.cv_car_count));
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.et_count)).setText(String.valueOf(n));
        AppDriver.click(count.findViewById(R.id.tv_confirm));
        RecyclerView cars = setting.findViewById(R.id.rv_driver_car);
        for (int i = 0; i < drivers.length; i++) {
            String name = drivers[i];
            pickRecommended(open(child(cars, i, R.id.ll_driver)), (DriverInfoBean x) -> x.getName().equals(name));
            int row = i;
            AppDriver.waitUntil("car paired", () -> ((TextView) child(cars, row, R.id.tv_car_no)).length() > 0);
        }
        AppDriver.click(setting.findViewById(R.id.rl_right));
        d.closed(setting);
    }

    /** ChooseCarOrDriverActivity: tap the recommended row */
    private <T> void pickRecommended(Activity pick, Predicate<T> which) {
        // The predicate's type must match the list's item type, or the unchecked cast in rowOf
        // fails when it is tested.
        RecyclerView rv = pick.findViewById(R.id.rv_recommended);
        AppDriver.tapRow(rv, rowOf(rv, which));
        d.closed(pick);
    }

    /** ChooseCompanyActivity from a form row: type into the search box (or not), tap the row showing `row` */
    private void chooseFromList(int trigger, String search, String row) {
        // A null search leaves the box untouched and picks from the full list.
        Activity list = open(sing().findViewById(trigger));
        if (search != null) ((EditText) list.findViewById(R.id.et_company)).setText(search);
        pickRow(list, row);
    }

    private void chooseFromRow(RecyclerView rows, int id, String row) {
        // Uses row 0 of the list.
        chooseFromRow(rows, id, row, 0);
    }

    private void chooseFromRow(RecyclerView rows, int id, String row, int pos) {
        pickRow(open(child(rows, pos, id)), row);
    }

    /** the keyboard's next key in the picker's search box */
    private static void imeNext(Activity list) {
        EditText et = list.findViewById(R.id.et_company);
        // Checks that the search box's IME action is Next before firing it, masking off the other
        // flags.
        assertEquals(EditorInfo.IME_ACTION_NEXT, et.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        et.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        AppDriver.idle();
    }

    private void pickRow(Activity list, String row) {
        RecyclerView rv = list.findViewById(R.id.rv_company);
        AppDriver.waitUntil(row, () -> {
            // Matches text in the laid-out child views, not the adapter data, so the row must be
            // on screen.
            for (int i = 0; i < rv.getChildCount(); i++) if (AppDriver.textsOf(rv.getChildAt(i)).contains(row)) return true;
            return false;
        });
        // Ten idle passes let late answers to earlier keystrokes replace the list before the row
        // is looked up again.
        for (int i = 0; i < 10; i++) AppDriver.idle(); // answers to earlier keystrokes
        for (int i = 0; i < rv.getChildCount(); i++)
            if (AppDriver.textsOf(rv.getChildAt(i)).contains(row)) {
                // Converts the child index to its adapter position for the tap; the loop stops at
                // the first matching child.
                AppDriver.tapRow(rv, rv.getChildAdapterPosition(rv.getChildAt(i)));
                break;
            }
        d.closed(list);
    }

    /** ChooseAddressActivity: search the city for `query`, tap the row `name` and its confirm button */
    private void pickStation(int trigger, String query, String name) {
        Activity map = open(sing().findViewById(trigger));
        ((EditText) map.findViewById(R.id.et_address)).setText(query);
        AppDriver.click(map.findViewById(R.id.tv_search));
        RecyclerView rv = map.findViewById(R.id.rv_address);
        // Waits for the search results and finds the named station by its data, not by its view.
        int pos = rowOf(rv, (StationItem s) -> s.getStationName().equals(name));
        AppDriver.tapRow(rv, pos);
        AppDriver.tapChild(rv, pos, R.id.tv_submit);
        d.closed(map);
    }

    private void pickTime(int trigger, LocalDateTime t) {
        pickTime(sing().findViewById(trigger), t);
    }

    /** the date (and time) wheels: set them and confirm */
    private static void pickTime(View trigger, LocalDateTime t) {
        AppDriver.click(trigger);
        Dialog dlg = ShadowDialog.getLatestDialog();
        // Sets the year, month (1–12 from getMonthValue), day, hour and minute wheels in that
        // order, then confirms.
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min};
        int[] values = {t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute()};
        for (int i = 0; i < ids.length; i++) ((NumberPicker) dlg.findViewById(ids[i])).setValue(values[i]);
        AppDriver.click(dlg.findViewById(R.id.tv_confirm));
    }

    // ---- screens and lists

    private Activity open(View trigger) {
        // Clicks, then lets the app settle and returns the screen it opened.
        AppDriver.click(trigger);
        return d.settle();
    }

    /** the texts of every row of the task lists shown, scrolled through as a user looking further down would */
    private static void scrollTaskLists(View view, Activity screen, List<String> shown) {
        // Walks the view tree depth first; only shown lists with a TaskListAdapter are scrolled,
        // and after each step every text on the screen is added.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() instanceof TaskListAdapter) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppDriver.idle();
                shown.addAll(AppDriver.texts(screen));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scrollTaskLists(((ViewGroup) view).getChildAt(i), screen, shown);
        }
    }

    /** the search's loading dialog (the latest one shown) has closed with its answer */
    private static void loadingClosed() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is another kind, which happens when a newer dialog opened
        // after the search.
        assertTrue(latest instanceof LoadDialog);
        assertFalse("loading dialog still showing", latest.isShowing());
    }

    private static List<?> data(RecyclerView rv) {
        // Reads the adapter's item list, so rows not laid out are included.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static <T> int rowOf(RecyclerView rv, Predicate<T> which) {
        // A one-element array lets the lambda store the index it finds.
        int[] found = {-1};
        AppDriver.waitUntil("row", () -> {
            List<?> data = data(rv);
            for (int i = 0; i < data.size(); i++)
                if (which.test((T) data.get(i))) {
                    found[0] = i;
                    return true;
                }
            return false;
        });
        // Lets the matched row lay out before callers tap it.
        AppDriver.idle();
        return found[0];
    }

    private static View child(RecyclerView rv, int pos, int id) {
        // Idles first so the row is laid out; findViewByPosition returns null for a position that
        // is not laid out.
        AppDriver.idle();
        return rv.getLayoutManager().findViewByPosition(pos).findViewById(id);
    }
}

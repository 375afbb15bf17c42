/*
 * Presenter for a screen that re-plans the driver and vehicle of every shift on a given sale date.
 * getParameter must run first: it stores the search criteria that getData, checkData and getDate
 * read. getData loads routes with their shifts into routeAllBeans and hands that list to the view.
 * The user then edits single shifts through chooseCar/chooseDriver and the set*InfoBean callbacks,
 * or edits chosen routes in bulk in manage mode. submitUpdate validates the shifts with checkData
 * and sends them back with resetScheduleAll.
 */
package com.tellalin.saas.dispatch.ui.activity.againscheduling;

import android.Manifest;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.SchduleAllBean;
import com.yz.data.bean.ScheduleRouteAllBean;
import com.yz.data.bean.ScheduleShiftBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.bean.event.EventSupportSuccess;
import com.yz.data.bean.event.EventsearchBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.manage.DriverCarManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 重排Activity p
 */
public class AgainSchedulingPresenter extends BasePresenter<AgainSchedulingContract.View>
        implements AgainSchedulingContract.Presenter {

    /**
     * Search criteria from getParameter; getData and checkData dereference it without a null
     * check, so getParameter must be called before them.
     */
    private EventsearchBean eventsearchBean;
    /**
     * Routes, each holding its shift list; replaced wholesale by the getData response, and the
     * same list object is passed to the view through setRvData.
     */
    private List<ScheduleRouteAllBean> routeAllBeans = new ArrayList<>();

    /**
     * Select-all state; flipped by isChooseAll() and recomputed from the route flags by
     * onItemClick.
     */
    private boolean isChooseAll;
    /**
     * Manage mode; starts false, only getChooseIds works in it, and it decides whether
     * submitUpdate sends chosen routes or all routes.
     */
    private boolean isManager;
    /**
     * carVal/carPosition are the route index and shift index that setCarInfoBean writes to; they
     * stay valid only while routeAllBeans is not reloaded.
     */
    private int carVal;
    private int carPosition;
    /**
     * driverVal/driverPosition play the same role for setDriverInfoBean; chooseCar and
     * chooseDriver set both pairs to the same shift.
     */
    private int driverVal;
    private int driverPosition;

    AgainSchedulingPresenter(AgainSchedulingContract.View view) {
        super(view);
    }

    @Override
    public void getParameter(EventsearchBean eventsearchBean) {
        // The view is put in the non-manage state here, matching the initial false value of
        // isManager.
        this.eventsearchBean = eventsearchBean;
        mView.isNotManager();
    }

    @Override
    public String getDate() {
        // Returns an empty string until getParameter has stored the criteria.
        return eventsearchBean != null ? eventsearchBean.getSaleDate() : "";
    }

    @Override
    public void isManager() {
        // Each call flips the mode; the first call enters manage mode and sets the button label to
        // the cancel text, the next call restores the manage label.
        isManager = !isManager;
        if (isManager) {
            mView.setState("取消");
            mView.isManager();
        } else {
            mView.setState("管理");
            mView.isNotManager();
        }
    }

    @Override
    public void chooseCar(int val, int position) {
        // Both index pairs are set so that a car chosen now, and any driver fetched automatically
        // afterwards, land on the same shift.
        carVal = val;
        carPosition = position;

        driverVal = val;
        driverPosition = position;

        // Posted as a sticky event before intentChoose, so the picker screen can still receive it
        // after it starts and registers.
        ChooseView event = new ChooseView(ChooseView.car);
        event.setScheduledId(routeAllBeans.get(val).getScheduledList().get(position).getId());
        //座位数
        event.setSeatNumber(routeAllBeans.get(val).getScheduledList().get(position).getSeatNumber());
        // Start time is the two strings joined, e.g. startHour "08" and startMine "30" give
        // "0830".
        event.setStartTime(routeAllBeans.get(val).getScheduledList().get(position).startHour + routeAllBeans.get(val).getScheduledList().get(position).startMine);
        //用于区分全部班次或者
        event.setAllSchedule(false);
        //如果该班次有司机
        if (!TextUtils.isEmpty(routeAllBeans.get(val).getScheduledList().get(position).getDriverId()))
            event.setDriverId(routeAllBeans.get(val).getScheduledList().get(position).getDriverId());
        EventBusUtils.postSticky(event);
        mView.intentChoose();
    }

    @Override
    public void chooseDriver(int val, int position) {
        driverVal = val;
        driverPosition = position;

        carVal = val;
        carPosition = position;

        ChooseView event = new ChooseView(ChooseView.drive);
        event.setScheduledId(routeAllBeans.get(val).getScheduledList().get(position).getId());
        //用于区分全部班次或者
        event.setAllSchedule(false);
        // The driver request carries the shift's check type instead of the seat count sent for a
        // car.
        event.setCheckTypeId(routeAllBeans.get(val).getScheduledList().get(position).getCheckTypeId());
        event.setStartTime(routeAllBeans.get(val).getScheduledList().get(position).startHour + routeAllBeans.get(val).getScheduledList().get(position).startMine);
        //如果该班次有车辆
        if (!TextUtils.isEmpty(routeAllBeans.get(val).getScheduledList().get(position).getVehicleId()))
            event.setVehicleId(routeAllBeans.get(val).getScheduledList().get(position).getVehicleId());
        EventBusUtils.postSticky(event);
        mView.intentChoose();
    }

    /**
     * Writes the chosen car onto the shift at carVal/carPosition and updates its status. Status
     * "5" becomes "" with all red flags off, status "6" becomes "4" with only the car flag off,
     * and any other status is left unchanged. If the shift still has no driver name, a matching
     * driver is requested and applied through setDriverInfoBean. Because vehicleId is set first,
     * that chained call finds a vehicle on the same shift and does not request a car back.
     */
    @Override
    public void setCarInfoBean(CarInfoBean carBean) {
        //显示车辆左侧的删除
        routeAllBeans.get(carVal).getScheduledList().get(carPosition).setShowDelCar(true);

        //显示车辆
        routeAllBeans.get(carVal).getScheduledList().get(carPosition).setVehicleNumberPlate(carBean.getNumberPlate());
        routeAllBeans.get(carVal).getScheduledList().get(carPosition).setVehicleId(carBean.getId());

        //5：车辆异常 6：车和司机异常
        if ("5".equals(routeAllBeans.get(carVal).getScheduledList().get(carPosition).getClassesStatus())) {
            //司机和车辆全部正常，去掉班次异常状态
            routeAllBeans.get(carVal).getScheduledList().get(carPosition).setClassesStatus("");
            routeAllBeans.get(carVal).getScheduledList().get(carPosition).setShowCarRed(false);
            routeAllBeans.get(carVal).getScheduledList().get(carPosition).setShowRed(false);
        } else if ("6".equals(routeAllBeans.get(carVal).getScheduledList().get(carPosition).getClassesStatus())) {
            //异常变为司机异常
            routeAllBeans.get(carVal).getScheduledList().get(carPosition).setClassesStatus("4");
            routeAllBeans.get(carVal).getScheduledList().get(carPosition).setShowCarRed(false);
        }

        //如果绑定车辆后没有司机，接口动态获取司机
        if (TextUtils.isEmpty(routeAllBeans.get(carVal).getScheduledList().get(carPosition).getDriverName())) {
            Map<String, Object> map = new HashMap<>();
            map.put("scheduledId", routeAllBeans.get(carVal).getScheduledList().get(carPosition).getId());
            // Start time comes from the driver indexes, which point at the same shift as the car
            // indexes after chooseCar or chooseDriver.
            map.put("startTime", routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).startHour + routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).startMine);
            map.put("checkTypeId", routeAllBeans.get(carVal).getScheduledList().get(carPosition).getCheckTypeId());
            //车辆id
            map.put("vehicleId", carBean.getId());

            // Only onDriver and onLogin matter here: a returned driver is applied to the current
            // shift, and a login callback sends the user to the login screen.
            DriverCarManage.getDriver(map, new DriverCarManage.onDataResult() {

                @Override
                public void onCar(CarInfoBean data) {

                }

                @Override
                public void onDriver(DriverInfoBean data) {
                    setDriverInfoBean(data);
                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }
            });
        }

    }

    /**
     * Mirror of setCarInfoBean for the driver. Status "4" becomes "" with all red flags off,
     * status "6" becomes "5" with the driver flag off. If the shift has no vehicleId yet, a car
     * matching seat count, driver and start time is fetched and passed to setCarInfoBean. The
     * driver name set here stops that call from requesting a driver again, provided the name is
     * non-empty.
     */
    @Override
    public void setDriverInfoBean(DriverInfoBean driverBean) {
        //显示司机左侧删除图标
        routeAllBeans.get(carVal).getScheduledList().get(carPosition).setShowDelDriver(true);

        // Driver fields are written at driverVal/driverPosition, while the delete icon above uses
        // the car indexes; both pairs hold the same values after chooseCar or chooseDriver.
        routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setDriverPhone(driverBean.getPhone());
        routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setDriverName(driverBean.getName());
        routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setDriverId(driverBean.getId());

        //4：司机异常 6：车和司机异常
        if ("4".equals(routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).getClassesStatus())) {
            //司机和车辆全部正常，去掉班次异常状态
            routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setClassesStatus("");
            routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setShowDriverRed(false);
            routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setShowRed(false);
        } else if ("6".equals(routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).getClassesStatus())) {
            //异常变为车辆异常
            routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setClassesStatus("5");
            routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).setShowDriverRed(false);
        }

        //如果绑定司机后没有车辆，接口动态获取车
        if (TextUtils.isEmpty(routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).getVehicleId())) {
            Map<String, Object> map = new HashMap<>();
            map.put("scheduledId", routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).getId());
            map.put("seatNumber", routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).getSeatNumber());
            map.put("driverId", driverBean.getId());
            map.put("startTime", routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).startHour + routeAllBeans.get(driverVal).getScheduledList().get(driverPosition).startMine);

            // Only onCar is used; onDriver is empty because this request asks for a car.
            DriverCarManage.getCar(map, new DriverCarManage.onDataResult() {
                @Override
                public void onCar(CarInfoBean data) {
                    setCarInfoBean(data);
                }

                @Override
                public void onDriver(DriverInfoBean data) {

                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }
            });
        }
    }

    /**
     * Makes a single request, page 1 with up to 3000 rows; no further pages are requested.
     */
    @Override
    public void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", eventsearchBean.getType());
        map.put("businessType", eventsearchBean.getBusinessType());
        map.put("searchId", eventsearchBean.getSearch_id());
        map.put("saleDate", eventsearchBean.getSaleDate());
        map.put("page", 1);
        map.put("rows", 3000);

        compositeSubscription.add(HttpMethods.getInStance()
                .getScheduleAll(map)
                .subscribe(new CustomObserver<SchduleAllBean>() {
                    @Override
                    protected void handleData(SchduleAllBean allBean) {
                        // On a usable response the field is pointed at the new list, so index
                        // pairs saved earlier may no longer match it.
                        if (allBean != null && allBean.getList() != null) {
                            routeAllBeans = allBean.getList();
                            for (ScheduleRouteAllBean route : routeAllBeans) {
                                for (ScheduleShiftBean shift : route.getScheduledList()) {
                                    //仅调用时间字段的getter，不使用返回值
                                    shift.getMine();
                                    shift.getHour();
                                    shift.getStartHour();
                                    shift.getStartMine();
                                }
                            }
                        } else {
                            // With no data, the current list is emptied in place rather than
                            // replaced.
                            routeAllBeans.clear();
                        }
                        // The empty or non-empty state is set before the list is pushed to the
                        // view.
                        if (routeAllBeans.size() > 0) {
                            mView.haveData();
                        } else {
                            mView.notHaveData();
                        }
                        mView.setRvData(routeAllBeans);

                    }

                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                    }

                    // An expired login shows the message and then navigates to login.
                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                }));
    }

    /**
     * In manage mode, collects the id and start time of every shift in the chosen routes and
     * builds a route label. It decides isCar, which is true only if no chosen route has
     * businessType "3" and every collected shift matches the reference seat count. Outside manage
     * mode it only shows a toast.
     */
    @Override
    public void getChooseIds() {
        List<String> strings = new ArrayList<>();
        List<String> times = new ArrayList<>();

        if (isManager) {
            // Reads the first shift of the first route whether or not it is chosen, when there is
            // one; otherwise the first chosen shift is used. Its seat count is the reference value.
            boolean hasSeatNumber = !routeAllBeans.isEmpty() && !routeAllBeans.get(0).getScheduledList().isEmpty();
            int seatNumber = hasSeatNumber ? routeAllBeans.get(0).getScheduledList().get(0).getSeatNumber() : 0;
            String text = "";
            boolean isCar = true;
            for (ScheduleRouteAllBean schedule : routeAllBeans) {
                if (schedule.isChoose()) {
                    // The label keeps a trailing slash, e.g. routes A and B give "A/B/".
                    text += schedule.getRouteName() + "/";
                    if ("3".equals(schedule.getBusinessType())) {
                        isCar = false;
                    }
                    for (ScheduleShiftBean shift : schedule.getScheduledList()) {
                        if (!hasSeatNumber) {
                            seatNumber = shift.getSeatNumber();
                            hasSeatNumber = true;
                        }
                        times.add(shift.startHour + shift.startMine);
                        // Example: reference 45 with shifts of 45 and 33 seats sets isCar false;
                        // shifts of 45 and 45 leave it true.
                        if (seatNumber != shift.getSeatNumber())
                            isCar = false;
                        strings.add(shift.getId());
                    }
                }
            }
            // The label stays empty only when no route is chosen, and then no dialog is shown.
            if (text.equals("")) {
                mView.showToast("请选择任务！");
                return;
            }
            // strings and times are filled together, so the same index refers to the same shift.
            mView.showDialog(strings, times, text, isCar, seatNumber);
        } else {
            mView.showToast("不能编辑！");
        }
    }

    @Override
    public void getCallPhonePermission(final String tell) {
        // An empty number stops here, before any permission check.
        if (TextUtils.isEmpty(tell)) {
            mView.showToast("暂无该司机联系方式！");
            return;
        }
        // Without CALL_PHONE the permission is requested at runtime; haveCallPhonePermission runs
        // only on grant, and a denial shows a toast instead.
        if (!AndPermission.hasPermissions(mView.getContext(), Manifest.permission.CALL_PHONE)) {
            AndPermission.with(mView.getContext()).runtime().permission(Manifest.permission.CALL_PHONE).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    mView.haveCallPhonePermission(tell);
                }
            }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    mView.showToast("拒绝该权限无法拨打电话，请到设置中开启权限！");
                }
            }).start();
        } else {
            mView.haveCallPhonePermission(tell);
        }
    }

    /**
     * Writes one driver, and the car when carBean is non-null, onto every shift of every chosen
     * route. driverBean is dereferenced directly, so it must not be null. Unlike the single-shift
     * setters, this changes no status or red flags and starts no automatic lookups.
     */
    @Override
    public void setDatas(DriverInfoBean driverBean, CarInfoBean carBean) {
        for (ScheduleRouteAllBean schedule : routeAllBeans) {
            if (schedule.isChoose()) {
                for (ScheduleShiftBean shift : schedule.getScheduledList()) {
                    shift.setDriverId(driverBean.getId());
                    shift.setDriverName(driverBean.getName());
                    shift.setDriverPhone(driverBean.getPhone());
                    if (carBean != null) {
                        shift.setVehicleNumberPlate(carBean.getNumberPlate());
                        shift.setVehicleId(carBean.getId());
                    }

                }
            }
        }
    }

    @Override
    public void isChooseAll() {
        // Toggles, then sets every route's flag to match; the list is re-sent so the checkboxes
        // redraw.
        isChooseAll = !isChooseAll;
        if (isChooseAll) {
            mView.isChooseAll();
            for (ScheduleRouteAllBean prentBean : routeAllBeans) {
                prentBean.setChoose(true);
            }
        } else {
            for (ScheduleRouteAllBean prentBean : routeAllBeans) {
                prentBean.setChoose(false);
            }
            mView.isNotChooseAll();
        }
        mView.setRvData(routeAllBeans);
    }

    @Override
    public void onItemClick() {
        // isChoose ends true when any route is unchosen. An empty list leaves it false, which
        // selects the select-all state.
        boolean isChoose = false;
        for (ScheduleRouteAllBean routeAllBean : routeAllBeans) {
            if (!routeAllBean.isChoose())
                isChoose = true;
        }
        if (isChoose) {
            isChooseAll = false;
            mView.isNotChooseAll();
        } else {
            isChooseAll = true;
            mView.isChooseAll();
        }
    }

    /**
     * In manage mode, validates only chosen routes in list order and sends those; otherwise
     * validates every route and sends the whole list. The first shift that fails stops the loop,
     * and checkData shows its own toast.
     */
    @Override
    public void submitUpdate() {
        List<ScheduleRouteAllBean> updateBeans = new ArrayList<>();
        boolean isUpdate = true;
        if (isManager) {
            for (ScheduleRouteAllBean schedule : routeAllBeans) {
                if (schedule.isChoose()) {
                    // checkData also rewrites time and status fields on each shift that passes, so
                    // routes checked before a failure are modified even though nothing is sent.
                    isUpdate = checkData(schedule.getScheduledList());
                    if (!isUpdate) {
                        break;
                    }
                    updateBeans.add(schedule);
                }
            }
            // isUpdate is part of the test so that a validation failure, which already showed a
            // toast, does not also show the empty-selection toast.
            if (isUpdate && updateBeans.isEmpty()) {
                mView.showToast("请选择任务！");
                return;
            }
        } else {
            isUpdate = true;
            for (ScheduleRouteAllBean schedule1 : routeAllBeans) {
                if (!checkData(schedule1.getScheduledList())) {
                    isUpdate = false;
                    break;
                }
            }
            // The same list object is sent, not a copy.
            updateBeans = routeAllBeans;
        }

        if (isUpdate) {
            compositeSubscription.add(HttpMethods.getInStance()
                    .resetScheduleAll(updateBeans)
                    .subscribe(new CustomObserver<String>() {
                        @Override
                        protected void handleData(String s) {
                            onResetSuccess(s);
                        }

                        // On success a toast is shown, a sticky EventSupportSuccess is posted for
                        // other screens, and the view closes.
                        protected void onResetSuccess(String msg) {
                            mView.showToast("重排成功");
                            EventBusUtils.postSticky(new EventSupportSuccess());
                            mView.onFinsh();
                        }

                        @Override
                        protected void showError(String msg) {
                            mView.showToast(msg);
                        }

                        @Override
                        protected void handleLoginExpired(String msg) {
                            mView.showToast(msg);
                            mView.intentLogin();
                        }
                    }));
        }
    }

    /**
     * Checks shifts in order and returns false at the first that fails, after showing a toast; an
     * empty list returns true. A driver-abnormal status ("4" or "6") blocks when the search type
     * is "3" and the shift's driver is the searched one. A vehicle-abnormal status ("5" or "6")
     * blocks when the type is "2" and the vehicle is the searched one. After that, driver name,
     * plate, and a two-character start hour and minute are required.
     */
    private boolean checkData(List<ScheduleShiftBean> shiftBeans) {
        for (ScheduleShiftBean shift : shiftBeans) {
            String classesStatus = shift.getClassesStatus();
            //driver:4司机异常 6司机+车辆异常
            if (("4".equals(classesStatus) || "6".equals(classesStatus)) && eventsearchBean.getType().equals("3") && shift.getDriverId().equals(eventsearchBean.getSearch_id())) {
                mView.showToast("请修改完司机后提交");
                return false;
                //车辆异常
            } else if (("5".equals(classesStatus) || "6".equals(classesStatus)) && eventsearchBean.getType().equals("2") && shift.getVehicleId().equals(eventsearchBean.getSearch_id())) {
                mView.showToast("请修改完车辆后提交");
                return false;
            } else if (TextUtils.isEmpty(shift.getDriverName()) || TextUtils.isEmpty(shift.getVehicleNumberPlate())) {
                mView.showToast("请完善班次信息");
                return false;
            } else if (TextUtils.isEmpty(shift.startHour) || TextUtils.isEmpty(shift.startMine)) {
                mView.showToast("请完善班次信息！");
                return false;
            } else if (shift.startHour.length() != 2 || shift.startMine.length() != 2) {
                mView.showToast("时间格式错误！");
                return false;
            } else {
                Logger.i(shift.hour + "===" + shift.mine);
                // Pick-up time may be left blank in both parts. If either part is filled, both
                // must be two characters, so hour "10" with an empty minute fails.
                if (TextUtils.isEmpty(shift.hour) && TextUtils.isEmpty(shift.mine)) {

                } else if (shift.hour.length() != 2 || shift.mine.length() != 2) {
                    mView.showToast("请输入有效时间");
                    return false;
                }
                // Fields are written only for a shift that passes every check, and scheduledStatus
                // is set to "2" on each one.
                shift.setStartTime(shift.startHour + shift.startMine);
                shift.setPickCarTime(shift.hour + shift.mine);
                shift.setScheduledStatus("2");
            }
        }
        return true;
    }

}

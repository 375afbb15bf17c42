/*
 * Drives the add-vehicle screen: the user picks a date, then a route type and route, whose shift
 * list is then fetched from the server; a car and a driver are chosen next, and choosing one can
 * look up a matching partner for it. addCar then sends every selection in one request. The
 * selections live in the fields below, and a new date clears the route and shift choices that
 * depend on it. Picker screens get their input through sticky EventBus posts made just before
 * navigation, and network subscriptions are added to compositeSubscription from the base class.
 */
package com.tellalin.saas.dispatch.ui.fragment.addcar;

import android.text.TextUtils;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.TaskRouteNameBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.bean.event.EventChoseNameBean;
import com.yz.data.bean.event.EventChoseTaskBean;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventTime;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.manage.DriverCarManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCarPresenter extends BasePresenter<AddCarContract.View> implements AddCarContract.Presenter {

    /**
     * Selected task date; chooseDate strips its dashes and compares it with today's yyyyMMdd as a
     * number.
     */
    private String date;
    private RouteTypeBean routeTypeBean;
    private TaskRouteNameBean routeNameBean;
    /**
     * Smallest seat number across the fetched shifts; null until a non-empty shift list arrives,
     * then sent to the car picker and the add request.
     */
    private Integer seatNumber;
    /**
     * Replaced as a whole by the server response in getClassTime; only the first element's id is
     * used as the scheduled id.
     */
    private List<ShiftBean> shiftBeans = new ArrayList<>();
    private CarInfoBean carInfoBean;
    private DriverInfoBean driverInfoBean;
    AddCarPresenter(AddCarContract.View mView) {
        super(mView);
    }

    @Override
    public void chooseDate(String date) {
        // Only a changed date resets the dependent choices; picking the same date again keeps the
        // route and shifts.
        if(TextUtils.isEmpty(this.date) || (!this.date.equals(date))){
            this.date = date;
            mView.setTime(date);
            // Route and shifts belong to a date, so they are cleared and the view emptied until a
            // new route is chosen.
            routeTypeBean = null;
            routeNameBean = null;
            mView.setTaskType("");
            mView.setTaskName("");
            shiftBeans.clear();
            mView.setRvShift(shiftBeans);
            // Without dashes the date becomes a yyyyMMdd number whose order matches calendar
            // order, so <= means today or earlier. For example, a start time of "0930" parses to
            // 930, and if the current HHmm is 1015 the toast is shown. The time check runs only
            // when the start time is exactly four characters.
            if(Integer.parseInt(date.replaceAll("-","")) <= Integer.parseInt(TimeUtils.getNowDate("yyyyMMdd"))){
                if(mView.getStartTime().length() == 4 && Integer.parseInt(mView.getStartTime()) <= Integer.parseInt(TimeUtils.getNowDate("HHmm"))){
                    mView.showToast("任务时间晚于当前时间！");
                }
            }
        }
    }

    @Override
    public void getChoseTask(EventChoseNameBean eventChoseNameBean) {
        // Both beans are used right away, so the event must carry a route type and a route; the
        // shift list is then reloaded for that route.
        routeTypeBean = eventChoseNameBean.getRouteTypeBean();
        routeNameBean = eventChoseNameBean.getRouteNameBean();
        mView.setTaskType(routeTypeBean.getRouteTypeName());
        mView.setTaskName(routeNameBean.getRouteName());
        getClassTime();
    }
    @Override
    public void intentChoseTask() {
        // The route picker needs a date, so navigation is refused without one.
        if(TextUtils.isEmpty(date)){
            mView.showToast("请先选择任务日期");
            return;
        }
        // Sticky posts let the route screen read the date and the current selection after it
        // starts and subscribes.
        EventBusUtils.postSticky(new EventTime(date));
        if(routeTypeBean != null && routeNameBean != null)
            EventBusUtils.postSticky(new EventChoseTaskBean(routeTypeBean,routeNameBean));
        mView.intentChoseTask();
    }

    @Override
    public void getClassTime() {
        Map<String,Object> params = new HashMap<>();
        params.put("routeId",routeNameBean.getRouteId());
        compositeSubscription.add(HttpMethods.getInStance().getShiftList(params)
                .subscribe(new CustomObserver<List<ShiftBean>>() {
                    @Override
                    protected void handleData(List<ShiftBean> results) {
                        // Element 0 seeds the minimum and each later element can only lower it;
                        // for example, seat numbers 45, 33 and 53 give seatNumber 33.
                        if(results != null){
                            shiftBeans = results;
                            for (int i = 0; i < shiftBeans.size(); i++) {
                                if(i == 0)
                                    seatNumber = shiftBeans.get(i).getSeatNumber();
                                if(shiftBeans.get(i).getSeatNumber() < seatNumber)
                                    seatNumber = shiftBeans.get(i).getSeatNumber();
                            }
                        }else {
                            // A null response empties the list so the view and later
                            // shiftBeans.get(0) checks see no shift.
                            shiftBeans.clear();
                        }
                        mView.setRvShift(shiftBeans);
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

    @Override
    public void getCarInfo(CarInfoBean carInfoBean) {
        // The car is stored before the driver lookup, so when the found driver comes back through
        // getDriverInfo, carInfoBean is already set and no car lookup starts; this keeps the two
        // methods from calling each other endlessly.
        this.carInfoBean = carInfoBean;
        mView.setCarNo(carInfoBean.getNumberPlate());
        // A driver is looked up only when none has been chosen; an existing driver choice is kept.
        if(driverInfoBean == null){
            Map<String, Object> params = new HashMap<>();
            params.put("startTime",mView.getStartTime());
            // Uses the first shift's id, so the shift list must be non-empty when this runs.
            params.put("scheduledId",shiftBeans.get(0).getId());
            params.put("isVehicle","1");
            params.put("vehicleId",carInfoBean.getId());
            DriverCarManage.getDriver(params, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean driverInfoBean) {
                    getDriverInfo(driverInfoBean);
                }

                @Override
                public void onCar(CarInfoBean carInfoBean) {

                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }
            });
        }
    }

    @Override
    public void getDriverInfo(DriverInfoBean driverInfoBean) {
        // Mirrors getCarInfo: the driver is stored first, so the car passed back into getCarInfo
        // finds driverInfoBean set and does not request a driver again.
        this.driverInfoBean = driverInfoBean;
        mView.setDriverName(driverInfoBean.getName());
        if(carInfoBean == null){
            Map<String, Object> params = new HashMap<>();
            params.put("startTime",mView.getStartTime());
            params.put("scheduledId",shiftBeans.get(0).getId());
            // Unlike the driver lookup, the car lookup also sends the minimum seatNumber.
            params.put("seatNumber",seatNumber);
            params.put("isVehicle","1");
            params.put("driverId",driverInfoBean.getId());
            DriverCarManage.getCar(params, new DriverCarManage.onDataResult() {
                @Override
                public void onCar(CarInfoBean carInfoBean) {
                    getCarInfo(carInfoBean);
                }

                @Override
                public void onDriver(DriverInfoBean driverInfoBean) {

                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }
            });
        }
    }

    @Override
    public void ChooseCar() {
        // A route is required because the shift list is fetched per route.
        if(routeNameBean == null){
            mView.showToast("请选择任务类型");
            return;
        }
        // The shift list can be empty after a failed or empty fetch, and the picker is then not
        // opened.
        if(shiftBeans != null && shiftBeans.size() > 0){
            ChooseView chooseView = new ChooseView(ChooseView.car);
            chooseView.setAddType(ChooseView.ADD_CAR);//添加车辆调度
            chooseView.setScheduledId(shiftBeans.get(0).getId());//班次ID
            chooseView.setSeatNumber(seatNumber);//座位数
            chooseView.setIsVehicle("1");//是否是车辆调度
            chooseView.setStartTime(mView.getStartTime());
            // An already chosen driver is passed to the car picker; choseDriver passes a chosen
            // car the same way.
            if(driverInfoBean != null)
                chooseView.setDriverId(driverInfoBean.getId());//司机ID
            EventBusUtils.postSticky(chooseView);
            mView.ChooseCarOrDriverActivity();
        }else {
            mView.showToast("班次信息获取失败");
        }
    }


    @Override
    public void choseDriver() {
        if(routeNameBean == null){
            mView.showToast("请选择任务类型");
            return;
        }
        if(shiftBeans != null && shiftBeans.size() > 0){
            ChooseView chooseView = new ChooseView(ChooseView.drive);
            chooseView.setAddType(ChooseView.ADD_CAR);//添加车辆调度
            chooseView.setScheduledId(shiftBeans.get(0).getId());//班次ID
            chooseView.setStartTime(mView.getStartTime());
            chooseView.setIsVehicle("1");//是否是车辆调度
            if(carInfoBean != null)
                chooseView.setVehicleId(carInfoBean.getId());
            EventBusUtils.postSticky(chooseView);
            mView.ChooseCarOrDriverActivity();
        }else {
            mView.showToast("班次信息获取失败");
        }
    }

    @Override
    public void addCar() {
        Map<String,Object> params = new HashMap<>();
        // All four selections are used directly here, so route type, route, car and driver must be
        // set before this is called.
        params.put("routeTypeId",routeTypeBean.getId());
        params.put("routeId",routeNameBean.getRouteId());
        // The id is sent as null when no shift was loaded.
        params.put("id",shiftBeans.size() > 0 ? shiftBeans.get(0).getId() : null);
        params.put("seatNumber",seatNumber);
        params.put("startTime",mView.getStartTime());
        params.put("vehicleId",carInfoBean.getId());
        params.put("vehicleNumberPlate",carInfoBean.getNumberPlate());
        params.put("vehicleTypeId",carInfoBean.getVehicleTypeId());
        params.put("driverId",driverInfoBean.getId());
        params.put("driverName",driverInfoBean.getName());
        params.put("driverPhone",driverInfoBean.getPhone());
        params.put("saleDate",date);

        mView.showLoading();
        compositeSubscription.add(HttpMethods.getInStance().addOrSupportSchedule(params)
                .subscribe(new CustomObserver<Object>() {
                    @Override
                    protected void handleData(Object results) {
                        // The success payload is cast to String but not displayed; a fixed toast
                        // is shown instead.
                        handleAddSuccess((String) results);
                    }

                    protected void handleAddSuccess(String msg){
                        mView.hideLoading();
                        mView.showToast("加车成功");
                        // The non-sticky refresh event reaches only subscribers that are
                        // registered at this moment, just before the screen finishes.
                        EventBusUtils.post(new EventRefreshBean());
                        mView.onFinsh();
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                }));
    }

}

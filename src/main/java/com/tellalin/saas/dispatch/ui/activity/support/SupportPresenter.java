/*
 * Drives a screen that assigns a support vehicle and driver to an existing scheduled task.
 * setTaskData stores the incoming task event, shows its price and starts loading the line details.
 * The loaded details, the chosen address, car and driver are kept in fields that the later methods
 * read, so address, car and driver selection and submission all need that load to have finished.
 * Choosing a car looks up a matching driver when none is set, and choosing a driver does the
 * reverse, each result going back through the other setter. onSubmit checks the inputs and the
 * entered time, sends the support request with the stations from the chosen one onward, then posts
 * events and closes the view.
 */
package com.tellalin.saas.dispatch.ui.activity.support;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.bean.event.EventAddress;
import com.yz.data.bean.event.EventError;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventSupportAddress;
import com.yz.data.bean.event.EventSupportBean;
import com.yz.data.bean.event.EventSupportSuccess;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.manage.DriverCarManage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupportPresenter extends BasePresenter<SupportContract.View>
        implements SupportContract.Presenter {

    SupportPresenter(SupportContract.View mView) {
        super(mView);
    }

    /**
     * Null until the getTaskData response arrives; its station list is then replaced with the
     * unarrived stations only.
     */
    private LineDetailsBean detailsBean;
    private EventSupportBean supportBean;
    /**
     * Filled in getTaskData with every station whose arrival flag is not "2", then installed as
     * detailsBean's station list, which onSubmit walks.
     */
    List<LineDetailsBean.StationInfo> unarrivedStations = new ArrayList<>();
    @Override
    public void setTaskData(EventSupportBean supportBean) {
        this.supportBean = supportBean;
        // The price line is only set when the business type is not "3"; for type "3" setPrice is
        // never called.
        if (!"3".equals(supportBean.getTaskBean().getBusinessType())) {
            // Prints the sale price without grouping and without trailing zeros, keeping up to 11
            // fraction digits, so 12.50 shows as "12.5" and 30.0 as "30".
            DecimalFormat myformatter = new DecimalFormat("###################.###########");
            // Price types "1" and "2" fill the same price template with different unit suffixes;
            // any other type clears the price text.
            if ("1".equals(supportBean.getTaskBean().getPriceType())) {
                mView.setPrice(String.format(mView.getContext().getResources().getString(R.string.price), myformatter.format(supportBean.getTaskBean().getSalePrice()), "人"));
            } else if ("2".equals(supportBean.getTaskBean().getPriceType())) {
                mView.setPrice(String.format(mView.getContext().getResources().getString(R.string.price), myformatter.format(supportBean.getTaskBean().getSalePrice()), "趟"));
            } else {
                mView.setPrice("");
            }
        }
        // Called last so the request can read the task id and business type from the supportBean
        // just stored.
        getTaskData();
    }

    @Override
    public void getTaskData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", supportBean.getTaskBean().getId());
        params.put("businessType", supportBean.getTaskBean().getBusinessType());
        // The subscription goes into compositeSubscription alongside the presenter's other
        // requests.
        compositeSubscription.add(HttpMethods.getInStance().getLineDetail(params).subscribe(new CustomObserver<LineDetailsBean>() {
            @Override
            protected void handleData(LineDetailsBean bean) {
                if (bean != null) {
                    detailsBean = bean;
                    // A support flag of "2" wins over the business type, and at most one view mode
                    // is chosen; if no value matches, no mode method is called.
                    if ("2".equals(detailsBean.getIsSupport())) {
                        mView.isSupport();
                    } else if ("1".equals(detailsBean.getBusinessType())) {
                        mView.isFixed();
                    } else if ("2".equals(detailsBean.getBusinessType())) {
                        mView.isTemporary();
                    } else if ("3".equals(detailsBean.getBusinessType()))
                        mView.isMaintenance();
                    // The loop needs a non-null station list. Example: stations A (flag "2"), B, C
                    // become the list B, C.
                    for (LineDetailsBean.StationInfo stationInfo : detailsBean.getStationList()) {
                        if (!"2".equals(stationInfo.getIsArrival())) {
                            unarrivedStations.add(stationInfo);
                        }
                    }
                    detailsBean.setStationList(unarrivedStations);
                    mView.setLineName(supportBean.getTaskBean().getRouteName());
                    mView.setStartStationName(bean.getStartStationName());
                    mView.setEndStationName(bean.getEndStationName());
                    mView.setTime(bean.getScheduledStatusName());
                    mView.setOldDriverName(bean.getDriverName());
                    mView.setOldPlateNumberOld(bean.getVehicleNumberPlate());
                    // The phone is wrapped in parentheses only when present; otherwise the old
                    // phone setter is not called at all.
                    if (bean.getDriverPhone() != null)
                        mView.setOldDriverPhone("(" + bean.getDriverPhone() + ")");
                    // Mileage gets a kilometre suffix; a null mileage shows as an empty string.
                    mView.setDistance(bean.getShouldMileage() == null ? "" : (bean.getShouldMileage() + "公里"));
                } else
                    mView.showToast("暂无数据");
            }

            @Override
            protected void showError(String errorMessage) {
                mView.showToast(errorMessage);
            }

            @Override
            protected void handleLoginExpired(String error) {
                mView.showToast(error);
                mView.intentLogin();
            }
        }));

    }

    /**
     * Set by setAddress and required by onSubmit; its coordinates are handed back to the address
     * picker on the next chooseAddress.
     */
    private EventAddress address;

    @Override
    public void chooseAddress() {
        if (detailsBean == null) {
            mView.showToast("请先加载数据");
            return;
        }
        // This local shadows the field, so this.address below is the previously chosen location
        // used to preset the picker.
        EventSupportAddress address = new EventSupportAddress();
        address.setDetailsBean(detailsBean);
        if (this.address != null) {
            Logger.i(this.address.getLatitude() + "====" + this.address.getLongitude());
            address.setLatitude(this.address.getLatitude());
            address.setLongitude(this.address.getLongitude());
        }
        // Posted sticky before navigating so the address screen can still read it after it starts.
        EventBusUtils.postSticky(address);
        mView.intentChoseAddress();
    }

    @Override
    public void setAddress(EventAddress address) {
        this.address = address;
        // Expects a non-null address event.
        mView.setSupportAddress(address.getAddress());
    }

    /**
     * Each stays null until chosen or filled by a lookup; delDriver and delCar reset them.
     */
    private DriverInfoBean driverInfoBean;
    private CarInfoBean carInfoBean;

    @Override
    public void getCarInfo(CarInfoBean carBean) {
        this.carInfoBean = carBean;
        mView.setNewCarNo(carBean.getNumberPlate());
        mView.showDelCar();

        // carInfoBean was assigned above, so when the found driver comes back through
        // getDriverInfo its car check fails and the two lookups do not call each other again.
        if (driverInfoBean == null) {
            Map<String, Object> map = new HashMap<>();
            // The start time is hour and minute joined, e.g. "08" and "30" give "0830". This
            // request reads detailsBean, so the details must already be loaded.
            map.put("startTime", mView.getHour() + mView.getMine());//任务时间
            map.put("scheduledId", detailsBean.getId());//老的任务id
            map.put("vehicleId", carBean.getId());//车辆id
            map.put("isVehicle", "1");//是支持为1
            DriverCarManage.getDriver(map, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean driver) {
                    getDriverInfo(driver);
                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }

                @Override
                public void onCar(CarInfoBean car) {

                }

            });
        }
    }

    @Override
    public void getDriverInfo(DriverInfoBean driver) {
        this.driverInfoBean = driver;
        mView.setNewDriverName(driver.getName());
        mView.setNewDriverPhone(driver.getPhone());
        mView.showDelDriver();

        // Mirror of getCarInfo: driverInfoBean is already set, so a car found here and passed to
        // getCarInfo does not trigger another driver lookup.
        if (carInfoBean == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("startTime", mView.getHour() + mView.getMine());//任务时间
            map.put("scheduledId", detailsBean.getId());//老的任务id
            // Unlike the driver lookup, the car lookup also sends the seat number.
            map.put("seatNumber", detailsBean.getSeatNumber());//座位code
            map.put("driverId", driver.getId());//司机id
            map.put("isVehicle", "1");//是支持为1
            DriverCarManage.getCar(map, new DriverCarManage.onDataResult() {
                @Override
                public void onCar(CarInfoBean car) {
                    getCarInfo(car);
                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }

                @Override
                public void onDriver(DriverInfoBean driver) {

                }
            });
        }

    }

    @Override
    public void delDriver() {
        // Clearing the driver lets the next car choice auto-fill a driver again.
        driverInfoBean = null;
        mView.setNewDriverName("");
        mView.setNewDriverPhone("");
        mView.goneDelDriver();
    }

    @Override
    public void delCar() {
        carInfoBean = null;
        mView.setNewCarNo("");
        mView.gonDelCar();
    }

    @Override
    public void chooseCar() {
        // Hour and minute joined and trimmed must be four characters; "8" and "30" give "830" and
        // are rejected.
        if ((mView.getHour() + mView.getMine()).trim().length() != 4) {
            mView.showToast("请先输入任务时间！");
            return;
        }
        if (detailsBean == null) {
            mView.showToast("请先加载数据");
            return;
        }
        // The selection criteria are posted sticky before opening the shared chooser; the car
        // request carries the seat number, the driver request below does not.
        ChooseView chooseView = new ChooseView(ChooseView.car);
        chooseView.setScheduledId(detailsBean.getId());
        chooseView.setSeatNumber(detailsBean.getSeatNumber());
        chooseView.setIsVehicle("1");
        chooseView.setStartTime(mView.getHour() + mView.getMine());
        EventBusUtils.postSticky(chooseView);
        mView.intentChooseCarOrDriverActivity();
    }

    @Override
    public void chooseDriver() {
        if ((mView.getHour() + mView.getMine()).trim().length() != 4) {
            mView.showToast("请先输入任务时间！");
            return;
        }
        if (detailsBean == null) {
            mView.showToast("请先加载数据");
            return;
        }
        ChooseView chooseView = new ChooseView(ChooseView.drive);
        chooseView.setScheduledId(detailsBean.getId());
        chooseView.setStartTime(mView.getHour() + mView.getMine());
        chooseView.setIsVehicle("1");
        EventBusUtils.postSticky(chooseView);
        mView.intentChooseCarOrDriverActivity();
    }

    @Override
    public void getCallPhonePermission(final String phone) {
        // An empty or null number stops before any permission request.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("暂无该司机联系方式！");
            return;
        }
        // If the permission is already held the call goes straight through; otherwise it is
        // requested at runtime, a grant takes the same path and a denial only shows a toast.
        if (!AndPermission.hasPermissions(mView.getContext(), "android.permission.CALL_PHONE")) {
            AndPermission.with(mView.getContext())
                    .runtime()
                    .permission("android.permission.CALL_PHONE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            mView.haveCallPhonePermission(phone);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            mView.showToast("拒绝该权限无法拨打电话，请到设置中开启权限！");
                        }
                    })
                    .start();
        } else
            mView.haveCallPhonePermission(phone);
    }

    @Override
    public void onSubmit() {
        // Car, driver and address must all be chosen before anything is sent.
        if (carInfoBean == null || driverInfoBean == null || address == null) {
            mView.showToast("请先完善信息！");
            return;
        }
        // The time is optional: both fields empty passes and sends "" as startTime, but if either
        // is filled both must be exactly two characters, so "8" and "30" are rejected.
        if (!TextUtils.isEmpty(mView.getHour()) || !TextUtils.isEmpty(mView.getMine())) {
            if (TextUtils.isEmpty(mView.getHour()) || TextUtils.isEmpty(mView.getMine())) {
                mView.showToast("时间格式错误！");
                return;
            } else {
                if (mView.getHour().length() != 2 || mView.getMine().length() != 2) {
                    mView.showToast("时间格式错误！");
                    return;
                }
            }
        }

        // The chosen address becomes the support station sent as busStation.
        Map<String, Object> stationMap = new HashMap<>();
        stationMap.put("latitude", address.getLatitude());
        stationMap.put("longitude", address.getLongitude());
        stationMap.put("stationName", address.getAddress());

        //从选中站点开始收集其后的所有站点
        List<Object> list = new ArrayList<>();
        // isSelect latches once the chosen station is reached, so it and all later stations are
        // sent. Example: B, C, D with C chosen give [C, D]; with none chosen the list is empty.
        boolean isSelect = false;
        for (LineDetailsBean.StationInfo stationInfo : detailsBean.getStationList()) {
            if (stationInfo.isChoose())
                isSelect = true;
            if (isSelect) {
                list.add(stationInfo.getStationId());
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("routeTypeId", detailsBean.getRouteTypeId());//线路类型Id
        map.put("routeId", detailsBean.getRouteId());//线路Id
        map.put("id", detailsBean.getId());//任务Id
        map.put("seatNumber", detailsBean.getSeatNumber());//座位编码
        map.put("startTime", mView.getHour() + mView.getMine());//支持任务的时间
        map.put("vehicleId", carInfoBean.getId());//车辆id
        map.put("vehicleNumberPlate", carInfoBean.getNumberPlate());//车牌号
        map.put("vehicleTypeId", carInfoBean.getVehicleTypeId());//车辆类型id
        map.put("driverId", driverInfoBean.getId());//司机id
        map.put("driverName", driverInfoBean.getName());//司机名字
        map.put("driverPhone", driverInfoBean.getPhone());//司机手机号
        map.put("isSupport", "1");//是否支持
        map.put("busStation", stationMap);//支持地点信息
        map.put("scheduledStations", list);//选中站点及之后的站点
        // In error-end mode the request also carries the remark and status "6".
        if (supportBean.isErrorEnd()) {
            map.put("remarks", supportBean.getRemark());
            map.put("scheduledStatus", "6");
        }
        compositeSubscription.add(HttpMethods.getInStance().addOrSupportSchedule(map).subscribe(new CustomObserver() {
            @Override
            protected void handleData(Object data) {
                // The response data is cast to String; a different type would throw here.
                handleSubmitSuccess((String) data);
            }

            protected void handleSubmitSuccess(String msg) {
                mView.showToast("支援成功");
                // Error-end mode posts a sticky success event; otherwise an error event with the
                // task, true and the view type is posted. Both paths then request a refresh and
                // close the view.
                if (supportBean.isErrorEnd())
                    EventBusUtils.postSticky(new EventSupportSuccess());
                else
                    EventBusUtils.post(new EventError(supportBean.getTaskBean(),true,supportBean.getViewType()));
                EventBusUtils.post(new EventRefreshBean());
                mView.onFinsh();
            }

            @Override
            protected void showError(String errorMessage) {
                mView.showToast(errorMessage);
            }

            @Override
            protected void handleLoginExpired(String error) {
                mView.showToast(error);
                mView.intentLogin();
            }
        }));
    }
}

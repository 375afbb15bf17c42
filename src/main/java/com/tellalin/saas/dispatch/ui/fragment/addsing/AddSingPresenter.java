/*
 * Collects the fields of a dispatch order from a form screen and sends them to the server through
 * saveTempOrder. User actions on the view arrive as presenter calls that update shared state:
 * stations, times, route data, car rows, company and collecting driver. Network calls through
 * HttpMethods report back in CustomObserver callbacks that push results into the view.
 * calculateTime fills addLineBean with route data, and getNeedTime derives end times and distance
 * from it whenever times, type or route change. Car and driver picking runs on other screens:
 * requests leave as sticky EventBus posts and answers return through setCarBrand, setCarType and
 * setDriverAndCar, which need initDriverAndCar to have created the car-row lists first.
 */
package com.tellalin.saas.dispatch.ui.fragment.addsing;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yz.data.bean.AddLineBean;
import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.CarSettingBean;
import com.yz.data.bean.ComanyContactBean;
import com.yz.data.bean.CompanyBean;
import com.yz.data.bean.CompanyDutyBean;
import com.yz.data.bean.DriverCarBean;
import com.yz.data.bean.OrderConfigBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.StationItem;
import com.yz.data.bean.event.EventCarBrand;
import com.yz.data.bean.event.EventChooseCarAndDriverByTime;
import com.yz.data.bean.event.EventChooseData;
import com.yz.data.bean.event.EventDriverAndCar;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.yz.utils.ListUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import rx.Subscription;

/**
 * Holds the whole form state between view callbacks. Each HttpMethods subscription is added to
 * compositeSubscription from BasePresenter, and the company search is also kept in its own field
 * so that it can be cancelled.
 */
public class AddSingPresenter extends BasePresenter<AddSingContract.View> implements AddSingContract.Presenter {

    /**
     * Intermediate stops, kept in the order they were picked; calculateTime places them between
     * the start and end stations.
     */
    private List<StationItem> stationItemList = new ArrayList<>();
    /**
     * Outbound and back car rows. Both stay null until initDriverAndCar, which starts each with
     * one blank row; copyGoData can later replace the back list.
     */
    private List<CarSettingBean> carSettingBeanList, backCarSettingBeanList;
    /**
     * stationAddress is the return-depot address. It is set only when a chosen station reports
     * isBaiduAddress, and it is sent only when the view's isChooseLocation is on.
     */
    private StationItem startStation, endStation, stationAddress;
    /**
     * Target slot for the next chooseStation call: -1 is the start and -2 is the end. Any other
     * value, such as the -3 set by addPointStation, appends an intermediate stop.
     */
    private int position = -1;

    /**
     * Time strings in the layout TimeUtils works with. getNeedTime overwrites endTime whenever a
     * start time and route data are both present.
     */
    private String startTime;
    private String endTime;

    private String backStartTime;
    private String backEndTime;
    /**
     * backByEndTime takes part in no calculation here and is only sent as the backTime parameter.
     */
    private String backByEndTime;

    /**
     * Collecting driver for the order; onSubmit sends only its driver id, as recDriverId.
     */
    private DriverCarBean driverCarBean;
    /**
     * Route result from getLineBiaduData. For type "4", onSubmit instead builds a two-stop line
     * from the view's free-text station names.
     */
    private AddLineBean addLineBean;
    /**
     * Order type code, sent as the type parameter. "2" doubles duration, distance and spendTime.
     * "3" brings the back rows and back times into validation and the payload. "4" skips the start
     * and end station checks.
     */
    private String type = "1";
    /**
     * Route type whose name matches the view's task type; its id is sent as routeTypesId only when
     * it is non-null.
     */
    private RouteTypeBean typeBean;
    private List<RouteTypeBean> routeTypeBeanList;
    private boolean isCommonly; //是否常用联系人
    /**
     * When true, a successful getTaskType response opens the type dialog. getTaskTypeData sets it
     * on a cache miss and changeTaskType clears it.
     */
    private boolean isShowDialog = false;
    private boolean isPersonal = false; //是否个人单

    private List<DriverCarBean> driverCarBeanList, backDriverCarBeanList;

    AddSingPresenter(AddSingContract.View view) {
        super(view);
    }


    @Override
    public void getOrderConfig() {
        // Each flag is true only for the exact string "1"; any other value, including null, gives
        // false. A null response leaves the view unchanged.
        compositeSubscription.add(HttpMethods.getInStance().getOrderConfig().subscribe(new CustomObserver<OrderConfigBean>() {
            @Override
            protected void handleData(OrderConfigBean bean) {
                if (bean != null) {
                    Logger.i(bean.getIsReturnDepot() + "=====" + bean.getIsPickUpHint());
                    mView.setIsReturnDepot("1".equals(bean.getIsReturnDepot()));
                    mView.setIsPickUpHint("1".equals(bean.getIsPickUpHint()));
                    mView.setisCallDriver("1".equals(bean.getIsCallDriver()));
                }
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
    public void setType(String type) {
        // Recomputes end times and distance for the new type first. It then re-checks the
        // collecting driver, because type "3" widens the driver search to the back rows.
        this.type = type;
        getNeedTime();
        getDriver();

    }

    /**
     * Keeps the collecting driver consistent with the drivers scheduled in the car rows. If a
     * driver is already set, it is kept when some outbound schedule has the same driver id and a
     * non-empty name. Otherwise it is replaced by the first outbound schedule with a driver id,
     * then for type "3" by the first such back schedule, and it is cleared when none exists. If no
     * driver is set, the first schedule with a driver name is adopted; when none is found the view
     * is left untouched.
     */
    public void getDriver() {
        try {
            if (driverCarBean != null) {
                // Only outbound rows are searched when deciding whether to keep the current
                // driver, even for type "3".
                for (CarSettingBean bean : carSettingBeanList) {
                    for (DriverCarBean driverCarBean : bean.getZxScheduleds()) {
                        if (driverCarBean != null && !TextUtils.isEmpty(driverCarBean.getDriverName()) && this.driverCarBean.getDriverId().equals(driverCarBean.getDriverId())) {
                            Logger.i("==================" + this.driverCarBean.getDriverName());
                            return;
                        }
                    }
                }
                for (CarSettingBean bean : carSettingBeanList) {
                    for (DriverCarBean driverCarBean : bean.getZxScheduleds()) {
                        if (driverCarBean != null && !TextUtils.isEmpty(driverCarBean.getDriverId())) {
                            // Stores a clone, so the field is a separate object from the row's
                            // schedule entry.
                            this.driverCarBean = (DriverCarBean) driverCarBean.clone();
                            mView.setCollectingDriver(this.driverCarBean.getDriverName());
                            return;
                        }
                    }
                }

                if ("3".equals(type)) {
                    for (CarSettingBean bean : backCarSettingBeanList) {
                        for (DriverCarBean driverCarBean : bean.getZxScheduleds()) {
                            if (driverCarBean != null && !TextUtils.isEmpty(driverCarBean.getDriverId())) {
                                this.driverCarBean = (DriverCarBean) driverCarBean.clone();
                                mView.setCollectingDriver(this.driverCarBean.getDriverName());
                                return;
                            }
                        }
                    }
                }


                // No scheduled driver was found in any searched row, so the collecting driver is
                // dropped and the view field is emptied.
                this.driverCarBean = null;
                mView.setCollectingDriver("");
            } else {
                for (CarSettingBean bean : carSettingBeanList) {
                    for (DriverCarBean driverCarBean : bean.getZxScheduleds()) {
                        if (driverCarBean != null && !TextUtils.isEmpty(driverCarBean.getDriverName())) {
                            this.driverCarBean = (DriverCarBean) driverCarBean.clone();
                            mView.setCollectingDriver(this.driverCarBean.getDriverName());
                            return;
                        }
                    }
                }
                if ("3".equals(type)) {
                    for (CarSettingBean bean : backCarSettingBeanList) {
                        for (DriverCarBean driverCarBean : bean.getZxScheduleds()) {
                            if (driverCarBean != null && !TextUtils.isEmpty(driverCarBean.getDriverName())) {
                                this.driverCarBean = (DriverCarBean) driverCarBean.clone();
                                mView.setCollectingDriver(this.driverCarBean.getDriverName());
                                return;
                            }
                        }
                    }
                }

            }

        } catch (Exception e) {
            // Any exception, such as iterating carSettingBeanList before initDriverAndCar has
            // created it, is printed, and the method ends with whatever state it had reached.
            e.printStackTrace();
        }

    }


    @Override
    public void setUnit(boolean isPersonal) {
        // Personal orders skip the credit-code and company-name checks in onSubmit and send
        // personalOrCompany "1"; other orders send "2".
        this.isPersonal = isPersonal;
    }


    @Override
    public void getTaskType() {
        Map<String, Object> map = new HashMap<>();
        // Route types are requested for today's date in yyyy-MM-dd form.
        map.put("date", TimeUtils.getNowDate("yyyy-MM-dd"));

        compositeSubscription.add(HttpMethods.getInStance().getRouteTypeList(map).subscribe(new CustomObserver<List<RouteTypeBean>>() {
            @Override
            protected void handleData(List<RouteTypeBean> beanList) {
                if (beanList != null && beanList.size() > 0) {
                    // The cached list is rebuilt only when the response is non-empty. An empty or
                    // null response leaves the previous list in place, and that list may still be
                    // null.
                    routeTypeBeanList = new ArrayList<>();
                    for (RouteTypeBean bean : beanList) {
                        // Only types whose businessType is "2" are offered. Among them, the one
                        // whose name equals the view's current task type becomes typeBean; when
                        // names repeat, the last match wins.
                        if ("2".equals(bean.getBusinessType())) {
                            if (bean.getRouteTypeName().equals(mView.getTaskType())) {
                                typeBean = bean;
                            }
                            routeTypeBeanList.add(bean);
                        }
                    }
                    if (isShowDialog) {
                        mView.showTypeDialog(routeTypeBeanList);
                    }
                } else {
                    if (isShowDialog) {
                        mView.showToast("暂无可选任务类型！");
                    }
                }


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
    public void checkLocationPermission() {
        // If location permission is already granted, the view is told at once. Otherwise
        // AndPermission asks at runtime: the view hears back only on grant, and a denial just
        // shows a toast.
        if (!AndPermission.hasPermissions(mView.getContext(), Permission.Group.LOCATION)) {
            AndPermission.with(mView.getContext())
                    .runtime()
                    .permission(Permission.Group.LOCATION)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            mView.haveLocationPermission();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            mView.showToast("请到设置中开启定位权限，否则无法获取位置！");
                        }
                    })
                    .start();
        } else {
            mView.haveLocationPermission();
        }
    }


    @Override
    public void locationBDLocation(BDLocation mBdLocation) {
        // A fresh StationItem built from the device fix replaces any chosen start station.
        // calculateTime is not called here, so a route is requested on the next non-depot
        // chooseStation that leaves both ends set.
        startStation = new StationItem();
        startStation.setLatitude(mBdLocation.getLatitude());
        startStation.setLongitude(mBdLocation.getLongitude());
        startStation.setStationName(mBdLocation.getAddrStr());
        mView.setStatStationName(startStation.getShowName());
    }

    @Override
    public void onItemClick(int position) {
        // The clicked index is not stored. The picked station therefore goes to whatever slot
        // position last held, which is the start by default.
        mView.intentChoosAddress();
    }

    @Override
    public void onItemDel(int position) {

        // Removes by index; an index outside the list throws IndexOutOfBoundsException.
        stationItemList.remove(position);
        mView.setStationList(stationItemList);

    }

    @Override
    public void chooseStartStation() {
        position = -1;
        mView.intentChoosAddress();
    }

    @Override
    public void addPointStation() {
        position = -3;
        mView.intentChoosAddress();
    }

    @Override
    public void chooseEndStation() {
        position = -2;
        mView.intentChoosAddress();
    }

    @Override
    public void chooseStation(StationItem station) {
        // Stations flagged as map addresses become the return-depot address and leave the route
        // alone. Any other station fills the slot chosen by position and then triggers a route
        // lookup.
        if (station.isBaiduAddress()) {
            this.stationAddress = station;
            mView.setBackAddress(station.getStationName());
        } else {
            if (position == -1) {
                startStation = station;
                mView.setStatStationName(startStation.getStationName());
            } else if (position == -2) {
                endStation = station;
                mView.setEndStationName(endStation.getStationName());
            } else { //中间站点
                // Every position other than -1 and -2 appends. Repeated picks after
                // addPointStation therefore keep adding stops until chooseStartStation or
                // chooseEndStation resets position.
                stationItemList.add(station);
                mView.setStationList(stationItemList);
            }
            // Runs after every non-depot pick, but calculateTime sends nothing until both start
            // and end are set.
            calculateTime();
        }

    }

    @Override
    public void chooseStartTime(String time) {
        startTime = time;
        // A new start time immediately re-derives endTime from the route duration, replacing any
        // end time picked earlier.
        getNeedTime();
    }

    @Override
    public void chooseEndTime(String time) {
        // Stored as given; getNeedTime overwrites it the next time it runs with a start time and
        // route data.
        endTime = time;
    }

    @Override
    public void chooseBackStartTime(String time) {
        backStartTime = time;
        // A new back start time re-derives backEndTime in the same way the outbound start time
        // re-derives endTime.
        getNeedTime();
    }

    @Override
    public void chooseBackEndTime(String time) {
        backEndTime = time;
    }

    public void chooseBackByEndTime(String time) {
        backByEndTime = time;
    }

    @Override
    public void setIsCommonly(boolean isCommonly) {
        this.isCommonly = isCommonly;
    }


    @Override
    public void getTaskTypeData() {
        // Shows the cached list without a request. Without a cache it fetches and lets the
        // response open the dialog.
        if (routeTypeBeanList != null) {
            mView.showTypeDialog(routeTypeBeanList);
        } else {
            isShowDialog = true;
            getTaskType();
        }
    }

    @Override
    public void chooseTaskType(RouteTypeBean typeBean) {
        // Sets typeBean directly from the dialog pick, bypassing the name match used by
        // getTaskType and changeTaskType.
        this.typeBean = typeBean;
        mView.setType(typeBean.getRouteTypeName());

    }

    /**
     * Builds the stop list in the order start, intermediates, end, and asks the server for the
     * route. The reply is stored in addLineBean, and getNeedTime then refreshes end times and
     * distance. Without both ends nothing is sent and addLineBean keeps its previous value.
     */
    private void calculateTime() {
        if (startStation != null && endStation != null) {
            List<StationItem> stationItems = new ArrayList<>();

            // Sort values are written onto the shared start and end objects themselves: start gets
            // "1" and end gets "2". Intermediate stops keep whatever sort they already carry.
            startStation.setSort("1");
            stationItems.add(startStation);

            if (stationItemList != null && stationItemList.size() > 0) {
                stationItems.addAll(stationItemList);
            }

            endStation.setSort("2");
            stationItems.add(endStation);

            compositeSubscription.add(HttpMethods.getInStance().getLineBiaduData(stationItems).subscribe(new CustomObserver<AddLineBean>() {

                @Override
                protected void handleData(AddLineBean bean) {
                    addLineBean = bean;
                    getNeedTime();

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
     * Does nothing until route data exists. TimeUtils.addSeconds treats the route duration as
     * seconds, and type "2" doubles it, so a duration of 1800 puts the end time 3600 seconds after
     * the start. The same duration, doubled or not, is added to the back start time to give the
     * back end time.
     */
    private void getNeedTime() {

        if (addLineBean != null) {
            int time = addLineBean.getDuration();

            if (type.equals("2")) {
                time = time * 2;
            }

            if (!TextUtils.isEmpty(startTime)) {
                endTime = TimeUtils.addSeconds(startTime, time);
                mView.setEndTime(endTime);
            }

            if (!TextUtils.isEmpty(backStartTime)) {
                backEndTime = TimeUtils.addSeconds(backStartTime, time);
                mView.setBackEndTime(backEndTime);
            }

            // The distance string is parsed and divided by 1000. A BigDecimal built from that
            // double's text is then rounded half-up to two places and shown through float.
            // Example: "12345" gives 12.345, which rounds to 12.35 and is shown as "12.35"; for
            // type "2" the value is doubled before rounding, giving 24.69.
            if ("2".equals(type)) {
                BigDecimal b = new BigDecimal(String.valueOf((Double.parseDouble(addLineBean.getDistance()) / 1000) * 2));
                mView.setDistance(String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()) + "");
            } else {
                BigDecimal b = new BigDecimal(String.valueOf(Double.parseDouble(addLineBean.getDistance()) / 1000));
                mView.setDistance(String.valueOf(b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()) + "");
            }
        }

    }

    @Override
    public void initDriverAndCar() {
        // Starts each side with one blank row, so the view always has a row to fill. Every other
        // car-row method indexes these lists and needs this call to have run first.
        carSettingBeanList = new ArrayList<>();
        carSettingBeanList.add(new CarSettingBean());
        mView.setDriverAndCar(carSettingBeanList);

        backCarSettingBeanList = new ArrayList<>();
        backCarSettingBeanList.add(new CarSettingBean());
        mView.setBackDriverAndCar(backCarSettingBeanList);

    }

    @Override
    public void addDriverAndCar() {
        carSettingBeanList.add(new CarSettingBean());
        mView.setDriverAndCar(carSettingBeanList);
    }

    @Override
    public void delDriverAndCar(int position) {
        // The index comes from the view's row, and the refresh that follows keeps the adapter in
        // step with the list.
        carSettingBeanList.remove(position);
        mView.setDriverAndCar(carSettingBeanList);
    }

    @Override
    public void addBackDriverAndCar() {
        backCarSettingBeanList.add(new CarSettingBean());
        mView.setBackDriverAndCar(backCarSettingBeanList);

    }

    @Override
    public void delBackDriverAndCar(int position) {
        backCarSettingBeanList.remove(position);
        mView.setBackDriverAndCar(backCarSettingBeanList);
    }

    @Override
    public void chooseCarBrand(boolean isBack, int position) {
        // The request context, meaning the side and the row, travels as a sticky event so that the
        // picker screen opened next can read it. The answer comes back through setCarBrand with
        // the same side and row.
        EventChooseData eventChooseData = new EventChooseData(EventChooseData.CAR_BRAND);
        eventChooseData.setBack(isBack);
        eventChooseData.setPosition(position);
        EventBusUtils.postSticky(eventChooseData);
        mView.intentChooseCompany();
    }

    @Override
    public void setCarBrand(EventCarBrand eventCarBrand) {
        // Changing the brand clears the model name and vehicle type id, since they belonged to the
        // old brand. It also keeps the brand's model list for chooseCarType to offer.
        if (eventCarBrand.isBack()) {
            backCarSettingBeanList.get(eventCarBrand.getPosition()).setCarBrand(eventCarBrand.getCarBrandAndTypeBean().getBrand());
            backCarSettingBeanList.get(eventCarBrand.getPosition()).setCarType("");
            backCarSettingBeanList.get(eventCarBrand.getPosition()).setVehicleTypeId("");
            backCarSettingBeanList.get(eventCarBrand.getPosition()).setCarBrandAndTypeBeanList(eventCarBrand.getCarBrandAndTypeBeans());
            mView.setBackDriverAndCar(backCarSettingBeanList);
        } else {
            carSettingBeanList.get(eventCarBrand.getPosition()).setCarBrand(eventCarBrand.getCarBrandAndTypeBean().getBrand());
            carSettingBeanList.get(eventCarBrand.getPosition()).setCarBrandAndTypeBeanList(eventCarBrand.getCarBrandAndTypeBeans());
            carSettingBeanList.get(eventCarBrand.getPosition()).setVehicleTypeId("");
            carSettingBeanList.get(eventCarBrand.getPosition()).setCarType("");
            mView.setDriverAndCar(carSettingBeanList);
        }
    }

    @Override
    public void setCarType(CarBrandAndTypeBean carBrandAndTypeBean) {
        // Fills model, id and seat count on the row given by the bean's own back flag and
        // position.
        if (carBrandAndTypeBean.isBack()) {
            backCarSettingBeanList.get(carBrandAndTypeBean.getPosition()).setVehicleTypeId(carBrandAndTypeBean.getId());
            backCarSettingBeanList.get(carBrandAndTypeBean.getPosition()).setCarType(carBrandAndTypeBean.getName());
            backCarSettingBeanList.get(carBrandAndTypeBean.getPosition()).setSeatNumber(carBrandAndTypeBean.getSeatNumber());
            mView.setBackDriverAndCar(backCarSettingBeanList);
        } else {
            carSettingBeanList.get(carBrandAndTypeBean.getPosition()).setVehicleTypeId(carBrandAndTypeBean.getId());
            carSettingBeanList.get(carBrandAndTypeBean.getPosition()).setCarType(carBrandAndTypeBean.getName());
            carSettingBeanList.get(carBrandAndTypeBean.getPosition()).setSeatNumber(carBrandAndTypeBean.getSeatNumber());
            mView.setDriverAndCar(carSettingBeanList);
        }
    }

    @Override
    public void setDriverAndCar(EventDriverAndCar eventDriverAndCar) {

        // An empty selection is ignored, so the row keeps its earlier schedule instead of being
        // cleared.
        if (eventDriverAndCar.getDriverCarBeanList().size() == 0) {
            return;
        }
        if (eventDriverAndCar.isBack()) {
            backDriverCarBeanList = eventDriverAndCar.getDriverCarBeanList();
            backCarSettingBeanList.get(eventDriverAndCar.getPosition()).setZxScheduleds(eventDriverAndCar.getDriverCarBeanList());
            // The row's vehicle count is the number of selected schedules as a string; for
            // example, three picked entries give "3".
            backCarSettingBeanList.get(eventDriverAndCar.getPosition()).setVehicleNumber(eventDriverAndCar.getDriverCarBeanList().size() + "");
            mView.setBackDriverAndCar(backCarSettingBeanList);
        } else {
            driverCarBeanList = eventDriverAndCar.getDriverCarBeanList();
            carSettingBeanList.get(eventDriverAndCar.getPosition()).setZxScheduleds(eventDriverAndCar.getDriverCarBeanList());
            carSettingBeanList.get(eventDriverAndCar.getPosition()).setVehicleNumber(eventDriverAndCar.getDriverCarBeanList().size() + "");
            mView.setDriverAndCar(carSettingBeanList);
        }

        // The schedules changed, so the collecting driver is re-checked against them.
        getDriver();
    }


    @Override
    public void chooseCarType(boolean isBack, int position) {

        // The model picker needs the model list stored by setCarBrand. A row with no brand picked
        // yet gets a toast instead.
        if (isBack && backCarSettingBeanList.get(position).getCarBrandAndTypeBeanList() != null) {

            EventChooseData eventChooseData = new EventChooseData(EventChooseData.CAR_TYPE);
            eventChooseData.setBack(true);
            eventChooseData.setPosition(position);
            eventChooseData.setCarBrandAndTypeBeans(backCarSettingBeanList.get(position).getCarBrandAndTypeBeanList());
            EventBusUtils.postSticky(eventChooseData);

            mView.intentChooseCompany();
        } else if (!isBack && carSettingBeanList.get(position).getCarBrandAndTypeBeanList() != null) {

            EventChooseData eventChooseData = new EventChooseData(EventChooseData.CAR_TYPE);
            eventChooseData.setBack(false);
            eventChooseData.setPosition(position);
            eventChooseData.setCarBrandAndTypeBeans(carSettingBeanList.get(position).getCarBrandAndTypeBeanList());
            EventBusUtils.postSticky(eventChooseData);
            mView.intentChooseCompany();
        } else {
            mView.showToast("请先选择车辆品牌");
        }

    }

    @Override
    public void copyGo() {
        // Copying is offered only after both back times are set; the view's dialog then leads to
        // copyGoData.
        if (!TextUtils.isEmpty(backStartTime) && !TextUtils.isEmpty(backEndTime)) {

            mView.showCopyDialog();
        } else {
            mView.showToast("请先填返程的出发时间和结束时间！");
        }

    }

    public void copyGoData() {
        // Replaces the back rows wholesale with ListUtils.deepCopy of the outbound rows, including
        // their picked schedules.
        backCarSettingBeanList = ListUtils.deepCopy(carSettingBeanList);
        mView.setBackDriverAndCar(backCarSettingBeanList);
        mView.showToast("复制成功！");
    }


    @Override
    public void collectingDriver() {
        try {
            List<DriverCarBean> driverCarBeans = new ArrayList<>();
            for (CarSettingBean bean : carSettingBeanList) {
                driverCarBeans.addAll(bean.getZxScheduleds());
            }
            if ("3".equals(type)) {
                for (CarSettingBean bean : backCarSettingBeanList) {
                    driverCarBeans.addAll(bean.getZxScheduleds());
                }
            }

            // The TreeSet orders entries by driverId string and rejects later entries whose id
            // equals an earlier one, so when a driver has two schedules only the first seen is
            // kept. A null driverId throws inside compare; the catch prints it and nothing is
            // posted.
            Set<DriverCarBean> set = new TreeSet<>(new Comparator<DriverCarBean>() {
                @Override
                public int compare(DriverCarBean o1, DriverCarBean o2) {
                    return o1.getDriverId().compareTo(o2.getDriverId());
                }
            });
            set.addAll(driverCarBeans);

            EventBusUtils.postSticky(new ArrayList<DriverCarBean>(set));
            mView.collectingDriver();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void delCollectingDriver() {
        driverCarBean = null;
        mView.setCollectingDriver("");
    }

    @Override
    public void setCollectingDriver(DriverCarBean bean) {
        // Stores the given object itself, unlike getDriver, which stores a clone.
        this.driverCarBean = bean;
        mView.setCollectingDriver(bean.getDriverName());
    }

    /**
     * Latest company search. getCompany cancels it before each new search, so an older, slower
     * reply cannot overwrite a newer one.
     */
    private Subscription subscription;
    private List<CompanyBean> companyBeanList;
    /**
     * Company matched by search or picked by the user. In onSubmit its full name and id override
     * the typed name.
     */
    private CompanyBean chooseCompanyBean;

    @Override
    public void getCompany() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyName", mView.getSearch());

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // An empty search text ends here, after the previous search was cancelled, and the current
        // company state is left as it was.
        if (TextUtils.isEmpty(mView.getSearch())) {
            return;
        }

        subscription = HttpMethods.getInStance().getCompanyList(params).subscribe(new CustomObserver<List<CompanyBean>>() {
            @Override
            protected void handleData(List<CompanyBean> beanList) {
                if (beanList != null && beanList.size() > 0) {
                    companyBeanList = beanList;
                    // Looks for a company whose name equals the search text exactly. Each
                    // non-matching entry visited before a match clears the selection and contact
                    // fields, and a match sets chooseCompanyBean and fills the contacts. When
                    // nothing matches, the selection ends cleared.
                    for (CompanyBean bean : companyBeanList) {
                        if (!TextUtils.isEmpty(mView.getSearch()) && mView.getSearch().equals(bean.getCompanyName())) {
                            chooseCompanyBean = bean;

                            // Exactly one contact is filled in directly. Several contacts open the
                            // contact chooser with blank fields. No contacts hides the chooser and
                            // blanks the fields.
                            if (bean.getZxTenantCompanyClientContactss() != null && bean.getZxTenantCompanyClientContactss().size() == 1) {
                                mView.notShowChooseContact();
                                mView.setContact(bean.getZxTenantCompanyClientContactss().get(0).getNam());
                                mView.setContactPhone(bean.getZxTenantCompanyClientContactss().get(0).getPhone());
                            } else if (bean.getZxTenantCompanyClientContactss() != null && bean.getZxTenantCompanyClientContactss().size() > 0) {
                                mView.showChooseContact();
                                mView.setContact("");
                                mView.setContactPhone("");
                            } else {
                                mView.notShowChooseContact();
                                mView.setContact("");
                                mView.setContactPhone("");
                            }
                            return;
                        }
                        chooseCompanyBean = null;
                        mView.notShowChooseContact();
                        mView.setContact("");
                        mView.setContactPhone("");
                    }
                } else {
                    chooseCompanyBean = null;
                    mView.notShowChooseContact();
                    mView.setContact("");
                    mView.setContactPhone("");
                }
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
        });

        compositeSubscription.add(subscription);
    }

    /**
     * Result of the credit-code lookup for the picked company. When it is non-null, getContactList
     * takes its contacts and flag in preference to chooseCompanyBean's.
     */
    private CompanyDutyBean companyDutyBean;

    @Override
    public void chooseCompany(CompanyBean companyBean) {

        this.chooseCompanyBean = companyBean;
        mView.setCompany(companyBean.getFullName());
        mView.setInvoiceTitle(companyBean.getInvoiceTitle());
        mView.setDutyParagraph(companyBean.getDutyParagraph());

        // Applies the same one, several or no contact rule as the search handler.
        if (companyBean.getZxTenantCompanyClientContactss() != null && companyBean.getZxTenantCompanyClientContactss().size() == 1) {
            mView.notShowChooseContact();
            mView.setContact(companyBean.getZxTenantCompanyClientContactss().get(0).getNam());
            mView.setContactPhone(companyBean.getZxTenantCompanyClientContactss().get(0).getPhone());
        } else if (companyBean.getZxTenantCompanyClientContactss() != null && companyBean.getZxTenantCompanyClientContactss().size() > 0) {
            mView.showChooseContact();
            mView.setContact("");
            mView.setContactPhone("");
        } else {
            mView.notShowChooseContact();
            mView.setContact("");
            mView.setContactPhone("");
        }

        // Cleared first so that a lookup from an earlier company cannot supply contacts. The
        // contact phone stays editable unless isActivate is "1".
        companyDutyBean = null;
        mView.focusableContactPhone(!"1".equals(companyBean.getIsActivate()));

        // Companies that already carry a credit code need no lookup. Otherwise the full name is
        // sent, and the reply overwrites the credit code, invoice title, phone editability and
        // contacts.
        if (!TextUtils.isEmpty(companyBean.getDutyParagraph())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("fullName", companyBean.getFullName());

        compositeSubscription.add(HttpMethods.getInStance().getCompanyDutyParagraph(params).subscribe(new CustomObserver<CompanyDutyBean>() {
            @Override
            protected void handleData(CompanyDutyBean bean) {
                companyDutyBean = bean;
                if (bean != null) {
                    mView.setDutyParagraph(bean.getDutyParagraph());
                    mView.setInvoiceTitle(bean.getInvoiceTitle());
                    mView.focusableContactPhone(!"1".equals(bean.getIsActivate()));
                    if (bean.getZxTenantCompanyClientContactss() != null && bean.getZxTenantCompanyClientContactss().size() == 1) {
                        mView.notShowChooseContact();
                        mView.setContact(bean.getZxTenantCompanyClientContactss().get(0).getNam());
                        mView.setContactPhone(bean.getZxTenantCompanyClientContactss().get(0).getPhone());
                    } else if (bean.getZxTenantCompanyClientContactss() != null && bean.getZxTenantCompanyClientContactss().size() > 0) {
                        mView.showChooseContact();
                        mView.setContact("");
                        mView.setContactPhone("");
                    } else {
                        mView.notShowChooseContact();
                        mView.setContact("");
                        mView.setContactPhone("");
                    }
                }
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
    public void chooseContact(ComanyContactBean bean) {
        mView.setContact(bean.getNam());
        // An empty phone keeps whatever phone the field already shows.
        if (!TextUtils.isEmpty(bean.getPhone())) {
            mView.setContactPhone(bean.getPhone());
        }
    }

    @Override
    public void getContactList() {
        if (chooseCompanyBean != null) {
            // With no company chosen, the chooser gets an empty list and the flag "0".
            mView.setContactList(companyDutyBean != null ? companyDutyBean.getZxTenantCompanyClientContactss() : chooseCompanyBean.getZxTenantCompanyClientContactss(), companyDutyBean != null ? companyDutyBean.getIsActivate() : chooseCompanyBean.getIsActivate());
        } else {
            mView.setContactList(new ArrayList<>(), "0");
        }
    }


    @Override
    public void onSubmit() {

        if (TextUtils.isEmpty(mView.getType())) {
            mView.showToast("请输入或选择任务类型！");
            return;
        }

        // Types other than "4" need picked start and end stations. Type "4" instead builds a fresh
        // two-stop line from the view's station text on each submit, without coordinates, so it
        // never needs a route lookup.
        if (!"4".equals(type)) {

            if (startStation == null) {
                mView.showToast("请选择出发地！");
                return;
            }

            if (endStation == null) {
                mView.showToast("请选择目的地！");
                return;
            }
        } else {
            addLineBean = new AddLineBean();
            addLineBean.setStationlist(new ArrayList<>());

            StationItem stationItemS = new StationItem();
            stationItemS.setSort("1");
            stationItemS.setStationName(mView.startStation());

            StationItem stationItemE = new StationItem();
            stationItemE.setSort("2");
            stationItemE.setStationName(mView.endStation());

            addLineBean.getStationlist().add(stationItemS);
            addLineBean.getStationlist().add(stationItemE);
        }

        if (TextUtils.isEmpty(startTime)) {
            mView.showToast("请选择发车时间！");
            return;
        }

        if (TextUtils.isEmpty(endTime)) {
            mView.showToast("请选择结束时间！");
            return;
        }

        if (TextUtils.isEmpty(mView.getContact())) {
            mView.showToast("请输入联系人！");
            return;
        }

        if (TextUtils.isEmpty(mView.getConTactPhone())) {
            mView.showToast("请输入联系电话！");
            return;
        }

        if (!isPersonal && TextUtils.isEmpty(mView.getDutyParagraph())) {
            mView.showToast("请输入统一信用代码！");
            return;
        }

        if (TextUtils.isEmpty(mView.getMoney())) {
            mView.showToast("请输入订单金额！");
            return;
        }

        // Every outbound row needs a brand, a model and at least one schedule; the first
        // incomplete row stops submission.
        for (CarSettingBean bean : carSettingBeanList) {
            if (TextUtils.isEmpty(bean.getCarBrand())) {
                mView.showToast("请选择车辆品牌");
                return;
            }

            if (TextUtils.isEmpty(bean.getCarType())) {
                mView.showToast("请选择车辆型号");
                return;
            }
            if (bean.getZxScheduleds().size() == 0) {
                mView.showToast("请选择车辆数量");
                return;
            }
        }

        // Type "3" applies the same row checks to the back rows, with its own messages.
        if (type.equals("3")) {
            for (CarSettingBean bean : backCarSettingBeanList) {
                if (TextUtils.isEmpty(bean.getCarBrand())) {
                    mView.showToast("请选择返程车辆品牌");
                    return;
                }

                if (TextUtils.isEmpty(bean.getCarType())) {
                    mView.showToast("请选择返程车辆型号");
                    return;
                }
                if (bean.getZxScheduleds().size() == 0) {
                    mView.showToast("请选择返程车辆数量");
                    return;
                }
            }
        }

        // Each pair is rejected when getTimeDelta of the expected later time against the expected
        // earlier one is negative. The pairs are end against start, back end against back start
        // and, for type "3", back start against outbound end.
        if (TimeUtils.getTimeDelta(endTime, startTime) < 0) {
            mView.showToast("开始时间不能晚于结束时间");
            return;
        }

        if (type.equals("3") && TimeUtils.getTimeDelta(backEndTime, backStartTime) < 0) {
            mView.showToast("返程开始时间不能晚于结束时间");
            return;
        }

        if (type.equals("3") && TimeUtils.getTimeDelta(backStartTime, endTime) < 0) {
            mView.showToast("返程开始时间不能晚于去程结束时间");
            return;
        }

        // the route may not be calculated yet; that case is handled further down
        if (addLineBean != null && type.equals("2") && Long.parseLong(endTime.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "")) < Long.parseLong(TimeUtils.addSeconds(startTime, addLineBean.getDuration() * 2).replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""))) {
            // Both times are flattened by removing '-', ' ' and ':' and compared as long numbers.
            // This follows time order when both strings share the same fixed-width layout. Type
            // "2" requires the end to be at least twice the route duration after the start.
            mView.showToast("结束时间不能早于" + TimeUtils.addSeconds(startTime, addLineBean.getDuration() * 2));
            return;
        }

        // Types "1" and "3" need at least one route duration between start and end. Type "3" needs
        // the same gap between back start and back end.
        if (addLineBean != null && type.equals("1") && Long.parseLong(endTime.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "")) < Long.parseLong(TimeUtils.addSeconds(startTime, addLineBean.getDuration()).replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""))) {
            mView.showToast("结束时间不能早于" + TimeUtils.addSeconds(startTime, addLineBean.getDuration()));
            return;
        }

        if (addLineBean != null && type.equals("3") && Long.parseLong(endTime.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "")) < Long.parseLong(TimeUtils.addSeconds(startTime, addLineBean.getDuration()).replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""))) {
            mView.showToast("结束时间不能早于" + TimeUtils.addSeconds(startTime, addLineBean.getDuration()));
            return;
        }

        if (addLineBean != null && type.equals("3") && Long.parseLong(backEndTime.replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "")) < Long.parseLong(TimeUtils.addSeconds(backStartTime, addLineBean.getDuration()).replaceAll("-", "").replaceAll(" ", "").replaceAll(":", ""))) {
            mView.showToast("结束时间不能早于" + TimeUtils.addSeconds(backStartTime, addLineBean.getDuration()));
            return;
        }

        if (!isPersonal && TextUtils.isEmpty(mView.getCompany())) {
            mView.showToast("请输入或选择企业名称！");
            return;
        }

        // Without route data the lookup is started and submission stops. The reply only fills
        // addLineBean and the end times, so the user has to submit again.
        if (addLineBean == null && !"4".equals(type)) {
            calculateTime();
            return;
        }

        // costInclude lists, comma-separated, the codes of the cost boxes the view reports as
        // unset. For example, if only isOne and isThree return false the value is "1,3", and when
        // all six are set it is empty.
        StringBuilder costInclude = new StringBuilder();
        if (!mView.isOne()) {
            costInclude.append("1");
        }
        if (!mView.isTwo()) {
            costInclude.append(costInclude.length() == 0 ? "2" : ",2");
        }
        if (!mView.isThree()) {
            costInclude.append(costInclude.length() == 0 ? "3" : ",3");
        }
        if (!mView.isFuel()) {
            costInclude.append(costInclude.length() == 0 ? "4" : ",4");
        }
        if (!mView.isCharging()) {
            costInclude.append(costInclude.length() == 0 ? "5" : ",5");
        }
        if (!mView.isOther()) {
            costInclude.append(costInclude.length() == 0 ? "6" : ",6");
        }

        // Rebate orders also need a salesperson name, a salesperson phone and a rebate amount.
        if (mView.isRebate()) {
            if (TextUtils.isEmpty(mView.getEtTaskTakerName())) {
                mView.showToast("请选择业务员");
                return;
            }

            if (TextUtils.isEmpty(mView.getEtTaskTakerPhone())) {
                mView.showToast("请输入业务员电话");
                return;
            }

            if (TextUtils.isEmpty(mView.getRebateMoney())) {
                mView.showToast("请输入返佣金额");
                return;
            }
        }

        String companyName = mView.getCompany();
        String companyId = "";

        String invoiceTitle = mView.getInvoiceTitle();
        String dutyParagraph = mView.getDutyParagraph();

        // A chosen company replaces the typed name with its full name and supplies its id;
        // otherwise companyId stays empty.
        if (chooseCompanyBean != null) {
            companyName = chooseCompanyBean.getFullName();
            companyId = chooseCompanyBean.getId();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("isRebate", mView.isRebate() ? "1" : "0");
        // Optional text fields are sent as null rather than as empty strings.
        params.put("rebateMoney", TextUtils.isEmpty(mView.getRebateMoney()) ? null : mView.getRebateMoney());
        // isCommonly true sends "0" and false sends "1".
        params.put("isCommon", isCommonly ? "0" : "1"); //是否常用联系人
        params.put("backTime", backByEndTime); //返程最晚用车时间
        params.put("recDriverId", driverCarBean == null ? null : driverCarBean.getDriverId()); //代收司机id
        params.put("isCallDriver", mView.isCallDriver() ? "1" : "0");//是否通知司机
        params.put("costInclude", costInclude.toString());
        params.put("type", type);
        params.put("personalOrCompany", isPersonal ? "1" : "2");
        params.put("contactName", mView.getContact());
        params.put("contactPhone", mView.getConTactPhone());
        params.put("companyName", companyName);
        params.put("companyId", companyId);
        params.put("invoiceTitle", invoiceTitle);
        params.put("dutyParagraph", dutyParagraph);
        params.put("routeNodeGps", addLineBean.getRouteNodeGps());
        params.put("routeGps", addLineBean.getRouteGps());
        params.put("passengerNumber", TextUtils.isEmpty(mView.getPNumber()) ? null : mView.getPNumber());
        params.put("money", mView.getMoney());
        params.put("remarks", mView.getRemarks());
        params.put("driverSalary", TextUtils.isEmpty(mView.getDriverMoney()) ? null : mView.getDriverMoney());
        params.put("stationList", addLineBean.getStationlist());
        params.put("isReturnDepot", mView.isReturnDepot() ? "1" : "0");
        params.put("isPickUpHint", mView.isPickUpHint() ? "1" : "0");

        // This check runs after most parameters are built, but a missing depot address still
        // returns before any request. Coordinates go out as "longitude,latitude".
        if (mView.isChooseLocation()) {
            if (stationAddress == null) {
                mView.showToast("请选择回场地址！");
                return;
            }
            params.put("depotName", stationAddress.getStationName());
            params.put("depotLnglat", stationAddress.getLongitude() + "," + stationAddress.getLatitude());
            params.put("depotRemarks", stationAddress.getRemarks());

        } else {
            // Without a depot choice, depotId "-1" is sent and no depot name or coordinates.
            params.put("depotId", "-1");
        }

        params.put("routeMileage", TextUtils.isEmpty(mView.getEtOperatingRange()) ? null : mView.getEtOperatingRange());
        params.put("emptyMapMileage", !TextUtils.isEmpty(mView.getEtEmptyRange()) ? mView.getEtEmptyRange() : null);
        params.put("taskTakerName", mView.getEtTaskTakerName());
        params.put("taskTakerPhone", mView.getEtTaskTakerPhone());
        params.put("isNeedDriRec", mView.getIsNeedDriRec());
        // Driver collecting takes precedence over offline; with neither, "2" is sent.
        params.put("payType", mView.isDriverCollecting() ? "4" : (mView.isOffline() ? "3" : "2")); //付费方式 3=线下支付 4=司机代收
        // spendTime is the start-to-end getTimeDelta divided by 3600 and printed with one decimal
        // by String.format, which uses the default locale's decimal separator. Type "2" doubles
        // it.
        String spendTime = String.format("%.1f", (TimeUtils.getTimeDelta(endTime, startTime) / 60 / 60 * 1.0));

        if (type.equals("2")) {
            spendTime = String.format("%.1f", (TimeUtils.getTimeDelta(endTime, startTime) / 60 / 60 * 1.0) * 2);
        }

        params.put("spendTime", spendTime);
        if (type.equals("3")) {
            // Only type "3" sends the back duration and back car rows. The back times themselves
            // are sent for every type and may be null.
            String backSpendTime = String.format("%.1f", (TimeUtils.getTimeDelta(backEndTime, backStartTime) / 60 / 60 * 1.0));
            params.put("backSpendTime", backSpendTime);
            params.put("backVehicleTypeList", backCarSettingBeanList);
        }
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("backStartTime", backStartTime);
        params.put("backEndTime", backEndTime);

        if (typeBean != null) {
            params.put("routeTypesId", typeBean.getId());
        }

        params.put("routeTypeName", mView.getType());
        params.put("vehicleTypeList", carSettingBeanList);

        // The full payload is logged as JSON before it is sent.
        Logger.i(new Gson().toJson(params));
        mView.showLoading();

        compositeSubscription.add(HttpMethods.getInStance().saveTempOrder(params).subscribe(new CustomObserver() {
            @Override
            protected void handleData(Object o) {
                // The raw reply is cast to String before the success handler runs.
                onSaveOrderSuccess((String) o);
            }

            protected void onSaveOrderSuccess(String orderId) {
                mView.hideLoading();
                mView.showToast("加单成功！");
                // EventRefreshBean is posted non-sticky, so only subscribers registered at this
                // moment receive it.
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

    /**
     * Car and driver picking depends on the time window. Outbound start and end times are always
     * required, and back times are also required when picking for a back row. The sticky event
     * carries the window, the row position and the row's current schedules, so the picker can show
     * existing choices.
     */
    public void chooseCarOrDriver(boolean isBack, int poantion) {
        if (TextUtils.isEmpty(startTime)) {
            mView.showToast("请先选择出发时间！");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            mView.showToast("请先选择结束时间！");
            return;
        }
        if (isBack && TextUtils.isEmpty(backStartTime)) {
            mView.showToast("请先选择返程出发时间！");
            return;
        }
        if (isBack && TextUtils.isEmpty(backEndTime)) {
            mView.showToast("请先选择返程结束时间！");
            return;
        }

        EventChooseCarAndDriverByTime chooseCarAndDriverByTime = new EventChooseCarAndDriverByTime(isBack ? backStartTime : startTime, isBack ? backEndTime : endTime, isBack);
        chooseCarAndDriverByTime.setPosition(poantion);
        chooseCarAndDriverByTime.setDriverCarBeanList(isBack ? backCarSettingBeanList.get(poantion).getZxScheduleds() : carSettingBeanList.get(poantion).getZxScheduleds());
        EventBusUtils.postSticky(chooseCarAndDriverByTime);
        mView.intentCarSetting();
    }

    @Override
    public void changeTaskType() {
        if (routeTypeBeanList != null) {
            for (RouteTypeBean bean : routeTypeBeanList) {
                if (bean.getRouteTypeName().equals(mView.getTaskType())) {
                    typeBean = bean;
                    return;
                }
                typeBean = null;
            }
        } else {
            isShowDialog = false;
            getTaskType();
        }
    }

}

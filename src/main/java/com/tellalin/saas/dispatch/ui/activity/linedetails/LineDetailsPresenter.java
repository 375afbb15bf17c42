/*
 * Loads the details of one scheduled line from the server and shows them on the detail screen and
 * a Baidu map: the route polyline, station markers, price, status panel and shift list. getData
 * stores the route event and calls getNotScheduledLine, whose response handler fills detailsBean,
 * shiftBeans, stationBeans and nowShiftBean; the later click, GPS and schedule methods read those
 * fields, so they depend on a finished load. For statuses "4" and "7" an interval timer calls
 * getCarGpsData to move the car marker. Schedule actions post a sticky EventScheduleBean before
 * navigating, and onDestroy cancels the poll and the detail request.
 */
package com.tellalin.saas.dispatch.ui.activity.linedetails;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.CarGpsBean;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventRouteDetail;
import com.yz.data.bean.event.EventScheduleBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LineDetailsPresenter extends BasePresenter<LineDetailsContract.View> implements LineDetailsContract.Presenter {


    /**
     * Request key for the detail call; its id is overwritten by timeItemClick so that a reload
     * fetches the chosen shift.
     */
    private EventRouteDetail lineBean;
    /**
     * Last detail response, or null until the first successful load; getCarGpsData, getTaskBean
     * and postDataToSchedule read it.
     */
    private LineDetailsBean detailsBean;
    /**
     * Bounds built from the route points, rebuilt on every load that has two or more GPS points.
     */
    private LatLngBounds.Builder newbounds;
    /**
     * Shift list from the last load; timeItemClick indexes into it with adapter positions.
     */
    private List<ShiftBean> shiftBeans;
    /**
     * Stations from the last load, in route order; stationItemClick indexes into it.
     */
    private List<LineDetailsBean.StationInfo> stationBeans;
    /**
     * Pending detail request, cancelled before each new one and in onDestroy.
     */
    private Subscription subscription;
    /**
     * Interval poll that drives getCarGpsData; it is cancelled on each reload and in onDestroy.
     */
    private Subscription subscribe;
    /**
     * Shift whose vehicle plate the GPS poll queries; while it is null getCarGpsData does nothing.
     */
    private ShiftBean nowShiftBean;
    /**
     * Latest GPS request, tracked so it can be taken out of compositeSubscription before the next
     * one is added.
     */
    private Subscription gpsSubscription;

    LineDetailsPresenter(LineDetailsContract.View view) {
        super(view);
    }


    @Override
    public void getHaveScheduledLine() {

    }

    /**
     * With an empty scheduledStatus only a toast is shown and no request is made, but lineBean has
     * already been stored, so a later getNotScheduledLine call would still load it.
     */
    @Override
    public void getData(EventRouteDetail lineBean) {
        this.lineBean = lineBean;
        if (TextUtils.isEmpty(lineBean.getScheduledStatus())) {
            mView.showToast("数据异常");
            return;
        }
        Logger.i("任务状态" + lineBean.getScheduledStatus());
        getNotScheduledLine();
    }


    /**
     * Also serves as the reload path for timeItemClick, so any in-flight request is cancelled
     * first to keep a late response from overwriting the newer one.
     */
    @Override
    public void getNotScheduledLine() {
        if (lineBean == null) {
            return;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        Map<String, Object> argMap = new HashMap<>();
        argMap.put("id", lineBean.getId());
        argMap.put("businessType", lineBean.getBusinessType());

        // The server looks the line up by id and businessType; all of the view setup below runs
        // only when the response body is non-null.
        subscription = HttpMethods.getInStance()
                .getLineDetail(argMap)
                .subscribe(new CustomObserver<LineDetailsBean>() {
                    @Override
                    protected void handleData(final LineDetailsBean bean) {
                        if (bean != null) {
                            detailsBean = bean;
                            // Clears the map before drawing, so polylines and markers from the
                            // previous shift do not pile up on reload.
                            mView.clearMap();

                            mView.setTaskDate(detailsBean.getSaleDate());

                            mView.setLineNo(detailsBean.getRouteName());


                            // Support status "2" takes precedence: such a line gets isSupport
                            // whatever its businessType, and businessType "1", "2" and "3" each
                            // pick one of the other three modes.
                            if ("2".equals(detailsBean.getIsSupport())) {
                                mView.isSupport();
                            } else if ("1".equals(detailsBean.getBusinessType())) {
                                mView.isFixed();
                            } else if ("2".equals(detailsBean.getBusinessType())) {
                                mView.isTemporary();

                            } else if ("3".equals(detailsBean.getBusinessType())) {
                                mView.isMaintenance();
                            }


                            // Lines of businessType "3" get no price at all; for the others the
                            // unit depends on priceType, and an unknown priceType clears the price
                            // text.
                            if (!"3".equals(detailsBean.getBusinessType())) {
                                // No grouping and only optional fraction digits, so trailing zeros
                                // are dropped: 12.50 formats as "12.5" and 30.0 as "30".
                                DecimalFormat df = new DecimalFormat("###################.###########");
                                if ("1".equals(detailsBean.getPriceType())) {
                                    mView.setPrice(String.format(mView.getContext().getResources().getString(R.string.price), df.format(detailsBean.getSalePrice()), "人"));
                                } else if ("2".equals(detailsBean.getPriceType())) {
                                    mView.setPrice(String.format(mView.getContext().getResources().getString(R.string.price), df.format(detailsBean.getSalePrice()), "趟"));
                                } else {
                                    mView.setPrice("");
                                }
                            }
                            mView.setTaskState(detailsBean.getScheduledStatusName(), detailsBean.getScheduledStatus());
                            //班次状态
                            if (subscribe != null && !subscribe.isUnsubscribed()) {
                                subscribe.unsubscribe();
                            }
                            // classesStatus "3" overrides the scheduled-status branch; its tip
                            // falls back to the remarks only when there is no anomaly reason.
                            if ("3".equals(detailsBean.getClassesStatus())) {
                                mView.stopEnd();
                                if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                    mView.setBottomTip(detailsBean.getAnomalyReason());
                                } else {
                                    if (!TextUtils.isEmpty(detailsBean.getRemarks())) {
                                        mView.setBottomTip(detailsBean.getRemarks());
                                    }
                                }
                            } else {
                                // Statuses "2", "3", "4", "7" and "8" put the anomaly reason in
                                // the bottom-left tip, while "5" and "6" use the plain bottom tip.
                                if (detailsBean.getScheduledStatus().equals("2")) {
                                    mView.setNotSend();
                                    if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                        mView.setBottomLeftTip(detailsBean.getAnomalyReason());
                                    }
                                } else if (detailsBean.getScheduledStatus().equals("3")) {
                                    mView.setHaveSend();
                                    if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                        mView.setBottomLeftTip(detailsBean.getAnomalyReason());
                                    }
                                } else if (detailsBean.getScheduledStatus().equals("4")) {
                                    mView.setIng();
                                    if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                        mView.setBottomLeftTip(detailsBean.getAnomalyReason());
                                    }
                                    // Polls car GPS at once and then every 5 seconds on the main
                                    // thread. Only statuses "4" and "7" start this poll; every
                                    // reload has already cancelled the previous one, so reloads do
                                    // not stack pollers.
                                    subscribe = Observable.interval(0, 5, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .unsubscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<Long>() {
                                                @Override
                                                public void call(Long aLong) {
                                                    getCarGpsData();
                                                }
                                            });
                                } else if (detailsBean.getScheduledStatus().equals("6")) {
                                    mView.setErrorEnd();
                                    if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                        mView.setBottomTip(detailsBean.getAnomalyReason());
                                    }
                                } else if (detailsBean.getScheduledStatus().equals("5")) {
                                    mView.setNormalEnd();
                                    if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                        mView.setBottomTip(detailsBean.getAnomalyReason());
                                    }
                                } else if (detailsBean.getScheduledStatus().equals("7")) {
                                    // Status "7" lets the view pick its layout from isSupport and
                                    // businessType and, like status "4", starts the 5-second GPS
                                    // poll.
                                    mView.errorOfSupport(detailsBean.getIsSupport(), detailsBean.getBusinessType());
                                    subscribe = Observable.interval(0, 5, TimeUnit.SECONDS)
                                            .subscribeOn(Schedulers.io())
                                            .unsubscribeOn(AndroidSchedulers.mainThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<Long>() {
                                                @Override
                                                public void call(Long aLong) {
                                                    getCarGpsData();
                                                }
                                            });
                                    if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                        mView.setBottomLeftTip(detailsBean.getAnomalyReason());
                                    }
                                } else if (detailsBean.getScheduledStatus().equals("8")) {
                                    mView.errorOf();
                                    if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                        mView.setBottomLeftTip(detailsBean.getAnomalyReason());
                                    }
                                }
                            }

                            // For businessType "3", checkTime "-1" is shown as an all-day window
                            // instead of being converted as a time; other types show the start
                            // station and hide the plate.
                            if ("3".equals(detailsBean.getBusinessType())) {
                                if ("-1".equals(detailsBean.getCheckTime())) {
                                    mView.setCheckTime("全天任意时间" + detailsBean.getConsumeTime());
                                } else {
                                    mView.setCheckTime(TimeUtils.convertStringTime(detailsBean.getCheckTime()) + detailsBean.getConsumeTime());
                                }
                                mView.showCarNo("车牌号：" + detailsBean.getVehicleNumberPlate());
                            } else {
                                mView.setStartName(detailsBean.getStartStationName());
                                mView.notShowCarNo();
                            }

                            // Status "1" shows the route points only when classesStatus is "4",
                            // "5" or "6", and businessType "2" also reveals the remark area.
                            if (detailsBean.getScheduledStatus().equals("1")) {
                                if ("4".equals(detailsBean.getClassesStatus()) || "5".equals(detailsBean.getClassesStatus()) || "6".equals(detailsBean.getClassesStatus())) {
                                    mView.showLinePoint();
                                } else {
                                    mView.notShowPoint();
                                }
                                if ("2".equals(detailsBean.getBusinessType())) {
                                    mView.showRemark();
                                }
                                mView.setNotScheduled();
                                if (!TextUtils.isEmpty(detailsBean.getAnomalyReason())) {
                                    mView.setNotScheduledTip(detailsBean.getAnomalyReason());
                                }

                            }

                            // Only businessType "2" shows explicit start and end times.
                            if ("2".equals(detailsBean.getBusinessType())) {
                                mView.setStartTime(TimeUtils.convertStringTime(detailsBean.getStartTime()));
                                mView.setEndTime(TimeUtils.convertStringTime(detailsBean.getEndTime()));
                            }

                            mView.setEndName(detailsBean.getEndStationName());
                            //时间转换
                            mView.setNeedTime("约" + TimeUtils.minConvertDayHourMin(bean.getNeedTime()));
                            //里程
                            mView.setDistance(bean.getShouldMileage() == null ? "" : bean.getShouldMileage() + "公里");
                            // Remark text joins the order remark and the cost-included names,
                            // commas turned into slashes: "A" with "x,y" gives "A(含x/y)", only
                            // "x,y" gives "含x/y", and both empty gives "暂无".
                            if ("1".equals(detailsBean.getScheduledStatus()) && "2".equals(detailsBean.getBusinessType())) {
                                String orderRemark = detailsBean.getOrderRemarks();
                                String costInclude = detailsBean.getCostIncludeName();
                                if (TextUtils.isEmpty(orderRemark) && TextUtils.isEmpty(costInclude)) {
                                    mView.setRemark("暂无");
                                } else if (TextUtils.isEmpty(orderRemark)) {
                                    mView.setRemark("含" + costInclude.replaceAll(",", "/"));
                                } else if (TextUtils.isEmpty(costInclude)) {
                                    mView.setRemark(orderRemark);
                                } else {
                                    mView.setRemark(orderRemark + "(含" + costInclude.replaceAll(",", "/") + ")");
                                }
                                mView.setCarCount(lineBean.getCarCount());
                            } else {
                                // In every other case the shift list is shown, except for
                                // businessType "3".
                                if (!"3".equals(bean.getBusinessType())) {
                                    if (bean.getZxDispatchScheduledList() != null) {
                                        shiftBeans = bean.getZxDispatchScheduledList();
                                        for (ShiftBean shiftBean : shiftBeans) {
                                            // The shift whose id matches the requested id is
                                            // flagged as chosen and becomes nowShiftBean, which
                                            // the GPS poll needs; with no match nowShiftBean keeps
                                            // its old value.
                                            if (shiftBean.getId().equals(lineBean.getId())) {
                                                nowShiftBean = shiftBean;
                                                shiftBean.setChose(true);
                                            }
                                        }
                                        mView.setRvShiftTime(shiftBeans);
                                    }
                                }
                            }
                            //画线
                            if (!TextUtils.isEmpty(bean.getRouteGps())) {
                                // routeGps holds "lng,lat" pairs separated by ";", so index 1 is
                                // latitude and index 0 longitude: "120.1,30.2;120.3,30.4" gives
                                // LatLng(30.2,120.1) and LatLng(30.4,120.3).
                                String[] gpsArray = bean.getRouteGps().split(";");
                                if (gpsArray.length >= 2) {
                                    List<LatLng> polyOptions = new ArrayList<>();
                                    for (String point : gpsArray) {
                                        polyOptions.add(new LatLng(Double.parseDouble(point.split(",")[1]), Double.parseDouble(point.split(",")[0])));
                                    }

                                    mView.polyLineOptions(polyOptions);
                                    // The bounds cover every route point so the view can frame the
                                    // whole line.
                                    newbounds = new LatLngBounds.Builder();
                                    for (int i = 0; i < polyOptions.size(); i++) {
                                        newbounds.include(polyOptions.get(i));
                                    }
                                    mView.lineCenter(newbounds);
                                } else if (gpsArray.length == 1) {
                                    mView.moveCamera(new LatLng(Double.parseDouble(gpsArray[0].split(",")[1]), Double.parseDouble(gpsArray[0].split(",")[0])));
                                }
                            }
                            //画点
                            stationBeans = bean.getStationList();
                            if (stationBeans != null && stationBeans.size() > 0) {
                                // The first station gets the start marker numbered 1, and the rest
                                // are numbered i + 1, so three stations get labels 1, 2 and 3.
                                mView.polyStartMarkerOptions(new LatLng(stationBeans.get(0).getLatitude(), stationBeans.get(0).getLongitude()), stationBeans.get(0).getStationName(), 1);
                                for (int i = 1; i < stationBeans.size(); i++) {
                                    mView.polyOnMarkerOptions(new LatLng(stationBeans.get(i).getLatitude(), stationBeans.get(i).getLongitude()), stationBeans.get(i).getStationName(), i + 1);
                                }
                                mView.setStationInfo(stationBeans);

                            }
                        }
                    }

                    @Override
                    protected void showError(String error) {
                        mView.showToast(error);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                });
    }


    /**
     * Called on the main thread by each poll tick; it asks for the current position of
     * nowShiftBean's vehicle by its plate.
     */
    public void getCarGpsData() {
        if (nowShiftBean == null) {
            return;
        }

        Map<String, Object> argMap = new HashMap<>();
        argMap.put("vehicleNumberPlate", nowShiftBean.getVehicleNumberPlate());

        // Added to the base class's compositeSubscription, not to the subscribe field. Only the
        // latest 5-second request is kept there.
        if (gpsSubscription != null) {
            compositeSubscription.remove(gpsSubscription);
        }
        gpsSubscription = HttpMethods.getInStance()
                .getCarGpsData(argMap)
                .subscribe(new CustomObserver<CarGpsBean>() {
                    @Override
                    protected void handleData(CarGpsBean bean) {
                        // A response without both coordinates is ignored; a missing direction
                        // draws the car marker at 0 degrees.
                        if (bean != null && !TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())) {
                            LatLng point = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
                            mView.polyCarMarkerOptions(point, bean.getVehicleNum(), TextUtils.isEmpty(bean.getDirection()) ? 0f : Float.parseFloat(bean.getDirection()));
                            // The camera follows the car only when the line has no route GPS, so a
                            // framed route is not pulled away every 5 seconds.
                            if (TextUtils.isEmpty(detailsBean.getRouteGps())) {
                                mView.moveCamera(point);
                            }
                        }
                    }

                    @Override
                    protected void showError(String error) {
                        mView.showToast(error);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                });
        compositeSubscription.add(gpsSubscription);

    }

    /**
     * With one shift or none the click is ignored; otherwise the chosen shift's id replaces the
     * request id and the whole screen reloads, which also restarts or stops the poll according to
     * the new status.
     */
    @Override
    public void timeItemClick(int pos) {
        if (shiftBeans != null && shiftBeans.size() > 1) {
            nowShiftBean = shiftBeans.get(pos);
            lineBean.setId(nowShiftBean.getId());
            getNotScheduledLine();
        }
    }

    /**
     * pos must index the station list that the last load passed to setStationInfo.
     */
    @Override
    public void stationItemClick(int pos) {
        LatLng point = new LatLng(stationBeans.get(pos).getLatitude(), stationBeans.get(pos).getLongitude());
        mView.moveCamera(point);
    }


    /**
     * Each of the three schedule actions posts the event first and then navigates, tagging it with
     * scheduleType "1", "2" or "3".
     */
    @Override
    public void intentSchedule() {
        postDataToSchedule("1");
        mView.intentSchedule();
    }

    @Override
    public void intentScheduleAgain() {
        postDataToSchedule("2");
        mView.intentSchedule();
    }

    @Override
    public void intentSelectSchedule() {
        postDataToSchedule("3");
        mView.intentSchedule();
    }

    /**
     * Builds a TaskBean from a subset of detailsBean, so it needs a load to have finished first.
     */
    @Override
    public TaskBean getTaskBean() {
        TaskBean bean = new TaskBean();
        bean.setId(detailsBean.getId());
        bean.setScheduledStatus(detailsBean.getScheduledStatus());
        bean.setIsSupport(detailsBean.getIsSupport());
        bean.setDriverName(detailsBean.getDriverName());
        bean.setVehicleNumberPlate(detailsBean.getVehicleNumberPlate());
        bean.setCheckTime(detailsBean.getCheckTime());
        bean.setAnomalyReason(detailsBean.getAnomalyReason());
        bean.setStartTime(detailsBean.getStartTime());
        bean.setRouteName(detailsBean.getRouteName());
        //业务类型
        bean.setBusinessType(detailsBean.getBusinessType());
        bean.setStartStationName(detailsBean.getStartStationName());
        bean.setEndStationName(detailsBean.getEndStationName());
        return bean;
    }

    /**
     * 传递line到排班
     */
    private void postDataToSchedule(String type) {
        // Without a loaded detail nothing is posted, but the calling intent method still
        // navigates.
        if (detailsBean == null) {
            return;
        }
        EventScheduleBean bean = new EventScheduleBean();
        bean.setId(detailsBean.getId());
        bean.setRouteTypeId(detailsBean.getRouteTypeId());

        bean.setRouteName(detailsBean.getRouteName());
        bean.setBusinessType(detailsBean.getBusinessType());
        bean.setDate(detailsBean.getSaleDate());
        bean.setRouteId(detailsBean.getRouteId());

        bean.setIsSupport(detailsBean.getIsSupport());
        bean.setPriceType(detailsBean.getPriceType());
        bean.setSalePrice(detailsBean.getSalePrice());
        bean.setState(detailsBean.getScheduledStatusName());

        bean.setScheduledStatus(detailsBean.getScheduledStatus());
        bean.setScheduleType(type);

        // Posted sticky so the schedule screen can still receive it if it registers after the
        // event was sent.
        EventBusUtils.postSticky(bean);
    }


    /**
     * Stops the poll and the detail request before dropping the view, so no tick or late response
     * reaches mView after this.
     */
    @Override
    public void onDestroy() {
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The view reference is cleared before the base class's onDestroy runs.
        mView = null;
        super.onDestroy();
    }


}

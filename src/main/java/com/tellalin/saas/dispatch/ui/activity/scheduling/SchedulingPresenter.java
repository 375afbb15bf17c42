/*
 * Drives the scheduling screen for one route and date: it loads the route detail, works out which
 * shift rows the view edits, checks and submits them, and handles rescheduling and clearing.
 * getData must run first, because it stores the EventScheduleBean that almost every other method
 * reads and starts the getSchedule request. That request fills lineBean and shiftBeanList
 * asynchronously, so the validation and submit methods depend on it having completed. The car and
 * driver pickers share carPosition and driverPosition, which record the row being edited, so that
 * results coming back through setCarInfoBean and setDriverInfoBean land in that row. Network calls
 * go through HttpMethods as RxJava observables and are added to the inherited
 * compositeSubscription.
 */
package com.tellalin.saas.dispatch.ui.activity.scheduling;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ScheduleRouteBean;
import com.yz.data.bean.ScheduleShiftBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.bean.event.EventRouteDetail;
import com.yz.data.bean.event.EventScheduleBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.CalendarDialogUtil;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.manage.DriverCarManage;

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

/**
 * Presenter whose shift rows are ScheduleShiftBean objects mutated in place, so the view that
 * received them through setShiftData shows each change without a reload.
 */
public class SchedulingPresenter extends BasePresenter<SchedulingContract.View> implements SchedulingContract.Presenter {

    /**
     * Holds the pending 150 ms timer from intentLineDetails, so a repeated tap can cancel it
     * before it fires.
     */
    private Subscription subscription;
    /**
     * One map per shift, rebuilt by getAllItemData; submitSchedule sends this list directly, while
     * submit sends it wrapped inside mapParameter.
     */
    private List<Map> data = new ArrayList<>();
    /**
     * Request body for submit: key "zxScheduleds" holds the data list and key "dates" holds the
     * target dates.
     */
    private Map<String, List> mapParameter = new HashMap<>();
    /**
     * Set by getData and read without a null check everywhere except intentLineDetails, so getData
     * has to be called first.
     */
    private EventScheduleBean scheduleBean;
    //1固定 2调车 3维保
    public ScheduleRouteBean lineBean;
    /**
     * 班次集合
     */
    private List<ScheduleShiftBean> shiftBeanList;
    /**
     * Row index the chooser screens write back to; chooseCar and chooseDriver always set it
     * together with driverPosition to the same value.
     */
    private int carPosition = 0;
    private int driverPosition = 0;

    /**
     * The view is handed to BasePresenter, which is where mView and compositeSubscription come
     * from.
     */
    SchedulingPresenter(SchedulingContract.View view) {
        super(view);
    }

    @Override
    public void getData(EventScheduleBean data) {
        // Kept so that later actions such as submit, reschedule and the date pickers reuse the
        // same route, date and shift id.
        this.scheduleBean = data;

        Logger.i("==========" + scheduleBean.getId());

        // Query for the route detail. Maintenance requests (business type "3") also send
        // endStationId and checkTypeId, and the full-schedule mode (scheduleType "1") adds
        // scheduledStatus.
        Map<String, Object> map = new HashMap<>();
        map.put("date", scheduleBean.getDate());//每天日期
        map.put("businessType", scheduleBean.getBusinessType());//业务类型
        map.put("routeId", scheduleBean.getRouteId());//线路ID
        map.put("routeTypeId", scheduleBean.getRouteTypeId());//运营方式
        if ("3".equals(scheduleBean.getBusinessType())) {
            map.put("endStationId", scheduleBean.getEndStationId());
            map.put("checkTypeId", scheduleBean.getCheckTypeId());
        }
        if ("1".equals(scheduleBean.getScheduleType())) {
            map.put("scheduledStatus", scheduleBean.getScheduleType());
        }

        // The header is filled straight from the incoming event, before the network response
        // arrives.
        mView.setDate(data.getScheduledStatus(), data.getState());
        mView.setLineNo(scheduleBean.getRouteName());

        // Chooses the support, fixed, temporary or maintenance layout from isSupport and
        // businessType; see viewType.
        viewType();

        //重排
        if ("2".equals(data.getScheduleType())) {
            // scheduleType "2" uses the layout from isAgain; every other type uses isNotAgain, and
            // type "3" additionally calls isSelect.
            mView.isAgain();
        }
        //其余跳转
        else {
            mView.isNotAgain();
            viewType();

            if ("3".equals(data.getScheduleType())) {
                mView.isSelect();
            }
        }

        // Loads lineBean and shiftBeanList asynchronously; until this returns, methods that read
        // lineBean cannot run.
        getSchedule(map);
    }

    /**
     * A null date list means "submit for the schedule's own date" through scheduledByDate; a
     * non-null list means "apply to these dates" through submit.
     */
    @Override
    public void getAllItemData(List<String> date) {
        try {
            // An unloaded or empty shift list stops the method with a toast and sends nothing.
            if (shiftBeanList == null || shiftBeanList.size() == 0) {
                mView.showToast("暂无数据");
                return;
            }

            // Both collections are reused across calls, so they are cleared first; otherwise maps
            // from an earlier attempt would be sent again.
            data.clear();
            mapParameter.clear();
            Logger.i(shiftBeanList.size() + "");
            for (ScheduleShiftBean shiftBean : shiftBeanList) {
                // For business type "3" the start time comes from jwHour and jwMine; for other
                // types it comes from startHour and startMine. Each part must be exactly two
                // characters, so "8" is rejected and "08" is accepted.
                if ("3".equals(lineBean.getBusinessType())) {
                    if (TextUtils.isEmpty(shiftBean.jwHour) || TextUtils.isEmpty(shiftBean.jwMine)) {
                        mView.showToast("请完善班次信息！");
                        return;
                    } else {
                        if (!(2 == shiftBean.jwHour.length() && 2 == shiftBean.jwMine.length())) {
                            mView.showToast("时间格式错误！");
                            return;
                        }
                    }
                } else {
                    if (!"3".equals(lineBean.getBusinessType())) {
                        if (TextUtils.isEmpty(shiftBean.startHour) || TextUtils.isEmpty(shiftBean.startMine)) {
                            mView.showToast("请完善班次信息！");
                            return;
                        } else {
                            if (!(2 == shiftBean.startHour.length() && 2 == shiftBean.startMine.length())) {
                                mView.showToast("时间格式错误！");
                                return;
                            }
                        }
                    }
                }

                // The pickup time (hour and mine) is optional. Both empty is accepted; if only one
                // is filled, or either is not two characters long, the whole submit stops with a
                // toast.
                if (!TextUtils.isEmpty(shiftBean.hour) || !TextUtils.isEmpty(shiftBean.mine)) {
                    if (TextUtils.isEmpty(shiftBean.hour) || TextUtils.isEmpty(shiftBean.mine)) {
                        mView.showToast("时间格式错误！");
                        return;
                    } else {
                        if (!(2 == shiftBean.hour.length() && 2 == shiftBean.mine.length())) {
                            mView.showToast("时间格式错误！");
                            return;
                        }
                    }
                }

                // A shift without a plate or a driver name stops the submit. Any earlier rows
                // already added to data are discarded by the clear at the next call.
                if (TextUtils.isEmpty(shiftBean.getVehicleNumberPlate()) || TextUtils.isEmpty(shiftBean.getDriverName())) {
                    mView.showToast("请完善班次信息");
                    return;
                }
                Map map = new HashMap();
                map.put("id", shiftBean.getId());//班次ID
                if ("3".equals(lineBean.getBusinessType())) {
                    // The two-character parts are joined without a separator, so "08" and "30"
                    // become "0830".
                    map.put("startTime", shiftBean.jwHour + shiftBean.jwMine);//开始班次时间
                } else {
                    map.put("startTime", shiftBean.startHour + shiftBean.startMine);//开始班次时间
                }
                map.put("vehicleType", shiftBean.getVehicleType());//车辆类型
                map.put("vehicleTypeId", shiftBean.getVehicleTypeId());//车辆类型ID
                map.put("seatNumber", shiftBean.getSeatNumber());//座位数
                map.put("vehicleNumberPlate", shiftBean.getVehicleNumberPlate());//车牌
                map.put("driverName", shiftBean.getDriverName());//司机名称
                map.put("driverPhone", shiftBean.getDriverPhone());//司机电话
                map.put("driverId", shiftBean.getDriverId());//司机id
                map.put("classesId", shiftBean.getClassesId());//班号id
                map.put("routeId", shiftBean.getRouteId());//线路id
                map.put("vehicleId", shiftBean.getVehicleId());//车辆id

                map.put("routeTypeId", scheduleBean.getRouteTypeId());//运营方式
                map.put("businessType", scheduleBean.getBusinessType());//业务类型
                map.put("scheduledStatus", shiftBean.getScheduledStatus());//排班状态:是1否0
                // When hour and mine join to an empty string, null is sent instead of "".
                map.put("pickCarTime", TextUtils.isEmpty((shiftBean.hour + shiftBean.mine)) ? null : (shiftBean.hour + shiftBean.mine));//接车时间
                map.put("startDateTime", shiftBean.getStartDateTime());
                map.put("endDateTime", shiftBean.getEndDateTime());

                map.put("checkTypeId", shiftBean.getCheckTypeId());


                // The date key depends on the target endpoint: scheduledByDate gets "saleDate",
                // while the multi-date doScheduled request gets "date" and the list in "dates".
                if (date == null) map.put("saleDate", scheduleBean.getDate());
                else map.put("date", scheduleBean.getDate());//排班日期

                data.add(map);
                // Stores the same list reference every time through the loop, so after the loop
                // the key holds all rows.
                mapParameter.put("zxScheduleds", data);
            }

            Logger.i(new Gson().toJson(data));
            if (date == null) submitSchedule();
            else submit(date);
        } catch (Exception e) {
            // Any exception during validation or building is only printed, so the user sees no
            // toast for it.
            e.printStackTrace();
        }

    }

    @Override
    public void submit(List<String> date) {
        // With no explicit dates, the request falls back to a one-element list holding the
        // schedule's own date.
        if (date != null) mapParameter.put("dates", date);
        else {
            List<String> selectDate = new ArrayList<>();
            selectDate.add(scheduleBean.getDate());
            mapParameter.put("dates", selectDate);
        }

        // Posts mapParameter, which getAllItemData has just filled with "zxScheduleds", to
        // doScheduled.
        compositeSubscription.add(HttpMethods.getInStance().doScheduled(mapParameter)
                .subscribe(new CustomObserver() {
                    @Override
                    protected void handleData(Object data) {
                        // The payload is cast to String and only passed on; success is signalled
                        // by the toast and scheduleSuccess.
                        handleSuccess((String) data);
                    }

                    protected void handleSuccess(String data) {
                        mView.showToast("排班成功");
                        mView.scheduleSuccess();
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        // An expired login shows the message and then sends the user to the login
                        // screen, the same handling as every other request here.
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void intentLineDetails() {
        // This is the only method that guards against getData not having been called yet.
        if (scheduleBean == null) {
            mView.showToast("数据异常！");
            return;
        }

        // Cancels a timer that has not fired yet, so several taps within 150 ms produce a single
        // event and a single navigation.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The event is built inside the timer callback on the main thread, so it reads
        // scheduleBean and shiftBeanList as they are when the timer fires, not at the tap.
        subscription = Observable.timer(150L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .unsubscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        EventRouteDetail routeDetail = new EventRouteDetail();
                        routeDetail.setId(scheduleBean.getId());//排班ID
                        routeDetail.setRouteId(scheduleBean.getRouteId());//routeId
                        routeDetail.setBusinessType(scheduleBean.getBusinessType());//businessType
                        routeDetail.setIsSupport(scheduleBean.getIsSupport());//是否为支援
                        routeDetail.setPriceType(scheduleBean.getPriceType());//PriceType
                        routeDetail.setRouteName(scheduleBean.getRouteName());//RouteName
                        routeDetail.setSalePrice(scheduleBean.getSalePrice());//SalePrice
                        routeDetail.setScheduledStatus(scheduleBean.getScheduledStatus());//排班状态
                        // Shift count is sent as a string and is "0" when the shifts have not
                        // loaded yet.
                        routeDetail.setCarCount(String.valueOf(shiftBeanList == null ? 0 : shiftBeanList.size()));//班次数
                        // The event is posted before the view navigates.
                        EventBusUtils.postSticky(routeDetail);

                        mView.intentLineDetails();
                    }
                });
    }

    @Override
    public void selectScheduledDate() {
        // Rescheduling (scheduleType "2") applies to the current date only, so the calendar of
        // other dates is not offered.
        if ("2".equals(scheduleBean.getScheduleType())) {
            mView.showToast("重排不能应用到其他日期！");
            return;
        }
        String date = scheduleBean.getDate();
        Map<String, Object> map = new HashMap<>();
        // Range start is today, not the schedule date, so dates earlier than today are not
        // requested.
        map.put("startDate", TimeUtils.getNowDate("yyyy-MM-dd"));
        map.put("date", scheduleBean.getDate());
        // Range end is the last day of the schedule's month. Dropping the last three characters of
        // a yyyy-MM-dd date leaves yyyy-MM, and "-" plus TimeUtils.daysOfYearAndMonth for that
        // year and month is appended. The date must be hyphen-separated with numeric year and
        // month, or parseInt throws.
        map.put("endDate", date.substring(0, date.length() - 3) + "-" + TimeUtils.daysOfYearAndMonth(Integer.parseInt(date.split("-")[0]), Integer.parseInt(date.split("-")[1])));
        map.put("routeId", scheduleBean.getRouteId());

        compositeSubscription.add(HttpMethods.getInStance().selectScheduledDate(map)
                .subscribe(new CustomObserver<List<CalenderStateBean>>() {
                    @Override
                    protected void handleData(List<CalenderStateBean> bean) {
                        // The view receives the per-day states and shows the calendar dialog with
                        // them.
                        mView.showCalendarDialog(bean);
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
    public void selectDate(boolean isUp) {
        String start;
        // Paging forward asks for the whole of the next month from day "01".
        if (isUp) {
            start = CalendarDialogUtil.getNextMonth() + "-01";
        } else if (CalendarDialogUtil.getUpMonth().equals(TimeUtils.getNowDate("yyyy-MM"))) {
            start = scheduleBean.getDate();
        } else {
            start = CalendarDialogUtil.getUpMonth() + "-01";
        }

        // The end is the month's last day from TimeUtils.daysOfYearAndMonth, reached by splitting
        // the yyyy-MM string of the same month chosen above.
        String end = isUp ? CalendarDialogUtil.getNextMonth() + "-" + TimeUtils.daysOfYearAndMonth
                (Integer.parseInt(CalendarDialogUtil.getNextMonth().split("-")[0]),
                        Integer.parseInt(CalendarDialogUtil.getNextMonth().split("-")[1]))
                : CalendarDialogUtil.getUpMonth() + "-" + TimeUtils.daysOfYearAndMonth
                (Integer.parseInt(CalendarDialogUtil.getUpMonth().split("-")[0]),
                        Integer.parseInt(CalendarDialogUtil.getUpMonth().split("-")[1]));

        Map<String, Object> map = new HashMap<>();
        map.put("startDate", start);
        map.put("date", scheduleBean.getDate());
        map.put("endDate", end);
        map.put("routeId", scheduleBean.getRouteId());

        compositeSubscription.add(HttpMethods.getInStance().selectScheduledDate(map)
                .subscribe(new CustomObserver<List<CalenderStateBean>>() {
                    @Override
                    protected void handleData(List<CalenderStateBean> data) {
                        // isUp is captured from the call, so the result goes to nextMonth or
                        // upMonth according to the direction requested.
                        if (isUp) {
                            mView.nextMonth(data);
                        } else {
                            mView.upMonth(data);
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
    public void againSchedule() {
        Logger.i("重排");
        // Rescheduling reads only the first shift in the list; in every scheduleType except "1",
        // getSchedule leaves at most that one row.
        if (shiftBeanList == null || shiftBeanList.size() == 0) {
            mView.showToast("暂无数据");
            return;
        }

        // Same start-time rule as getAllItemData: business type "3" uses jwHour and jwMine, other
        // types use startHour and startMine, each exactly two characters.
        if ("3".equals(lineBean.getBusinessType())) {
            if (TextUtils.isEmpty(shiftBeanList.get(0).jwHour) || TextUtils.isEmpty(shiftBeanList.get(0).jwMine)) {
                mView.showToast("请完善班次信息！");
                return;
            } else {
                if (!(2 == shiftBeanList.get(0).jwHour.length() && 2 == shiftBeanList.get(0).jwMine.length())) {
                    mView.showToast("时间格式错误！");
                    return;
                }
            }
        } else {
            if (!"3".equals(lineBean.getBusinessType())) {
                if (TextUtils.isEmpty(shiftBeanList.get(0).startHour) || TextUtils.isEmpty(shiftBeanList.get(0).startMine)) {
                    mView.showToast("请完善班次信息！");
                    return;
                } else {
                    if (!(2 == shiftBeanList.get(0).startHour.length() && 2 == shiftBeanList.get(0).startMine.length())) {
                        mView.showToast("时间格式错误！");
                        return;
                    }
                }
            }
        }

        Map<String, Object> map = new HashMap<>();
        map.put("routeId", scheduleBean.getRouteId());
        if ("3".equals(lineBean.getBusinessType())) {
            map.put("startTime", shiftBeanList.get(0).jwHour + shiftBeanList.get(0).jwMine);//排班开始时间
        } else {
            map.put("startTime", shiftBeanList.get(0).startHour + shiftBeanList.get(0).startMine);//排班开始时间
        }
        // The stored end time has its colons removed, so "17:45" is sent as "1745", matching the
        // colon-free startTime.
        map.put("endTime", shiftBeanList.get(0).getEndTime().replaceAll(":", ""));
        map.put("startDateTime", shiftBeanList.get(0).getStartDateTime());
        map.put("endDateTime", shiftBeanList.get(0).getEndDateTime());
        map.put("id", scheduleBean.getId());
        map.put("businessType", lineBean.getBusinessType());//业务类型
        map.put("saleDate", scheduleBean.getDate());
        map.put("routeTypeId", scheduleBean.getRouteTypeId());
        map.put("checkTypeId", shiftBeanList.get(0).getCheckTypeId());


        // The plate and driver check comes after the map is partly built. A failure here returns
        // before anything is sent, so the partial map is simply dropped.
        if (TextUtils.isEmpty(shiftBeanList.get(0).getVehicleNumberPlate()) || TextUtils.isEmpty(shiftBeanList.get(0).getDriverName())) {
            mView.showToast("请完善排班信息");
            return;
        }

        // Pickup time follows the same both-or-neither, two-characters-each rule as in
        // getAllItemData.
        if (!TextUtils.isEmpty(shiftBeanList.get(0).hour) || !TextUtils.isEmpty(shiftBeanList.get(0).mine)) {
            if (TextUtils.isEmpty(shiftBeanList.get(0).hour) || TextUtils.isEmpty(shiftBeanList.get(0).mine)) {
                mView.showToast("时间格式错误！");
                return;
            } else {
                if (!(2 == shiftBeanList.get(0).hour.length() && 2 == shiftBeanList.get(0).mine.length())) {
                    mView.showToast("时间格式错误！");
                    return;
                }
            }
        }

        //司机
        map.put("driverName", shiftBeanList.get(0).getDriverName());
        map.put("driverId", shiftBeanList.get(0).getDriverId());
        map.put("driverPhone", shiftBeanList.get(0).getDriverPhone());
        //车辆
        map.put("vehicleId", shiftBeanList.get(0).getVehicleId());
        map.put("vehicleNumberPlate", shiftBeanList.get(0).getVehicleNumberPlate());

        // An empty pickup time is sent as null, not as an empty string.
        map.put("pickCarTime", TextUtils.isEmpty((shiftBeanList.get(0).hour + shiftBeanList.get(0).mine)) ? null : (shiftBeanList.get(0).hour + shiftBeanList.get(0).mine));

        // Goes to the private overload, which posts to resetSchedule.
        againSchedule(map);
    }

    @Override
    public void clearSchedule() {
        // Clearing also needs a loaded shift, because its times are taken from the first row.
        if (shiftBeanList == null || shiftBeanList.size() == 0) {
            mView.showToast("暂无班次数据！");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("routeId", scheduleBean.getRouteId());
        // Unlike againSchedule, the start time comes from the stored getStartTime with colons
        // removed rather than from the edited hour and minute fields. No driver, vehicle or pickup
        // keys are sent to resetSchedule here.
        map.put("startTime", shiftBeanList.get(0).getStartTime().replaceAll(":", ""));//排班开始时间
        map.put("endTime", shiftBeanList.get(0).getEndTime().replaceAll(":", ""));
        map.put("startDateTime", shiftBeanList.get(0).getStartDateTime());
        map.put("endDateTime", shiftBeanList.get(0).getEndDateTime());
        map.put("id", scheduleBean.getId());
        map.put("businessType", lineBean.getBusinessType());//业务类型
        map.put("saleDate", scheduleBean.getDate());
        map.put("routeTypeId", scheduleBean.getRouteTypeId());
        // checkTypeId comes from scheduleBean here, while againSchedule takes it from the first
        // shift.
        map.put("checkTypeId", scheduleBean.getCheckTypeId());

        againSchedule(map);
    }

    @Override
    public void chooseCar(int position) {
        //任务时间校验
        if ("3".equals(lineBean.getBusinessType())) {
            // Hour and minute must together be four characters, so "08" plus "3" (length 3) is
            // rejected before the car picker opens.
            if ((shiftBeanList.get(position).jwHour + shiftBeanList.get(position).jwMine).length() != 4) {
                mView.showToast("请先完善任务时间！");
                return;
            }
        }

        else {
            if ((shiftBeanList.get(position).startHour + shiftBeanList.get(position).startMine).length() != 4) {
                mView.showToast("请先完善任务时间！");
                return;
            }
        }

        // Both indices are set to the chosen row, so whichever picker result comes back, and any
        // automatic follow-up lookup, writes to this same row.
        carPosition = position;
        driverPosition = position;
        ChooseView chooseView = new ChooseView(ChooseView.car);
        chooseView.setScheduledId(shiftBeanList.get(position).getId());
        chooseView.setSeatNumber(shiftBeanList.get(position).getSeatNumber());
        // Marked as a single-shift choice, and the current driver is passed only when one is
        // already assigned.
        chooseView.setAllSchedule(false);
        chooseView.setStartTime((shiftBeanList.get(position).startHour + shiftBeanList.get(position).startMine));
        if (!TextUtils.isEmpty(shiftBeanList.get(position).getDriverId()))
            chooseView.setDriverId(shiftBeanList.get(position).getDriverId());

        // The chooser settings are posted through EventBusUtils.postSticky before the view opens
        // the chooser screen.
        EventBusUtils.postSticky(chooseView);
        mView.intentChoose();
    }

    /**
     * Unlike chooseCar, picking a driver has no start-time check before the chooser opens.
     */
    @Override
    public void chooseDriver(int position) {
        carPosition = position;
        driverPosition = position;

        ChooseView chooseView = new ChooseView(ChooseView.drive);
        chooseView.setScheduledId(shiftBeanList.get(position).getId());
        chooseView.setStartTime((shiftBeanList.get(position).startHour + shiftBeanList.get(position).startMine));
        chooseView.setAllSchedule(false);
        chooseView.setCheckTypeId(shiftBeanList.get(position).getCheckTypeId());
        // An already assigned vehicle is passed on so the driver chooser has it; the shift's
        // checkTypeId is always sent.
        if (!TextUtils.isEmpty(shiftBeanList.get(position).getVehicleId()))
            chooseView.setVehicleId(shiftBeanList.get(position).getVehicleId());

        EventBusUtils.postSticky(chooseView);
        mView.intentChoose();
    }

    @Override
    public void delCar(int position) {
        // Vehicle fields are set to empty strings rather than null, so the TextUtils.isEmpty
        // checks elsewhere treat the car as unassigned.
        shiftBeanList.get(position).setVehicleId("");
        shiftBeanList.get(position).setVehicleNumberPlate("");

        // classesStatus "5" sets the car warning and "6" sets both warnings (see getSchedule).
        // Removing the car clears "5" entirely, and turns "6" into "4", which keeps only the
        // driver warning.
        if ("5".equals(shiftBeanList.get(position).getClassesStatus())) {
            shiftBeanList.get(position).setClassesStatus("");
            shiftBeanList.get(position).setShowCarRed(false);
            shiftBeanList.get(position).setShowRed(false);
        } else if ("6".equals(shiftBeanList.get(position).getClassesStatus())) {
            shiftBeanList.get(position).setClassesStatus("4");
            shiftBeanList.get(position).setShowCarRed(false);
        }

        shiftBeanList.get(position).setShowDelCar(false);
    }

    @Override
    public void delDriver(int position) {
        // Driver fields are set to empty strings, which the validation and auto-lookup checks read
        // as unassigned.
        shiftBeanList.get(position).setDriverId("");
        shiftBeanList.get(position).setDriverName("");
        shiftBeanList.get(position).setDriverPhone("");

        // Mirror of delCar: "4" (driver warning only) is cleared to "", and "6" (both warnings)
        // becomes "5", leaving the car warning.
        if ("4".equals(shiftBeanList.get(position).getClassesStatus())) {
            shiftBeanList.get(position).setClassesStatus("");
            shiftBeanList.get(position).setShowDriverRed(false);
            shiftBeanList.get(position).setShowRed(false);
        } else if ("6".equals(shiftBeanList.get(position).getClassesStatus())) {
            shiftBeanList.get(position).setClassesStatus("5");
            shiftBeanList.get(position).setShowDriverRed(false);
        }

        shiftBeanList.get(position).setShowDelDriver(false);
    }

    @Override
    public void setCarInfoBean(CarInfoBean bean) {
        // Result from the car chooser or from the getCar lookup in setDriverInfoBean; it is
        // written into the row recorded in carPosition.
        shiftBeanList.get(carPosition).setShowDelCar(true);
        shiftBeanList.get(carPosition).setVehicleNumberPlate(bean.getNumberPlate());
        shiftBeanList.get(carPosition).setVehicleId(bean.getId());

        // Assigning a car resolves the car warning with the same status changes as delCar: "5"
        // becomes "" and "6" becomes "4".
        if ("5".equals(shiftBeanList.get(carPosition).getClassesStatus())) {
            shiftBeanList.get(carPosition).setClassesStatus("");
            shiftBeanList.get(carPosition).setShowCarRed(false);
            shiftBeanList.get(carPosition).setShowRed(false);
        } else if ("6".equals(shiftBeanList.get(carPosition).getClassesStatus())) {
            shiftBeanList.get(carPosition).setClassesStatus("4");
            shiftBeanList.get(carPosition).setShowCarRed(false);
        }

        Logger.i(shiftBeanList.get(carPosition).getDriverName() + "=======");

        //未选司机时，按所选车辆获取关联司机
        if (TextUtils.isEmpty(shiftBeanList.get(carPosition).getDriverName())) {
            Logger.i(shiftBeanList.get(carPosition).getDriverName() + "=======111");
            // With no driver chosen yet, the server is asked for a driver matching this car, time,
            // shift and checkTypeId. A returned driver goes through setDriverInfoBean, which fills
            // the same row because both indices were set together.
            Map<String, Object> driverMap = new HashMap<>();
            driverMap.put("startTime", shiftBeanList.get(carPosition).startHour + shiftBeanList.get(carPosition).startMine);
            driverMap.put("scheduledId", shiftBeanList.get(carPosition).getId());
            driverMap.put("checkTypeId", shiftBeanList.get(carPosition).getCheckTypeId());
            driverMap.put("vehicleId", bean.getId());

            DriverCarManage.getDriver(driverMap, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean bean) {
                    setDriverInfoBean(bean);
                }

                @Override
                public void onCar(CarInfoBean bean) {

                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }
            });
        }
    }

    @Override
    public void setDriverInfoBean(DriverInfoBean bean) {
        // Assigning a driver resolves the driver warning with the same status changes as
        // delDriver: "4" becomes "" and "6" becomes "5".
        shiftBeanList.get(carPosition).setShowDelDriver(true);
        shiftBeanList.get(driverPosition).setDriverPhone(bean.getPhone());
        shiftBeanList.get(driverPosition).setDriverName(bean.getName());
        shiftBeanList.get(driverPosition).setDriverId(bean.getId());

        if ("4".equals(shiftBeanList.get(driverPosition).getClassesStatus())) {
            shiftBeanList.get(driverPosition).setClassesStatus("");
            shiftBeanList.get(driverPosition).setShowDriverRed(false);
            shiftBeanList.get(driverPosition).setShowRed(false);
        } else if ("6".equals(shiftBeanList.get(driverPosition).getClassesStatus())) {
            shiftBeanList.get(driverPosition).setClassesStatus("5");
            shiftBeanList.get(driverPosition).setShowDriverRed(false);
        }

        // When no car is set, a matching car is requested and applied through setCarInfoBean. That
        // method asks for a driver only when the driver name is empty, and this method has just
        // set it from the bean, so a non-empty name stops the exchange there.
        if (TextUtils.isEmpty(shiftBeanList.get(driverPosition).getVehicleNumberPlate())) {
            Map<String, Object> carMap = new HashMap<>();
            carMap.put("startTime", shiftBeanList.get(carPosition).startHour + shiftBeanList.get(carPosition).startMine);
            carMap.put("scheduledId", shiftBeanList.get(driverPosition).getId());
            carMap.put("seatNumber", shiftBeanList.get(driverPosition).getSeatNumber());
            carMap.put("driverId", bean.getId());

            DriverCarManage.getCar(carMap, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean bean) {

                }

                @Override
                public void onCar(CarInfoBean bean) {
                    setCarInfoBean(bean);
                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }
            });
        }
    }

    /**
     * Loads the route detail and decides which shift rows the screen edits: one row or all of
     * them, depending on scheduleType.
     */
    private void getSchedule(Map<String, Object> map) {
        compositeSubscription.add(HttpMethods.getInStance().getRouteDetail(map)
                .subscribe(new CustomObserver<ScheduleRouteBean>() {
                    @Override
                    protected void handleData(ScheduleRouteBean data) {
                        lineBean = data;
                        // A null response leaves lineBean null, and nothing more is shown.
                        if (lineBean != null) {
                            mView.setStartStation(lineBean.getStartStationName());
                            mView.setEndStation(lineBean.getEndStationName());

                            //价格（维保不显示）
                            if (!"3".equals(lineBean.getBusinessType())) {
                                // The pattern has no grouping and trims trailing zeros, so 25.50
                                // is shown as "25.5" and 30.0 as "30". priceType "1" adds the "人"
                                // (per person) unit, "2" adds "趟" (per trip), and any other type
                                // clears the price.
                                DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
                                if ("1".equals(lineBean.getPriceType()))
                                    mView.setPrice(String.format(mView.getContext().getResources().getString(R.string.price), decimalFormat.format(lineBean.getSalePrice()), "人"));
                                else if ("2".equals(lineBean.getPriceType()))
                                    mView.setPrice(String.format(mView.getContext().getResources().getString(R.string.price), decimalFormat.format(lineBean.getSalePrice()), "趟"));
                                else
                                    mView.setPrice("");
                            }

                            //非全部排班时只取当前班次
                            if (!"1".equals(scheduleBean.getScheduleType())) {
                                // Outside full scheduling only the shift whose id matches the
                                // opened schedule is kept. The loop stops at the first match, and
                                // no match leaves an empty list plus an error toast.
                                shiftBeanList = new ArrayList<>();
                                shiftBeanList.clear();
                                for (ScheduleShiftBean bean : lineBean.getZxScheduledDrestRouteDetailDtos()) {
                                    if (bean.getId().equals(scheduleBean.getId())) {
                                        Logger.i(bean.getId() + "=======" + bean.getStartTime());
                                        bean.setBusinessType(lineBean.getBusinessType());

                                        // scheduleType "3" marks the row with setNotUpdate(true).
                                        if ("3".equals(scheduleBean.getScheduleType())) bean.setNotUpdate(true);

                                        // For scheduled shifts (status "1"), classesStatus "4" or
                                        // "6" sets the driver warning, "5" or "6" sets the car
                                        // warning, and either one sets the row-level warning.
                                        if (bean.getScheduledStatus().equals("1") && ("4".equals(bean.getClassesStatus()) || "6".equals(bean.getClassesStatus()))) {
                                            bean.setShowDriverRed(true);
                                            bean.setShowRed(true);
                                        }

                                        if (bean.getScheduledStatus().equals("1") && ("5".equals(bean.getClassesStatus()) || "6".equals(bean.getClassesStatus()))) {
                                            bean.setShowCarRed(true);
                                            bean.setShowRed(true);
                                        }

                                        shiftBeanList.add(bean);
                                        break;
                                    }
                                }
                                if (shiftBeanList.size() == 0) mView.showToast("数据异常！");
                            } else {
                                // Full scheduling (scheduleType "1") edits every shift of the
                                // route and applies the same business type, notUpdate and warning
                                // rules to each row.
                                shiftBeanList = lineBean.getZxScheduledDrestRouteDetailDtos();
                                for (ScheduleShiftBean bean : shiftBeanList) {
                                    bean.setBusinessType(lineBean.getBusinessType());

                                    if ("3".equals(scheduleBean.getScheduleType())) bean.setNotUpdate(true);

                                    if (bean.getScheduledStatus().equals("1") && ("4".equals(bean.getClassesStatus()) || "6".equals(bean.getClassesStatus()))) {
                                        bean.setShowDriverRed(true);
                                        bean.setShowRed(true);
                                    }

                                    if (bean.getScheduledStatus().equals("1") && ("5".equals(bean.getClassesStatus()) || "6".equals(bean.getClassesStatus()))) {
                                        bean.setShowCarRed(true);
                                        bean.setShowRed(true);
                                    }
                                }
                            }

                            //维保签出时间
                            if ("3".equals(lineBean.getBusinessType()) && shiftBeanList != null && shiftBeanList.size() > 0) {
                                // For business type "3" the end-station label is replaced with the
                                // first shift's station names.
                                mView.setEndStation(shiftBeanList.get(0).getStationNames());
                                // consumeTime "-1" gives the all-day duration suffix, an empty
                                // value gives no suffix, and any other value is inserted as hours,
                                // so "2" becomes "(检修时长2小时)".
                                String isConsumeTime = "-1".equals(shiftBeanList.get(0).getConsumeTime()) ? "(检修时长全天)" : TextUtils.isEmpty(shiftBeanList.get(0).getConsumeTime()) ? "" : "(检修时长" + shiftBeanList.get(0).getConsumeTime() + "小时)";
                                // checkTime "-1" shows the any-time-of-day text; other values are
                                // formatted by TimeUtils.convertStringTime.
                                if ("-1".equals(shiftBeanList.get(0).getCheckTime()))
                                    mView.setCheckTime("全天任意时间" + isConsumeTime);
                                else {
                                    mView.setCheckTime(TimeUtils.convertStringTime(shiftBeanList.get(0).getCheckTime()) + isConsumeTime);
                                }
                            }

                            //调车：车辆数与备注
                            if ("2".equals(lineBean.getBusinessType()) && shiftBeanList != null) {
                                // For business type "2" the car count is the number of shift rows
                                // kept above.
                                mView.setCarCount(String.valueOf(shiftBeanList.size()));

                                String remark = lineBean.getOrderRemarks();
                                // Included costs come from the first shift, and commas are turned
                                // into slashes.
                                String costIncludeName = shiftBeanList.size() >= 1 ? shiftBeanList.get(0).getCostIncludeName() : "";
                                // Remark combinations: both empty shows "暂无"; only costs gives
                                // "含A/B" for "A,B"; only a remark shows it as it is; both give
                                // "remark(含A/B)".
                                if (TextUtils.isEmpty(remark) && TextUtils.isEmpty(costIncludeName))
                                    mView.setRemark("暂无");
                                else if (TextUtils.isEmpty(remark))
                                    mView.setRemark("含" + costIncludeName.replaceAll(",", "/"));
                                else if (TextUtils.isEmpty(costIncludeName))
                                    mView.setRemark(remark);
                                else {
                                    mView.setRemark(remark + "(含" + costIncludeName.replaceAll(",", "/") + ")");
                                }
                            }
                            // Shift rows reach the view only after all per-row flags are set; an
                            // empty list is still passed on.
                            mView.setShiftData(shiftBeanList);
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

    /**
     * Posts the data list itself, not mapParameter, to scheduledByDate; getAllItemData keys each
     * row with "saleDate" for this path.
     */
    private void submitSchedule() {
        compositeSubscription.add(HttpMethods.getInStance().scheduledByDate(data)
                .subscribe(new CustomObserver() {
                    @Override
                    protected void handleData(Object data) {
                        handleSuccess((String) data);
                    }

                    protected void handleSuccess(String data) {
                        mView.showToast("排班成功");
                        mView.scheduleSuccess();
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

    /**
     * Support (isSupport "2") takes precedence over business type; a business type other than "1",
     * "2" or "3" makes no view call.
     */
    private void viewType() {

        //是否为支援
        if ("2".equals(scheduleBean.getIsSupport())) {
            mView.isSupport();
        }
        //业务类型
        else if ("1".equals(scheduleBean.getBusinessType())) {
            mView.isFixed();
        } else if ("2".equals(scheduleBean.getBusinessType())) {
            mView.isTemporary();
        } else if ("3".equals(scheduleBean.getBusinessType())) {
            mView.isMaintenance();
        }
    }

    /*
     * 重排班次
     **/
    private void againSchedule(Map<String, Object> map) {
        // Shared by againSchedule and clearSchedule, which differ only in the map they build;
        // success shows "修改成功" instead of the scheduling success message.
        compositeSubscription.add(HttpMethods.getInStance().resetSchedule(map)
                .subscribe(new CustomObserver() {
                    @Override
                    protected void handleData(Object data) {
                        handleSuccess((String) data);
                    }

                    protected void handleSuccess(String data) {
                        mView.showToast("修改成功");
                        mView.scheduleSuccess();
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

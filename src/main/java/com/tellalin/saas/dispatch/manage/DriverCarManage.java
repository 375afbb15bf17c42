/*
 * Static helpers that load schedule cars and drivers from four endpoints: a local and an outside
 * list for each. Each helper hands the first entry whose isUsable is "1" to an onDataResult
 * callback. Every method subscribes at once, adds the subscription to the shared static set and
 * returns. The callback fires later from the observer. Errors only show a short toast. An expired
 * login shows a toast and then calls onLogin. Callers pass the request parameters as a ready map,
 * and nothing here adds to it.
 */
package com.tellalin.saas.dispatch.manage;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ScheduleCar;
import com.yz.data.bean.ScheduleDriver;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.ToastHelper;

import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 司机车辆交互方法
 */

public class DriverCarManage {

    /**
     * One static subscription set is shared by every caller. onDestory from any screen cancels all
     * pending requests. The set stays usable afterwards, so later requests still deliver results.
     */
    private static CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Callback for the four lookups. onCar is used by the two car methods, onDriver by the two
     * driver methods, and onLogin by all four on an expired login. A null callback is accepted and
     * every call to it is then skipped.
     */
    public interface onDataResult {
        void onCar(CarInfoBean carInfoBean);

        void onDriver(DriverInfoBean driverInfoBean);

        void onLogin();
    }

    /**
     * 本地车辆
     */
    public static void getCar(Map<String, Object> map, onDataResult result) {
        Subscription subscription = HttpMethods.getInStance().getScheduleCar(map)
                .subscribe(new CustomObserver<ScheduleCar>() {
                    @Override
                    protected void handleData(ScheduleCar data) {
                        // Scans in list order and reports only the first car with isUsable "1".
                        // For example, entries marked "0", "1", "1" report the second entry and
                        // ignore the third. If the list is null or holds no usable car, no
                        // callback fires at all.
                        if (data.getAll() != null) {
                            for (CarInfoBean carinfo : data.getAll()) {
                                if ("1".equals(carinfo.getIsUsable())) {
                                    if (result != null) {
                                        result.onCar(carinfo);
                                    }
                                    // return leaves handleData right after the first match is
                                    // reported. The driver methods get the same effect with break.
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        // Failures only show the message as a toast and never reach the callback.
                        // Apart from onLogin, callers get no failure signal.
                        ToastHelper.showShortToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        ToastHelper.showShortToast(msg);
                        if (result != null) {
                            result.onLogin();
                        }
                    }
                });
        // The subscription joins the shared set after subscribe has returned, so the request is
        // already running by then.
        compositeSubscription.add(subscription);
    }

    /**
     * 外散车辆
     */
    public static void getCarAll(Map<String, Object> map, onDataResult result) {
        Subscription subscription = HttpMethods.getInStance().getScheduleAllCar(map)
                .subscribe(new CustomObserver<ScheduleCar>() {
                    @Override
                    protected void handleData(ScheduleCar data) {
                        // Same first-usable rule as getCar, applied to the list from the
                        // outside-car endpoint.
                        if (data.getAll() != null) {
                            for (CarInfoBean carinfo : data.getAll()) {
                                if ("1".equals(carinfo.getIsUsable())) {
                                    if (result != null) {
                                        result.onCar(carinfo);
                                    }
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastHelper.showShortToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        ToastHelper.showShortToast(msg);
                        if (result != null) {
                            result.onLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 本地司机
     */
    public static void getDriver(Map<String, Object> map, onDataResult result) {
        Subscription subscription = HttpMethods.getInStance().getScheduleDriver(map)
                .subscribe(new CustomObserver<ScheduleDriver>() {
                    @Override
                    protected void handleData(ScheduleDriver data) {
                        // Same first-usable rule for drivers: the first entry with isUsable "1"
                        // goes to onDriver, and break stops the scan.
                        if (data.getAll() != null) {
                            for (DriverInfoBean driverInfoBean : data.getAll()) {
                                if ("1".equals(driverInfoBean.getIsUsable())) {
                                    if (result != null) {
                                        result.onDriver(driverInfoBean);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastHelper.showShortToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        ToastHelper.showShortToast(msg);
                        if (result != null) {
                            result.onLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 外散司机
     */
    public static void getDriverAll(Map<String, Object> map, onDataResult result) {
        Subscription subscription = HttpMethods.getInStance().getScheduleAllDriver(map)
                .subscribe(new CustomObserver<ScheduleDriver>() {
                    @Override
                    protected void handleData(ScheduleDriver data) {
                        // Same first-usable rule, applied to the list from the outside-driver
                        // endpoint.
                        if (data.getAll() != null) {
                            for (DriverInfoBean driverInfoBean : data.getAll()) {
                                if ("1".equals(driverInfoBean.getIsUsable())) {
                                    if (result != null) {
                                        result.onDriver(driverInfoBean);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastHelper.showShortToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        ToastHelper.showShortToast(msg);
                        if (result != null) {
                            result.onLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    public static void onDestory() {
        // The field is set when the class loads and is never reassigned here, so only the
        // emptiness check has an effect.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            compositeSubscription.clear();
        }
    }
}

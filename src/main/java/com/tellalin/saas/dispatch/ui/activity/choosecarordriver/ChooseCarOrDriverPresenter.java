/*
 * Backs a screen where the user picks a vehicle or a driver for scheduling. getViewType must run
 * before getData or any item click, because all of them read the stored ChooseView and the
 * car/driver flag it sets. getData picks one of four server queries: one schedule or many
 * schedules, for cars or for drivers. Each response is routed by the current search text: empty
 * text fills the recommended list, any other text fills the search-result list. A tap on either
 * list posts the chosen bean on the event bus, stamped with the caller's back, position and
 * add-type values, then closes the screen.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecarordriver;

import android.text.TextUtils;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ScheduleCar;
import com.yz.data.bean.ScheduleDriver;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseCarOrDriverPresenter extends BasePresenter<ChooseCarOrDriverContract.View> implements
        ChooseCarOrDriverContract.Presenter {

    /**
     * Search-result lists start empty, while the recommended lists stay null until a response
     * arrives with an empty search box. The click handlers index these lists by the position the
     * view reports, so each must hold what was last handed to the view.
     */
    private List<CarInfoBean> carData = new ArrayList<>();
    private List<CarInfoBean> recommendedCarData;
    private List<DriverInfoBean> driverData = new ArrayList<>();
    private List<DriverInfoBean> recommendedDriverData;
    /**
     * Request parameters and the values stamped onto a chosen item; set by getViewType and read by
     * every query and click handler.
     */
    private ChooseView chooseView;
    /**
     * True for the car flavor; any ChooseView type other than ChooseView.car means drivers.
     */
    private boolean isCarView;

    ChooseCarOrDriverPresenter(ChooseCarOrDriverContract.View view) {
        super(view);
    }

    /**
     * Must be called before getData: it stores the request context and switches the view layout,
     * but fetches nothing itself.
     */
    @Override
    public void getViewType(ChooseView viewOrder) {
        chooseView = viewOrder;
        if (this.chooseView.getType() == ChooseView.car) {
            mView.setCarView();
            isCarView = true;
        } else {
            mView.setDriverView();
            isCarView = false;
        }
    }

    /**
     * isAllSchedule selects the multi-schedule endpoints, which take lists of schedule ids and
     * start times, and isCarView selects car versus driver. A null chooseView here throws, so
     * getViewType has to come first.
     */
    @Override
    public void getData() {
        if (chooseView.isAllSchedule()) {
            if (isCarView) {
                getAllCar();
            } else {
                getAllDriver();
            }
        } else {
            if (isCarView) {
                getCarData();
            } else {
                getDriver();
            }
        }
    }

    /**
     * Queries cars for one schedule, using the search box text as the plate filter; an empty text
     * is still sent, and the response then becomes the recommended list.
     */
    private void getCarData() {
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleNumberPlate", mView.getEtConditions());
        map.put("scheduledId", chooseView.getScheduledId());
        map.put("seatNumber", chooseView.getSeatNumber());
        map.put("isVehicle", chooseView.getIsVehicle());
        map.put("startDateTime", chooseView.getStartDateTime());
        map.put("endDateTime", chooseView.getEndDateTime());
        map.put("vehicleId", chooseView.getVehicleId());
        map.put("driverId", chooseView.getDriverId());
        // Colons are removed from the start time, so 08:30 is sent as 0830; a null or empty start
        // time is sent as null.
        map.put("startTime", TextUtils.isEmpty(chooseView.getStartTime()) ? null : chooseView.getStartTime()
                .replaceAll(":", ""));

        // Kept in compositeSubscription alongside the presenter's other requests.
        compositeSubscription.add(HttpMethods.getInStance().getScheduleCar(map).subscribe(new CustomObserver<ScheduleCar>() {
            @Override
            protected void handleData(ScheduleCar scheduleCar) {
                // The search text is read again when the response arrives, not when the request
                // was sent, so typing in between changes which list the result lands in. A null
                // server list still reaches the view as an empty list, though the field itself
                // then holds null.
                if (TextUtils.isEmpty(mView.getEtConditions())) {
                    recommendedCarData = scheduleCar.getAll();
                    if (recommendedCarData != null) {
                        mView.setRecommendedCarData(recommendedCarData);
                    } else {
                        mView.setRecommendedCarData(new ArrayList<CarInfoBean>());
                    }
                } else {
                    carData = scheduleCar.getAll();
                    if (carData != null) {
                        mView.setCarData(carData);
                    } else {
                        mView.setCarData(new ArrayList<CarInfoBean>());
                    }
                }

            }

            @Override
            protected void showError(String reason) {
                mView.showToast(reason);
            }

            // An expired login shows the server message and then hands off to the view's login
            // screen.
            @Override
            protected void handleLoginExpired(String errorMsg) {
                mView.showToast(errorMsg);
                mView.intentLogin();
            }
        }));
    }

    /**
     * Driver counterpart of getCarData: it filters by name instead of plate, adds checkTypeId and
     * drops seatNumber; response routing is the same.
     */
    private void getDriver() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mView.getEtConditions());
        map.put("startTime", TextUtils.isEmpty(chooseView.getStartTime()) ? null : chooseView.getStartTime()
                .replaceAll(":", ""));
        map.put("scheduledId", chooseView.getScheduledId());
        map.put("isVehicle", chooseView.getIsVehicle());
        map.put("checkTypeId", chooseView.getCheckTypeId());
        map.put("startDateTime", chooseView.getStartDateTime());
        map.put("endDateTime", chooseView.getEndDateTime());
        map.put("vehicleId", chooseView.getVehicleId());
        map.put("driverId", chooseView.getDriverId());
        compositeSubscription.add(HttpMethods.getInStance().getScheduleDriver(map)
                .subscribe(new CustomObserver<ScheduleDriver>() {
                    @Override
                    protected void handleData(ScheduleDriver scheduleDriver) {
                        if (TextUtils.isEmpty(mView.getEtConditions())) {
                            recommendedDriverData = scheduleDriver.getAll();
                            if (recommendedDriverData != null) {
                                mView.setRecommendedDriverData(recommendedDriverData);
                            } else {
                                mView.setRecommendedDriverData(new ArrayList<DriverInfoBean>());
                            }
                        } else {
                            driverData = scheduleDriver.getAll();
                            if (driverData != null) {
                                mView.setDriverData(driverData);
                            } else {
                                mView.setDriverData(new ArrayList<DriverInfoBean>());
                            }
                        }
                    }

                    @Override
                    protected void showError(String reason) {
                        mView.showToast(reason);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }

    /**
     * Multi-schedule driver query: sends the list values for schedule ids and start times with no
     * colon stripping, and no date range or driverId; of the two ids it keeps vehicleId.
     */
    private void getAllDriver() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mView.getEtConditions());
        map.put("scheduledIds", chooseView.getChooseIds());
        map.put("isVehicle", chooseView.getIsVehicle());
        map.put("checkTypeId", chooseView.getCheckTypeId());
        map.put("vehicleId", chooseView.getVehicleId());
        map.put("startTimes", chooseView.getStartTimes());
        compositeSubscription.add(HttpMethods.getInStance().getScheduleAllDriver(map)
                .subscribe(new CustomObserver<ScheduleDriver>() {
                    @Override
                    protected void handleData(ScheduleDriver scheduleDriver) {
                        if (TextUtils.isEmpty(mView.getEtConditions())) {
                            recommendedDriverData = scheduleDriver.getAll();
                            if (recommendedDriverData != null) {
                                mView.setRecommendedDriverData(recommendedDriverData);
                            } else {
                                mView.setRecommendedDriverData(new ArrayList<DriverInfoBean>());
                            }
                        } else {
                            driverData = scheduleDriver.getAll();
                            if (driverData != null ) {
                                mView.setDriverData(driverData);
                            } else {
                                mView.setDriverData(new ArrayList<DriverInfoBean>());
                            }
                        }
                    }

                    @Override
                    protected void showError(String reason) {
                        mView.showToast(reason);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }

    /**
     * Multi-schedule car query, filtering by plate and seat count; of the two ids it keeps
     * driverId, the reverse of getAllDriver.
     */
    private void getAllCar() {
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleNumberPlate", mView.getEtConditions());
        map.put("scheduledIds", chooseView.getChooseIds());
        map.put("seatNumber", chooseView.getSeatNumber());
        map.put("isVehicle", chooseView.getIsVehicle());
        map.put("driverId", chooseView.getDriverId());
        map.put("startTimes", chooseView.getStartTimes());
        compositeSubscription.add(HttpMethods.getInStance().getScheduleAllCar(map)
                .subscribe(new CustomObserver<ScheduleCar>() {
                    @Override
                    protected void handleData(ScheduleCar scheduleCar) {
                        // Same routing as the single-schedule query: empty search text means
                        // recommended results.
                        if (TextUtils.isEmpty(mView.getEtConditions())) {
                            recommendedCarData = scheduleCar.getAll();
                            if (recommendedCarData != null) {
                                mView.setRecommendedCarData(recommendedCarData);
                            } else {
                                mView.setRecommendedCarData(new ArrayList<CarInfoBean>());
                            }
                        } else {
                            carData = scheduleCar.getAll();
                            if (carData != null) {
                                mView.setCarData(carData);
                            } else {
                                mView.setCarData(new ArrayList<CarInfoBean>());
                            }
                        }
                    }

                    @Override
                    protected void showError(String reason) {
                        mView.showToast(reason);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }

    /**
     * isRecommended chooses which list the position indexes, so it must match the list the tapped
     * row came from; a tap on row 2 of the search results reads carData.get(2).
     */
    @Override
    public void carItemClick(boolean isRecommended, int position) {
        CarInfoBean mCarInfoBean;
        if (isRecommended) {
            mCarInfoBean = recommendedCarData.get(position);
        } else {
            mCarInfoBean = carData.get(position);
        }
        String typeId = mCarInfoBean.getIsUsable();
        // "-1" marks an item that cannot be chosen
        if ("-1".equals(typeId)) {
            return;
        }
        // Copies the caller's back flag, position and add type onto the list's own bean object
        // before posting it, so the receiver gets them together with the item.
        mCarInfoBean.setBack(chooseView.isBack());
        mCarInfoBean.setPosition(chooseView.getPosition());
        mCarInfoBean.setAddType(chooseView.getAddType());
        EventBusUtils.post(mCarInfoBean);
        mView.onBack();
    }

    /**
     * Same flow as carItemClick for drivers: an unusable row is ignored and the screen stays open.
     */
    @Override
    public void driverItemClick(boolean isRecommended, int position) {
        DriverInfoBean mDriverInfoBean;
        if (isRecommended) {
            mDriverInfoBean = recommendedDriverData.get(position);
        } else {
            mDriverInfoBean = driverData.get(position);
        }
        String typeId = mDriverInfoBean.getIsUsable();
        // "-1" marks an item that cannot be chosen
        if ("-1".equals(typeId)) {
            return;
        }
        mDriverInfoBean.setBack(chooseView.isBack());
        mDriverInfoBean.setPosition(chooseView.getPosition());
        mDriverInfoBean.setAddType(chooseView.getAddType());
        EventBusUtils.post(mDriverInfoBean);

        mView.onBack();
    }

}

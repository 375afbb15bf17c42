/*
 * Keeps the list of driver and car slots behind the car-count screen, applies every edit to that
 * list and then republishes it to the view. setTime must run before any choosing: the time event
 * gates the chooser, supplies the request times, and provides the back flag and position for the
 * result. Picking one half of a slot triggers a lookup of the other half through DriverCarManage,
 * with chooseDriver and chooseCar calling each other until both halves are filled. postData sends
 * the finished list on the bus and closes the screen.
 */
package com.tellalin.saas.dispatch.ui.activity.carsetting;

import android.text.TextUtils;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverCarBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.bean.event.EventChooseCarAndDriverByTime;
import com.yz.data.bean.event.EventDriverAndCar;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.manage.DriverCarManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarsettingPresenter extends BasePresenter<CarsettingContract.View> implements CarsettingContract.Presenter {

    /**
     * setTime replaces this with the event's own list when that list is non-empty, so later edits
     * land in the same list object the event carries.
     */
    private List<DriverCarBean> driverCarBeanList = new ArrayList<>();
    private EventChooseCarAndDriverByTime chooseCarAndDriverByTime;

    CarsettingPresenter(CarsettingContract.View view) {
        super(view);
    }


    @Override
    public void setTime(EventChooseCarAndDriverByTime chooseCarAndDriverByTime) {
        this.chooseCarAndDriverByTime = chooseCarAndDriverByTime;
        // An empty incoming list leaves the current slots and the count label unchanged.
        if (chooseCarAndDriverByTime.getDriverCarBeanList().size() > 0) {
            mView.setItemCount(String.valueOf(chooseCarAndDriverByTime.getDriverCarBeanList().size()));
            driverCarBeanList = chooseCarAndDriverByTime.getDriverCarBeanList();
            mView.setRvCarAndDriver(driverCarBeanList);
        }
    }

    @Override
    public void setRvItemCount(int count) {
        mView.setItemCount(String.valueOf(count));
        int dataCount = driverCarBeanList.size();
        // Trims from the tail or appends blank slots: with 3 slots and a count of 1, two are
        // removed from the end; with 3 slots and a count of 5, two empty DriverCarBeans are added.
        // Equal counts return early and only the label changes.
        if (dataCount > count) {
            for (int i = 0; i < dataCount - count; i++) {
                driverCarBeanList.remove(driverCarBeanList.size()-1);
            }
        } else if (dataCount < count) {
            for (int i = 0; i < count - dataCount; i++) {
                driverCarBeanList.add(new DriverCarBean());
            }
        } else {
            return;
        }
        mView.setRvCarAndDriver(driverCarBeanList);
    }

    @Override
    public void chooseDriver(int position) {
        chooseCarOrDriver(ChooseView.drive, position);
    }

    @Override
    public void chooseCar(int position) {
        chooseCarOrDriver(ChooseView.car, position);
    }

    /**
     * 选择车辆或司机,调用二合一的选择了界面
     *
     * @param type     车或者司机
     * @param position
     */
    private void chooseCarOrDriver(int type, int position) {
        // Both times are required because the chooser request carries them; if either is missing,
        // a toast is shown and no screen opens.
        if (TextUtils.isEmpty(chooseCarAndDriverByTime.getStartTime())) {
            mView.showToast("请先选择出发时间！");
            return;
        }
        if (TextUtils.isEmpty(chooseCarAndDriverByTime.getEndTime())) {
            mView.showToast("请先选择结束时间！");
            return;
        }
        ChooseView chooseView = new ChooseView(type);
        chooseView.setAddType(ChooseView.ORDER);
        chooseView.setPosition(position);
        // The ":00" suffix adds a seconds field to each time; the lookup requests below use the
        // same suffix.
        chooseView.setStartDateTime(chooseCarAndDriverByTime.getStartTime()+":00");
        chooseView.setEndDateTime(chooseCarAndDriverByTime.getEndTime()+":00");
        // The slot's already chosen partner id travels with the request: a car pick carries the
        // slot's driver, and a driver pick carries its car.
        if (type == ChooseView.car) {
            if (!TextUtils.isEmpty(driverCarBeanList.get(position).getDriverId())) {
                chooseView.setDriverId(driverCarBeanList.get(position).getDriverId());
            }
        } else if (type == ChooseView.drive) {
            if (!TextUtils.isEmpty(driverCarBeanList.get(position).getVehicleId())) {
                chooseView.setVehicleId(driverCarBeanList.get(position).getVehicleId());
            }
        }
        // Posted sticky before navigating, so the value is already stored on the bus when the
        // chooser subscribes.
        EventBusUtils.postSticky(chooseView);
        mView.intentChooseActivity();
    }

    @Override
    public void chooseDriver(DriverInfoBean driverInfoBean) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("startDateTime", chooseCarAndDriverByTime.getStartTime()+":00");
        requestParam.put("endDateTime", chooseCarAndDriverByTime.getEndTime()+":00");
        driverCarBeanList.get(driverInfoBean.getPosition()).setDriverName(driverInfoBean.getName());
        driverCarBeanList.get(driverInfoBean.getPosition()).setDriverId(driverInfoBean.getId());
        driverCarBeanList.get(driverInfoBean.getPosition()).setDriverPhone(driverInfoBean.getPhone());
        mView.setRvCarAndDriver(driverCarBeanList);
        // The car is looked up only when the slot has none yet. The callback fills it through
        // chooseCar; if this driver's id is non-empty, chooseCar finds the driver set and makes no
        // further request, so the exchange ends after one round.
        if (TextUtils.isEmpty(driverCarBeanList.get(driverInfoBean.getPosition()).getVehicleId())) {
            requestParam.put("driverId", driverCarBeanList.get(driverInfoBean.getPosition()).getDriverId());
            DriverCarManage.getCar(requestParam, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean driverInfoBean) {

                }

                @Override
                public void onCar(CarInfoBean carInfoBean) {
                    // The pick's back flag is carried onto the fetched car, and the position is
                    // copied so the result lands in the same slot.
                    if (driverInfoBean.isBack()) {
                        carInfoBean.setBack(true);
                    }
                    carInfoBean.setPosition(driverInfoBean.getPosition());
                    chooseCar(carInfoBean);
                }

                @Override
                public void onLogin() {
                    mView.intentLogin();
                }
            });
        }
    }

    @Override
    public void chooseCar(CarInfoBean carInfoBean) {
        Map<String, Object> requestParam = new HashMap<>();
        requestParam.put("startDateTime", chooseCarAndDriverByTime.getStartTime()+":00");
        requestParam.put("endDateTime", chooseCarAndDriverByTime.getEndTime()+":00");
        driverCarBeanList.get(carInfoBean.getPosition()).setVehicleId(carInfoBean.getId());
        driverCarBeanList.get(carInfoBean.getPosition()).setVehicleNumberPlate(carInfoBean.getNumberPlate());
        driverCarBeanList.get(carInfoBean.getPosition()).setOfficeId(carInfoBean.getOfficeId());
        driverCarBeanList.get(carInfoBean.getPosition()).setVehicleTypeId(carInfoBean.getVehicleTypeId());
        mView.setRvCarAndDriver(driverCarBeanList);
        // Mirrors chooseDriver: a car placed in a slot without a driver fetches a driver for that
        // vehicle id, and chooseDriver stops because the vehicle is now set.
        if (TextUtils.isEmpty(driverCarBeanList.get(carInfoBean.getPosition()).getDriverId())) {
            requestParam.put("vehicleId", carInfoBean.getId());
            DriverCarManage.getDriver(requestParam, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean driverInfoBean) {
                    if (carInfoBean.isBack()) {
                        driverInfoBean.setBack(true);
                    }
                    driverInfoBean.setPosition(carInfoBean.getPosition());
                    chooseDriver(driverInfoBean);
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
    public void delDriver(int position) {
        // Fields are reset to empty strings, which the isEmpty checks treat as unset, so a later
        // car pick on this slot fetches a driver again.
        driverCarBeanList.get(position).setDriverId("");
        driverCarBeanList.get(position).setDriverName("");
        driverCarBeanList.get(position).setDriverPhone("");
        mView.setRvCarAndDriver(driverCarBeanList);
    }

    @Override
    public void delCar(int position) {
        // Clearing the vehicle id turns the automatic car lookup in chooseDriver back on for this
        // slot.
        driverCarBeanList.get(position).setVehicleNumberPlate("");
        driverCarBeanList.get(position).setVehicleId("");
        driverCarBeanList.get(position).setOfficeId("");
        driverCarBeanList.get(position).setVehicleTypeId("");
        mView.setRvCarAndDriver(driverCarBeanList);
    }

    @Override
    public void postData() {
        // The count is the list size at the moment of posting; the back flag and position are
        // copied unchanged from the time event received in setTime.
        EventDriverAndCar eventDriverAndCar = new EventDriverAndCar(driverCarBeanList, driverCarBeanList.size());
        eventDriverAndCar.setBack(chooseCarAndDriverByTime.isBack());
        eventDriverAndCar.setPosition(chooseCarAndDriverByTime.getPosition());
        EventBusUtils.post(eventDriverAndCar);
        mView.onFinish();
    }

}

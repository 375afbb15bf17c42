/*
 * Contract between the add-car page and its presenter. The view exposes setters for the chosen
 * task, shift list, driver, car and date, plus navigation to pickers and finishing. The presenter
 * receives picker results and runs the add-car request.
 */
package com.tellalin.saas.dispatch.ui.fragment.addcar;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.event.EventChoseNameBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface AddCarContract {
    interface View extends BaseView {
        void setTaskType(String taskType);

        void setTaskName(String taskName);

        void intentChoseTask();

        void setRvShift(List<ShiftBean> shiftBeanList);

        void setDriverName(String driverName);

        void setCarNo(String carNo);

        void ChooseCarOrDriverActivity();

        /**
         * AddCarFragment returns the hour and minute text joined, so "08" and "30" give "0830".
         */
        String getStartTime();

        void setTime(String time);

        void onFinsh();
    }

    interface Presenter {
        void getChoseTask(EventChoseNameBean nameBean);

        void intentChoseTask();

        void chooseDate(String date);

        void getCarInfo(CarInfoBean carInfo);

        void getDriverInfo(DriverInfoBean driverInfo);

        void ChooseCar();

        void choseDriver();

        void addCar();

        void getClassTime();
    }
}

/*
 * Defines the two sides of the support screen. The presenter pushes display values and navigation
 * into View, and View passes user actions and bus events to Presenter. SupportActivity implements
 * View and calls Presenter through a SupportPresenter cast.
 */
package com.tellalin.saas.dispatch.ui.activity.support;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.EventAddress;
import com.yz.data.bean.event.EventSupportBean;
import com.tellalin.saas.dispatch.base.BaseView;

public interface SupportContract {
    interface View extends BaseView {
        void setLineName(String lineName);

        void setTime(String s);

        void setPrice(String s);

        /**
         * In SupportActivity each of these four calls sets the same type icon, so whichever comes
         * last wins.
         */
        void isSupport();

        void isFixed();

        void isTemporary();

        void isMaintenance();

        void setDistance(String distance);

        void setStartStationName(String stationName);

        void setEndStationName(String stationName);

        void setOldPlateNumberOld(String oldPlateNumberOld);

        void setOldDriverName(String oldDriverName);

        void setOldDriverPhone(String oldDriverPhone);

        void setNewCarNo(String carNO);

        void setNewDriverName(String driverName);

        void setNewDriverPhone(String driverPhone);

        void showDelDriver();

        void showDelCar();

        void goneDelDriver();

        void gonDelCar();

        void setSupportAddress(String name);

        /**
         * Hour and minute come back as trimmed field text, not as parsed numbers.
         */
        String getHour();

        String getMine();

        void intentChoseAddress();

        void intentChooseCarOrDriverActivity();

        /**
         * Called only once calling is allowed; the implementation dials the number with
         * ACTION_CALL.
         */
        void haveCallPhonePermission(String phone);

        void onFinsh();
    }

    interface Presenter {
        /**
         * Receives the sticky task event; the last three methods receive the car, driver and
         * address events.
         */
        void setTaskData(EventSupportBean eventTask);

        void getTaskData();

        void delDriver();

        void delCar();

        void chooseAddress();

        void chooseCar();

        void chooseDriver();

        void getCallPhonePermission(String phone);

        void onSubmit();


        void getCarInfo(CarInfoBean eventCar);

        void getDriverInfo(DriverInfoBean eventDriver);

        void setAddress(EventAddress addressBean);
    }
}

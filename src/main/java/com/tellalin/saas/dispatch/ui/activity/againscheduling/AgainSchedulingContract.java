/*
 * Defines the two-way contract for the route-reassignment screen. The view side covers rendering,
 * toggling between manage and normal mode, showing dialogs and dialing. The presenter side covers
 * loading, selection, car and driver choice, permission checks and submission.
 */
package com.tellalin.saas.dispatch.ui.activity.againscheduling;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ScheduleRouteAllBean;
import com.yz.data.bean.event.EventsearchBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface AgainSchedulingContract {

    interface View extends BaseView {
        /**
         * Replaces the whole list that is shown.
         */
        void setRvData(List<ScheduleRouteAllBean> ReScheduleDetailDTOList);

        void setState (String str);

        void isManager ();

        void isNotManager ();

        void intentChoose ();

        void onFinsh ();

        /**
         * Fills and shows the reassignment dialog from two lists of strings, a driver label, a
         * boolean flag and an integer.
         */
        void showDialog (List<String> driverList, List<String> carList, String driver, boolean isZz, int dpNum);

        /**
         * Called by the presenter only once the call permission is confirmed.
         */
        void haveCallPhonePermission (String phone);

        void haveData ();

        void notHaveData ();

        void isChooseAll ();

        void isNotChooseAll ();
    }

    interface Presenter {

        void getData ();

        /**
         * Must run before `getData`, because the activity stores the search event first and then
         * loads.
         */
        void getParameter (EventsearchBean dataBean);

        void onItemClick ();

        void isManager ();

        void chooseCar (int pos, int position);

        void setCarInfoBean (CarInfoBean dataBean);

        void setDriverInfoBean (DriverInfoBean dataBean);

        void chooseDriver (int pos, int position);

        void setDatas (DriverInfoBean dataBean, CarInfoBean carInfoBean);

        void getCallPhonePermission (String phone);

        /**
         * The activity reads this once, when it builds its list adapter.
         */
        String getDate ();

        void isChooseAll ();

        void submitUpdate ();

        void getChooseIds ();
    }
}

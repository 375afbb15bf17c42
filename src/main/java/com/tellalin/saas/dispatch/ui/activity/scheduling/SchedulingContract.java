/*
 * Declares the two halves of the scheduling screen. Presenter holds the actions that the screen
 * and its dialogs request. View holds the callbacks the presenter uses to fill in text, switch
 * modes and panels, and open other screens. SchedulingActivity implements View and casts its
 * presenter to SchedulingPresenter to reach these actions.
 */
package com.tellalin.saas.dispatch.ui.activity.scheduling;

import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ScheduleShiftBean;
import com.yz.data.bean.event.EventScheduleBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface SchedulingContract {
    interface Presenter {
        void getData(EventScheduleBean eventScheduleBean);

        void selectDate(boolean b);

        void selectScheduledDate();

        /**
         * Receives the calendar's chosen dates, or null when the confirm button submits a type "1"
         * schedule.
         */
        void getAllItemData(List<String> allDateStrings);

        void setCarInfoBean(CarInfoBean bean);

        void setDriverInfoBean(DriverInfoBean bean);

        void intentLineDetails();

        /**
         * position is the adapter position of the tapped shift row.
         */
        void chooseCar(int position);

        void chooseDriver(int position);

        void delCar(int position);

        void delDriver(int position);

        void clearSchedule();

        /**
         * Called when the confirm button is pressed on a type "2" schedule.
         */
        void againSchedule();

        void submit(List<String> allDateStrings);
    }

    interface View extends BaseView {
        /**
         * SchedulingActivity treats the first argument as the state type used for colouring and
         * the second as the state text.
         */
        void setDate(String line, String content);

        void setStartStation(String content);

        void setEndStation(String content);

        void setPrice(String price);

        void setLineNo(String content);

        void setShiftData(List<ScheduleShiftBean> data);

        void scheduleSuccess();

        void showCalendarDialog(List<CalenderStateBean> list);

        void upMonth(List<CalenderStateBean> list);

        void nextMonth(List<CalenderStateBean> list);

        /**
         * isAgain, isNotAgain and isSelect set the bottom-bar mode. isSupport, isFixed,
         * isTemporary and isMaintenance choose panels by schedule type.
         */
        void isAgain();

        void isNotAgain();

        void isSelect();

        void isSupport();

        void isFixed();

        void isTemporary();

        void isMaintenance();

        void setCheckTime(String checkTime);

        /**
         * The activity opens ChooseCarOrDriverActivity. Its results return as CarInfoBean or
         * DriverInfoBean events.
         */
        void intentChoose();

        void intentLineDetails();

        void setRemark(String remark);

        void setCarCount(String carCount);

        void onFinish();

    }
}

/*
 * Defines the two sides of the main screen's presenter pair: View lists the calls that show
 * calendar, tab, filter and pager state, and Presenter lists the requests MainActivity sends in
 * response to setup and user input.
 */
package com.tellalin.saas.dispatch.ui.activity.main;

import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.ScreenBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface MainContract {

    interface View extends BaseView {
        void setTitle(String title);

        void setCalendarUp(List<CalenderBean> lstCalendar);

        void setCalendarNext(List<CalenderBean> lstCalendar);

        void setCalendar(List<CalenderBean> lstCalendar);

        void setRvTaskType(List<String> lstType);

        void updateRvTaskType(List<String> lstType);

        void setScreen(List<ScreenBean> screenList);

        void setViewPage(int position);

        void isShowCalendar(int visible);
    }

    interface Presenter {
        void initCalendar();

        void getAllTaskTypeData();

        /**
         * MainActivity always passes "0" here.
         */
        void getCalendarData(String productLineId);

        void getAfterTaskTypeData();

        void nextMonth();

        void upMonth();

        /**
         * position is the tapped tab index written as a decimal string.
         */
        void getLines(String position);

        void initScreen();

        /**
         * position indexes the list last given to View.setScreen.
         */
        void screenOnClick(int position);

        void getOneDayData(int position);

        void isShowCalendar();

        void getStatusCount();
    }
}

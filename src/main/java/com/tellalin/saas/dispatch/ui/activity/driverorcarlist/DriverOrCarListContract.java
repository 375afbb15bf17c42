/*
 * Defines how the driver or car task board screen and its presenter talk to each other. The
 * presenter pushes title, tips, state badges, task rows, paging results and dialogs through View.
 * The view passes user actions in through Presenter. getChoseDate is the only View method that
 * hands data back to the presenter, and the presenter reads it on almost every request.
 */
package com.tellalin.saas.dispatch.ui.activity.driverorcarlist;

import com.yz.data.bean.ChoseStringBean;
import com.yz.data.bean.DriverState;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventShowView;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

/**
 * Describe:任务板
 */
public interface DriverOrCarListContract {

    interface View extends BaseView {
        void setTip(String s);

        void setTip1(String s);

        void setTip2(String s);

        void setTitle(String s);

        void showCarView();

        void showDriverView();

        void showTaskView();

        void setName(String s);

        void setDate(String s);

        void showUpdateState();

        void notShowUpdateState();

        void showAgain();

        void notShowAgain();

        void setTaskData(List<TaskBean> list);

        void haveCallPhonePermission(String phone);

        void refreshEnd();

        void loadSuccess();

        void loadFail();

        void loadEnd();

        void onItemClick(TaskBean bean);

        void intentAgainAll();

        void setGrayState(String s);

        void setRedState(String s);

        void setGreenState(String s);

        void setNoState();

        void hideSubmit();

        void pupDismiss();

        void showPup();

        void setRvState(List<ChoseStringBean> list);

        void showVacateDialog(String workType);

        void showSubDialog(String workType);

        /**
         * The presenter removes hyphens and parses the result as a yyyyMMdd integer, so the string
         * must reduce to eight digits in that order.
         */
        String getChoseDate();

        void setRvCalendarData(List<DriverState> list, String yearMonth);
    }

    interface Presenter {
        void getShowView(EventShowView eventShowView);

        void getTaskData();

        void loadMoreTaskData();

        void getCallPhonePermission(String phone);

        void onItemClick(int pos);

        void againAll();

        void getDriverStateByDate();

        void onShowState();
    
        /**
         * The values "1" and "2" are sent as a plain duty-or-rest change, and only other values
         * use startTime and endTime.
         */
        void updateState(String workType, String startTime, String endTime);

        void onStateItemClick(int pos);

        /**
         * Only date is sent to the server; yearMonth is handed back unchanged to setRvCalendarData
         * with the result.
         */
        void getDriverStateByMonth(String date,String yearMonth);
    }
}

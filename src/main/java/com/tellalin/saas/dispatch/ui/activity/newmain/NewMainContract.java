package com.tellalin.saas.dispatch.ui.activity.newmain;

import com.yz.data.bean.CalenderBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

/**
 * MVP contract between NewMainActivity (View) and NewMainPresenter (Presenter): the month
 * calendar of the home screen, the chosen day and the unread-notice bell.
 */
public interface NewMainContract {

    interface View extends BaseView {
        /**
         * The chosen day as "yyyy-MM-dd" plus a two-character weekday, e.g. "2024-03-05 周二".
         */
        void setTitle(String title);

        void setCalendarUp(List<CalenderBean> data);

        void setCalendarNext(List<CalenderBean> data);

        void setCalendar(List<CalenderBean> data);

        /**
         * Constants.TODAY_PAGE, BEFORE_PAGE or AFTER_PAGE.
         */
        void setViewPage(int index);

        void closeRvCalendar();

        void refreshEnd();

        void haveNotice();

        void notNotice();
    }

    interface Presenter {
        void initCalendar();

        void getNoticeData();

        /**
         * @param type      how the shown month was reached: "0" now (or refresh), "1" up, "2" next
         * @param isRefresh true when the pull-to-refresh waits for the answer
         */
        void getCalendarData(String type, boolean isRefresh);

        void getOneDayData(int position);

        void nextMonth();

        void upMonth();
    }
}

/*
 * Defines the contract for the all-lines screen. The view shows the title and the line list,
 * switches copy mode on and off, enables or disables the date button and drives the calendar
 * dialog. The presenter loads lines from an EventMoreLine, handles grid taps, the right title
 * button and date selection, and copies the schedule to the chosen dates.
 */
package com.tellalin.saas.dispatch.ui.activity.commutingallline;

import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.yz.data.bean.event.EventMoreLine;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface CommutingAllLineContract {
    interface View extends BaseView{


        /**
         * 设置列表
         */
        void setRvLine(List<TaskDataByTaskTypeBean> rvList);


        /**
         * The activity implements this by closing the screen, the same as intentCommuteMain.
         */
        void onFinsh();

        /**
         * 意图跳转到首页
         */
        void intentCommuteMain();

        /**
         * 获取输入的文字
         */
        String getEtText();


        /**
         * 设置标题
         */
        void setTitle(String title);

        /**
         * 进入复制模式
         */
        void copyScheduled();

        /**
         * 取消复制模式
         */
        void cancelCopy();

        /**
         * 展示时间选择dialog
         */
        void showCalendarDialog(List<CalenderStateBean> calenderList);

        /**
         * 时间切换 上一个月
         */
        void upMonth(List<CalenderStateBean> calenderList);

        /**
         * 时间切换 下一个月
         */
        void nextMonth(List<CalenderStateBean> calenderList);

        /**
         * 可以点击日期
         */
        void canClickDate();

        /**
         * 不可点击日期
         */
        void notClickDate();

        /**
         * 复制成功
         */
        void copySuccess();
    }

    interface Presenter{

        /**
         * Receives the sticky event the activity gets on registration, as the source of the lines
         * to show.
         */
        void getAllLine(EventMoreLine eventMoreLine);

        /**
         * The position is an index into the grid adapter's current data.
         */
        void onItemClick(int position );


        /**
         * 右侧点击
         */
        void onRightClick();

        /**
         * 选择复制日期
         */
        void selectScheduledDate();

        /**
         * 选择日期
         */
        void selectDate(boolean isChose);

        /**
         * Receives the dates submitted from the calendar dialog, as strings.
         */
        void copySchedule(List<String> dateList);
    }
}

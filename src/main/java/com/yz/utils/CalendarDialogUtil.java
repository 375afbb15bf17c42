/*
 * Builds the month grids for a multi-select date dialog and keeps the chosen dates as yyyy-MM-dd
 * strings while the user pages between months. The constructor or initData sets the displayed
 * month and monthData fills the grid for it. upMonth, nextMonth and getOneDay first move the month
 * or toggle a day, then return the grid. The displayed year and month are static and are also read
 * by getUpMonth and getNextMonth, so a second instance changes what the first one reports. Date
 * arithmetic and formatting come from CalendarUtil and TimeUtils.
 */
package com.yz.utils;

import com.yz.data.bean.CalenderBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 弹窗日历(多选)。每格 date 为不补零的日 "1".."31"，月初补空白格(周日为一周第一天)；
 * 可否点击由弹窗按服务器状态设置。选中的日期跨月保留，chooseDays 返回 yyyy-MM-dd。
 */
public class CalendarDialogUtil {
    /**
     * 当前显示的年、月(1-12，不补零)
     */
    public static int nowYear;
    public static int nowMonth;

    private String time;
    /**
     * Captured once at construction, so an instance kept past midnight still marks the earlier day
     * as today.
     */
    private String today = TimeUtils.getNowDate("yyyy-MM-dd");
    /**
     * Holds formatted yyyy-MM-dd dates; setIsTodayChoose and getOneDay keep duplicates out, and
     * dates in other months stay here while paging.
     */
    private List<String> chooseDates = new ArrayList<>();
    /**
     * Grid of the displayed month. getOneDay updates these beans in place, and saveDate can
     * replace the list.
     */
    private List<CalenderBean> days = new ArrayList<>();
    private onNowDate nowDateListen;

    /**
     * @param time yyyy-MM-dd，显示这个月
     */
    public CalendarDialogUtil(String time) {
        this.time = time;
        // Expects year and month separated by '-'; any other shape throws NumberFormatException or
        // ArrayIndexOutOfBoundsException.
        String[] date = time.split("-");
        nowYear = Integer.parseInt(date[0]);
        nowMonth = Integer.parseInt(date[1]);
    }

    /**
     * 显示的年月变化时回调(初始化和翻月)
     */
    public void setNowDateListen(onNowDate nowDateListen) {
        this.nowDateListen = nowDateListen;
    }

    /**
     * true: 构造时传入的日期默认选中
     */
    public void setIsTodayChoose(boolean isTodayChoose) {
        if (isTodayChoose) {
            // time is not normalised, so it matches grid dates only if it was passed zero-padded,
            // such as 2024-03-05 rather than 2024-3-5.
            if (!chooseDates.contains(time)) {
                chooseDates.add(time);
            }
        } else {
            chooseDates.remove(time);
        }
    }

    /**
     * 构造时传入日期所在的月(弹窗再次打开时回到这个月，与它拿到的状态同月)
     */
    public List<CalenderBean> initData() {
        String[] date = time.split("-");
        nowYear = Integer.parseInt(date[0]);
        nowMonth = Integer.parseInt(date[1]);
        return monthData();
    }

    private List<CalenderBean> monthData() {
        days = new ArrayList<>();
        // Adds one empty bean for each weekday before the 1st: if the 1st is a Wednesday,
        // firstDayOfWeek returns 3 and three blanks come first.
        for (int i = 0; i < CalendarUtil.firstDayOfWeek(nowYear, nowMonth); i++) {
            days.add(new CalenderBean());
        }
        for (int day = 1; day <= TimeUtils.daysOfYearAndMonth(nowYear, nowMonth); day++) {
            // The full padded date is built only to compare it against today and chooseDates; the
            // bean itself keeps just the day number.
            String date = CalendarUtil.formatDate(nowYear, nowMonth, day);
            CalenderBean bean = new CalenderBean();
            bean.setDate(String.valueOf(day));
            bean.setToday(date.equals(today));
            bean.setChoose(chooseDates.contains(date));
            days.add(bean);
        }
        // The listener runs after the grid is built but before it is returned, so it sees the new
        // month before the caller displays it.
        if (nowDateListen != null) {
            nowDateListen.onNowDate(String.valueOf(nowYear), String.valueOf(nowMonth));
        }
        return days;
    }

    public List<CalenderBean> upMonth() {
        moveMonth(-1);
        return monthData();
    }

    public List<CalenderBean> nextMonth() {
        moveMonth(1);
        return monthData();
    }

    /**
     * 切换当前月 day 号的选中状态，返回当前月的格子
     */
    public List<CalenderBean> getOneDay(String day) {
        // day must be the bean's unpadded day text. It is combined with the displayed month, so 5
        // in March 2024 becomes 2024-03-05.
        String date = CalendarUtil.formatDate(nowYear, nowMonth, Integer.parseInt(day));
        // remove returns true if the date was chosen, so one call both unselects it and sets the
        // new state to false; otherwise the date is added.
        boolean choose = !chooseDates.remove(date);
        if (choose) {
            chooseDates.add(date);
        }
        // Calling equals on day, not on the bean's date, means padding beans whose date was never
        // set cannot cause a NullPointerException.
        for (CalenderBean bean : days) {
            if (day.equals(bean.getDate())) {
                bean.setChoose(choose);
            }
        }
        return days;
    }

    /**
     * 保存弹窗改过可点击状态的当前月格子
     */
    public void saveDate(List<CalenderBean> days) {
        // Keeps the caller's list itself, so later getOneDay calls mark choices on the same beans
        // whose clickable state the dialog set.
        this.days = days;
    }

    /**
     * 选中的日期 yyyy-MM-dd，按日期排序
     */
    public List<String> chooseDays() {
        // Entries added by getOneDay are zero-padded, so for them string order matches date order.
        List<String> list = new ArrayList<>(chooseDates);
        Collections.sort(list);
        return list;
    }

    /**
     * 当前显示的年月 yyyy-MM
     */
    public String getYearAndMonth() {
        return formatMonth(nowYear, nowMonth);
    }

    /**
     * 显示月份的上个月 yyyy-MM
     */
    public static String getUpMonth() {
        // Static, and based on the shared nowYear and nowMonth; while January 2024 is displayed it
        // returns 2023-12.
        int[] yearMonth = CalendarUtil.addMonth(nowYear, nowMonth, -1);
        return formatMonth(yearMonth[0], yearMonth[1]);
    }

    /**
     * 显示月份的下个月 yyyy-MM
     */
    public static String getNextMonth() {
        int[] yearMonth = CalendarUtil.addMonth(nowYear, nowMonth, 1);
        return formatMonth(yearMonth[0], yearMonth[1]);
    }

    private static String formatMonth(int year, int month) {
        // %02d pads the month, so year 2024 and month 3 give 2024-03.
        return String.format(Locale.CHINA, "%d-%02d", year, month);
    }

    private void moveMonth(int amount) {
        // CalendarUtil.addMonth handles the year change, so December 2024 plus 1 becomes 2025 and
        // 1.
        int[] yearMonth = CalendarUtil.addMonth(nowYear, nowMonth, amount);
        nowYear = yearMonth[0];
        nowMonth = yearMonth[1];
    }

    /**
     * Receives year and month as unpadded strings, for example 2024 and 3.
     */
    public interface onNowDate {
        void onNowDate(String year, String month);
    }
}

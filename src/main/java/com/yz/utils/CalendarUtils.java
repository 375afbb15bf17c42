/*
 * Builds the single-select attendance calendar grid; unlike CalendarUtil, the displayed year and
 * month and the chosen date belong to each instance. setChooseDate moves the month without
 * rebuilding, so initData has to run after it. upMonth and nextMonth move the month and rebuild,
 * and getOneDay marks a date in the current grid. getUpMonth and getNextMonth only compute the
 * neighbouring month starts. Grid building reuses CalendarUtil's static helpers.
 */
package com.yz.utils;

import android.text.TextUtils;

import com.yz.data.bean.CalenderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 司机出勤日历(单选)。每格 date 为 yyyy-MM-dd，月初补空白格(周日为一周第一天)，日期格都可点击。
 */
public class CalendarUtils {
    private int year;
    private int month;
    private String chooseDate;
    /**
     * Captured at construction; it also supplies the default month.
     */
    private String today = TimeUtils.getNowDate("yyyy-MM-dd");
    private List<CalenderBean> days = new ArrayList<>();

    /**
     * 默认显示本月
     */
    public CalendarUtils() {
        // today comes from getNowDate in yyyy-MM-dd form, so the split yields year, month and day.
        String[] date = today.split("-");
        year = Integer.parseInt(date[0]);
        month = Integer.parseInt(date[1]);
    }

    /**
     * 选中 date(yyyy-MM-dd)并显示它所在的月；null 或空时不变
     */
    public void setChooseDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // Not normalised: an unpadded date such as 2024-3-5 still moves the month but never
        // matches a cell, because cells are zero-padded.
        chooseDate = date;
        String[] split = date.split("-");
        year = Integer.parseInt(split[0]);
        month = Integer.parseInt(split[1]);
    }

    public String getChooseDate() {
        // Returns an empty string before any date is chosen, never null.
        return chooseDate == null ? "" : chooseDate;
    }

    public List<CalenderBean> initData() {
        days = new ArrayList<>();
        for (int i = 0; i < CalendarUtil.firstDayOfWeek(year, month); i++) {
            days.add(new CalenderBean());
        }
        for (int day = 1; day <= TimeUtils.daysOfYearAndMonth(year, month); day++) {
            CalenderBean bean = new CalenderBean();
            bean.setDate(CalendarUtil.formatDate(year, month, day));
            // Every real day cell is clickable here; padding cells keep CalenderBean's default.
            bean.setClick(true);
            bean.setToday(bean.getDate().equals(today));
            // Before setChooseDate, chooseDate is null, so equals returns false and no cell is
            // selected.
            bean.setChoose(bean.getDate().equals(chooseDate));
            days.add(bean);
        }
        return days;
    }

    public List<CalenderBean> upMonth() {
        moveMonth(-1);
        return initData();
    }

    public List<CalenderBean> nextMonth() {
        moveMonth(1);
        return initData();
    }

    /**
     * 选中 date，返回当前月的格子(保留已设的 workType)
     */
    public List<CalenderBean> getOneDay(String date) {
        chooseDate = date;
        for (CalenderBean bean : days) {
            // Resetting every other cell keeps the selection single. A date outside this month
            // clears all cells but is still kept in chooseDate.
            bean.setChoose(bean.getDate().equals(date));
        }
        return days;
    }

    /**
     * 上个月 1 号 yyyy-MM-dd，显示的月份不变
     */
    public String getUpMonth() {
        int[] yearMonth = CalendarUtil.addMonth(year, month, -1);
        // The day is fixed to 1, so while March 2024 is displayed this returns 2024-02-01.
        return CalendarUtil.formatDate(yearMonth[0], yearMonth[1], 1);
    }

    /**
     * 下个月 1 号 yyyy-MM-dd，显示的月份不变
     */
    public String getNextMonth() {
        int[] yearMonth = CalendarUtil.addMonth(year, month, 1);
        return CalendarUtil.formatDate(yearMonth[0], yearMonth[1], 1);
    }

    private void moveMonth(int amount) {
        int[] yearMonth = CalendarUtil.addMonth(year, month, amount);
        year = yearMonth[0];
        month = yearMonth[1];
    }
}

/*
 * Builds the single-select month grid for the home page and provides static date helpers that
 * CalendarDialogUtil and CalendarUtils also use. initData fills the grid for the static nowYear
 * and nowMonth. upMonth and nextMonth shift those fields and rebuild, and getOneDay marks one date
 * in the current grid. The displayed month and the chosen day are static, so every instance shares
 * them and they persist until a constructor resets them.
 */
package com.yz.utils;

import com.yz.data.bean.CalenderBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 首页月历。每格 date 为 yyyy-MM-dd，月初补空白格(周日为一周第一天)，单选一天。
 */
public class CalendarUtil {
    /**
     * 当前显示的年、月(1-12，不补零)
     */
    public static int nowYear;
    public static int nowMonth;
    /**
     * 选中的日期 yyyy-MM-dd
     */
    public static String chooseDay;

    /**
     * Set by the constructor and used only for the today flag.
     */
    private String today;
    private List<CalenderBean> days = new ArrayList<>();

    /**
     * @param today 今天 yyyy-MM-dd，显示这个月并选中这一天
     */
    public CalendarUtil(String today) {
        this.today = today;
        chooseDay = today;
        String[] date = today.split("-");
        nowYear = Integer.parseInt(date[0]);
        nowMonth = Integer.parseInt(date[1]);
    }

    public List<CalenderBean> initData() {
        days = new ArrayList<>();
        // One blank bean for each weekday before the 1st, counting Sunday as 0, so a month that
        // starts on a Saturday gets six.
        for (int i = 0; i < oneDayOfweekOnYearAndMonth(); i++) {
            days.add(new CalenderBean());
        }
        for (int day = 1; day <= daysOfYearAndMonth(); day++) {
            CalenderBean bean = new CalenderBean();
            bean.setDate(formatDate(nowYear, nowMonth, day));
            bean.setToday(bean.getDate().equals(today));
            // chooseDay is kept across months, so returning to its month shows it selected again.
            bean.setChoose(bean.getDate().equals(chooseDay));
            // 同一行的相邻格子，用于未排班色条的圆角
            if (days.size() % 7 != 0) {
                CalenderBean up = days.get(days.size() - 1);
                bean.setUpDay(up);
                up.setNextDay(bean);
            }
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
     * 选中 date(yyyy-MM-dd)，返回当前月的格子
     */
    public List<CalenderBean> getOneDay(String date) {
        // Set even when date is outside the displayed month, so it takes effect once that month is
        // built.
        chooseDay = date;
        for (CalenderBean bean : days) {
            bean.setChoose(bean.getDate().equals(date));
        }
        return days;
    }

    /**
     * 月初空白格数 = 1号是星期几(周日为 0)
     */
    public int oneDayOfweekOnYearAndMonth() {
        return firstDayOfWeek(nowYear, nowMonth);
    }

    /**
     * 当前显示月份的天数
     */
    public int daysOfYearAndMonth() {
        return daysOfYearAndMonth(nowYear, nowMonth);
    }

    /**
     * Delegates to TimeUtils; the no-argument overload passes the displayed month.
     */
    public static int daysOfYearAndMonth(int year, int month) {
        return TimeUtils.daysOfYearAndMonth(year, month);
    }

    private void moveMonth(int amount) {
        int[] yearMonth = addMonth(nowYear, nowMonth, amount);
        nowYear = yearMonth[0];
        nowMonth = yearMonth[1];
    }

    /**
     * 加减月份，返回 {年, 月(1-12)}
     */
    static int[] addMonth(int year, int month, int amount) {
        // clear() removes the current time, so only the year, the month and day 1 are set.
        // Calendar.MONTH is zero-based, hence month - 1 going in and + 1 coming out. For example,
        // 2024, 1, -1 gives {2023, 12}.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        calendar.add(Calendar.MONTH, amount);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
    }

    /**
     * yyyy-MM-dd
     */
    static String formatDate(int year, int month, int day) {
        // Zero-pads month and day, so 2024, 3, 5 gives 2024-03-05, the form the grids compare
        // against.
        return String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day);
    }

    /**
     * 某月 1 号是星期几，周日为 0
     */
    static int firstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives 0 to 6,
        // the number of blank cells before the 1st.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }
}

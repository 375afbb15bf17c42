/*
 * Converts between the app's date text formats with SimpleDateFormat in Locale.CHINA. All parsing
 * goes through parse, so empty or malformed input gives null instead of an exception. Each public
 * conversion then turns that null into an empty string, the unchanged input or 0, depending on the
 * method. A new SimpleDateFormat is created for each call, so no formatter state is shared between
 * threads.
 */
package com.yz.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具。日期 yyyy-MM-dd，月份 yyyy-MM，下单时间 yyyy-MM-dd HH:mm，班次时间 HHmm / HH:mm。
 * Text that cannot be parsed gives "" (or 0 for getTimeDelta).
 */
public class TimeUtils {

    /**
     * 当前时间按 pattern 格式化，如 yyyy-MM-dd、yyyyMM、HHmm、yyyyM
     */
    public static String getNowDate(String pattern) {
        return dateFormat(new Date(), pattern);
    }

    public static String dateFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 补零：2024-3-5 -> 2024-03-05
     */
    public static String dateFormat(String date) {
        return getDateToFormat(date, "yyyy-MM-dd");
    }

    /**
     * date 为 yyyy-M-d(可不补零)，转成 pattern
     */
    public static String getDateToFormat(String date, String pattern) {
        // SimpleDateFormat parses leniently by default, so yyyy-MM-dd accepts unpadded parts such
        // as 2024-3-5 and rolls 2024-02-30 over to 2024-03-01.
        return dateToFromat(date, "yyyy-MM-dd", pattern);
    }

    /**
     * yearMonth 为年和不补零的月直接相连，如 20243、202412，转成 pattern(yyyy-MM、yyyyMM)
     */
    public static String getDateFormat(String yearMonth, String pattern) {
        // With two numeric fields side by side, yyyy takes exactly four digits and M gets the
        // rest, so 20243 gives year 2024, month 3, and 202412 gives month 12.
        return dateToFromat(yearMonth, "yyyyM", pattern);
    }

    /**
     * yyyy-MM-dd -> yyyy-MM
     */
    public static String getYearAndMonth(String date) {
        return getDateToFormat(date, "yyyy-MM");
    }

    /**
     * 按 from 解析，按 to 输出，如 yyyy-MM-dd HH:mm:ss -> MM/dd
     */
    public static String dateToFromat(String date, String from, String to) {
        Date d = parse(date, from);
        return d == null ? "" : dateFormat(d, to);
    }

    /**
     * 某年某月的天数，month 从 1 开始
     */
    public static int daysOfYearAndMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current day and time, so getActualMaximum depends only on the year
        // and month given: 2024, 2 gives 29, and 2023, 2 gives 28.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * dateTime 为 yyyy-MM-dd HH:mm，加 seconds 秒后同样格式返回；解析不了原样返回
     */
    public static String addSeconds(String dateTime, int seconds) {
        Date d = parse(dateTime, "yyyy-MM-dd HH:mm");
        if (d == null) {
            return dateTime;
        }
        // seconds * 1000L is computed as a long, so large values do not overflow int. Seconds are
        // dropped on output, so adding 30 to 08:30 still shows 08:30.
        return dateFormat(new Date(d.getTime() + seconds * 1000L), "yyyy-MM-dd HH:mm");
    }

    /**
     * end - start，单位秒，时间格式 yyyy-MM-dd HH:mm
     */
    public static double getTimeDelta(String end, String start) {
        Date e = parse(end, "yyyy-MM-dd HH:mm");
        Date s = parse(start, "yyyy-MM-dd HH:mm");
        if (e == null || s == null) {
            return 0;
        }
        // Divides by 1000.0 for a fractional result; for example, 09:00 minus 08:30 on the same
        // day gives 1800.0.
        return (e.getTime() - s.getTime()) / 1000.0;
    }

    /**
     * 分钟转成 x天x小时x分钟，null 为 0分钟
     */
    public static String minConvertDayHourMin(Double minutes) {
        // Math.round rounds to whole minutes, so 89.5 becomes 90.
        long min = minutes == null ? 0 : Math.round(minutes);
        // 1500 minutes gives day 1, hour 60 / 60 = 1 and minute 0, which prints 1天1小时.
        long day = min / (24 * 60);
        long hour = min % (24 * 60) / 60;
        long minute = min % 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        if (hour > 0) {
            builder.append(hour).append("小时");
        }
        // Minutes are printed when non-zero, or when nothing else was printed, so 0 gives 0分钟 but
        // 60 gives 1小时.
        if (minute > 0 || builder.length() == 0) {
            builder.append(minute).append("分钟");
        }
        return builder.toString();
    }

    /**
     * 班次时间转成 HH:mm：0830、830 -> 08:30，5 -> 00:05，08:30 不变，其他原样返回
     */
    public static String convertStringTime(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        // Input already in HH:mm is returned as it is; other strings that contain ':' also fall
        // through unchanged.
        if (timeStr.length() == 5 && timeStr.contains(":")) {
            return timeStr;
        }
        if (!timeStr.contains(":") && timeStr.length() < 4) {
            // Short digit strings are left-padded to four digits, so 830 becomes 0830 and 5
            // becomes 0005.
            timeStr = addZeroLeft(timeStr, 4);
        }
        if (!timeStr.contains(":") && timeStr.length() == 4) {
            // Splits after the hour digits, so 0830 becomes 08:30; digit strings longer than four
            // characters skip this and come back unchanged.
            return timeStr.substring(0, 2) + ":" + timeStr.substring(2);
        }
        return timeStr;
    }

    private static String addZeroLeft(String timeStr, int l) {
        StringBuilder builder = new StringBuilder(timeStr);
        while (builder.length() < l) {
            // Each pass puts one zero at the front until the length reaches l; longer input is
            // left untouched.
            builder.insert(0, "0");
        }
        return builder.toString();
    }

    private static Date parse(String text, String pattern) {
        // Null or empty text returns null before SimpleDateFormat runs, so callers get the same
        // null as for malformed text.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // parse(String) needs only a match at the start and ignores trailing text, so
            // 2024-03-05 08:30:59 parsed with yyyy-MM-dd HH:mm keeps just the minutes.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}

package com.tellalin.saas.dispatch.ui.activity.newmain;

import android.text.TextUtils;

import com.yz.data.Constants;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.event.EventAfterBean;
import com.yz.data.bean.event.EventBeforeBean;
import com.yz.data.bean.event.EventTodayBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.CalendarUtil;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NewMainPresenter extends BasePresenter<NewMainContract.View> implements NewMainContract.Presenter {
    /**
     * Values of getCalendarData's type: how the shown month was reached.
     */
    public static final String nowMonth = "0";
    public static final String upMonth = "1";
    public static final String nextMonth = "2";

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private CalendarUtil calendarUtil;// 日历
    private List<CalenderBean> calenderData;// 日历中的数据

    NewMainPresenter(NewMainContract.View view) {
        super(view);
    }

    /**
     * 初始化日历: this month, today chosen, then the days' states.
     */
    @Override
    public void initCalendar() {
        String today = TimeUtils.getNowDate("yyyy-MM-dd");
        calendarUtil = new CalendarUtil(today);
        calenderData = calendarUtil.initData();
        mView.setCalendar(calenderData);
        // The Today page is already shown; it gets its date from the sticky event.
        Constants.chooseDay = today;
        mView.setTitle(getTitle(today));
        EventBusUtils.postSticky(new EventTodayBean(today));
        getCalendarData(nowMonth, false);
    }

    /**
     * 上月
     */
    @Override
    public void upMonth() {
        calenderData = calendarUtil.upMonth();
        mView.setCalendarUp(calenderData);
        getCalendarData(upMonth, false);
    }

    /**
     * 下月
     */
    @Override
    public void nextMonth() {
        calenderData = calendarUtil.nextMonth();
        mView.setCalendarNext(calenderData);
        getCalendarData(nextMonth, false);
    }

    /**
     * 选中某一天: today, a past day or a future day each has its page, which gets the date as a
     * sticky event.
     */
    @Override
    public void getOneDayData(int position) {
        // Blank cells before the first and after the last day have no date.
        if (position < 0 || position >= calenderData.size() || TextUtils.isEmpty(calenderData.get(position).getDate())) {
            return;
        }
        String day = TimeUtils.dateFormat(calenderData.get(position).getDate());
        // getOneDay marks the day on the month's cells, which keep their states.
        mView.setCalendar(calendarUtil.getOneDay(calenderData.get(position).getDate()));
        Constants.chooseDay = day;
        mView.setTitle(getTitle(day));
        // yyyy-MM-dd strings order like the dates
        int compare = day.compareTo(TimeUtils.getNowDate("yyyy-MM-dd"));
        if (compare == 0) {
            EventBusUtils.postSticky(new EventTodayBean(day));
            mView.setViewPage(Constants.TODAY_PAGE);
        } else if (compare < 0) {
            EventBusUtils.postSticky(new EventBeforeBean(day));
            mView.setViewPage(Constants.BEFORE_PAGE);
        } else {
            EventBusUtils.postSticky(new EventAfterBean(day));
            mView.setViewPage(Constants.AFTER_PAGE);
        }
        mView.closeRvCalendar();
    }

    /**
     * 日历数据的显示状态: asks the server for the states of the shown month's days from today on
     * (months before this one have none) and hands the cells back the way the month was shown.
     * A refresh also posts the chosen day again, so its page reloads its counts and lists.
     */
    @Override
    public void getCalendarData(final String type, final boolean isRefresh) {
        if (isRefresh) {
            int compare = Constants.chooseDay.compareTo(TimeUtils.getNowDate("yyyy-MM-dd"));
            EventBusUtils.postSticky(compare == 0 ? new EventTodayBean(Constants.chooseDay)
                    : compare < 0 ? new EventBeforeBean(Constants.chooseDay) : new EventAfterBean(Constants.chooseDay));
        }
        final int shownMonth = calendarUtil.nowYear * 100 + calendarUtil.nowMonth;
        final int thisMonth = Integer.parseInt(TimeUtils.getNowDate("yyyyMM"));
        if (shownMonth < thisMonth) {
            if (isRefresh) {
                mView.refreshEnd();
            }
            return;
        }
        String startDate = shownMonth == thisMonth
                ? TimeUtils.getNowDate("yyyy-MM-dd")
                : String.format(Locale.getDefault(), "%d-%02d-01", calendarUtil.nowYear, calendarUtil.nowMonth);
        String endDate = String.format(Locale.getDefault(), "%d-%02d-%02d", calendarUtil.nowYear, calendarUtil.nowMonth, calendarUtil.daysOfYearAndMonth());
        final List<CalenderBean> monthData = calenderData;
        Map<String, String> time = new HashMap<>();
        time.put("startDate", startDate);
        time.put("endDate", endDate);
        compositeSubscription.add(HttpMethods.getInStance()
                .getCalender(time)
                .subscribe(new CustomObserver<List<CalenderStateBean>>() {
                    @Override
                    protected void handleData(List<CalenderStateBean> data) {
                        if (isRefresh) {
                            mView.refreshEnd();
                        }
                        // The user may have moved to another month meanwhile.
                        if (monthData != calenderData) {
                            return;
                        }
                        setStates(data);
                        switch (type) {
                            case upMonth:
                                mView.setCalendarUp(calenderData);
                                break;
                            case nextMonth:
                                mView.setCalendarNext(calenderData);
                                break;
                            default:
                                mView.setCalendar(calenderData);
                                break;
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        if (isRefresh) {
                            mView.refreshEnd();
                        }
                        mView.showToast(errorMsg);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        if (isRefresh) {
                            mView.refreshEnd();
                        }
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }

    /**
     * Writes each day's state ("0" 未排班, "1" 已排班) into its cell, matched by day of month; the cells
     * read their neighbours' states themselves, so the yellow bar joins them.
     */
    private void setStates(List<CalenderStateBean> data) {
        for (CalenderBean cell : calenderData) {
            cell.setStatus("");
            if (TextUtils.isEmpty(cell.getDate()) || data == null) {
                continue;
            }
            int day = Integer.parseInt(cell.getDate().split("-")[2]);
            for (CalenderStateBean state : data) {
                if (day == Integer.parseInt(state.getSaleDate().split("-")[2])) {
                    cell.setStatus(state.getStatus());
                }
            }
        }
    }

    /**
     * 未读消息
     */
    @Override
    public void getNoticeData() {
        compositeSubscription.add(HttpMethods.getInStance()
                .getUnReadMsgCount()
                .subscribe(new CustomObserver<String>() {
                    @Override
                    protected void handleData(String count) {
                        if (!TextUtils.isEmpty(count) && Integer.parseInt(count) > 0) {
                            mView.haveNotice();
                        } else {
                            mView.notNotice();
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                }));
    }

    /**
     * "yyyy-MM-dd 周X": the home screen's search takes the date back by cutting the last two
     * characters.
     */
    private String getTitle(String day) {
        String[] parts = day.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return day + " " + WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}

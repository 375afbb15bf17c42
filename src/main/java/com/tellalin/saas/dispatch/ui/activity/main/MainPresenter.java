/*
 * Drives a month calendar screen. It keeps a CalendarUtil and the list of day cells for the month
 * on show, and pushes that list to the view. It then asks the server for per-day statuses, writes
 * them into the same cells and pushes the list again. upMonth and nextMonth move the month, show
 * the bare cells at once and call getCalendarData with the matching constant, so the updated list
 * comes back through the same view method. initCalendar creates calendarUtil and must run before
 * any month, day or status call, while haveAll, set by the task-type builders, decides how
 * getLines maps a tab to a page.
 */
package com.tellalin.saas.dispatch.ui.activity.main;

import android.text.TextUtils;

import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.ScreenBean;
import com.yz.data.bean.event.LineTypeBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.CalendarUtil;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * The same list object is handed to the view and later changed in place by handleData, which
     * sets statuses on its cells before passing it back.
     */
    private List<CalenderBean> calenderData;// 日历中的数据
    /**
     * Values given to getCalendarData to choose which view method shows the updated cells;
     * nowMonth, or any other string, falls to setCalendar.
     */
    public static final String nextMonth = "2";
    public static final String upMonth = "1";
    public static final String nowMonth = "0";

    private CalendarUtil calendarUtil;// 日历
    private List<ScreenBean> screenBeanList;// 筛选的数据
    private List<String> taskType;// 分类的数据
    /**
     * true after getAllTaskTypeData and false after getAfterTaskTypeData; getLines reads it to
     * shift tab positions by one.
     */
    private boolean haveAll = true;// 是否有总的分类

    MainPresenter(MainContract.View view) {
        super(view);
    }


    /**
     * 上月
     */
    @Override
    public void upMonth() {
        // The cells are pushed before the request in getCalendarData answers, and the title is
        // built from calendarUtil.nowYear and nowMonth after the move.
        calenderData = calendarUtil.upMonth();
        mView.setCalendarUp(calenderData);
        getCalendarData(upMonth);
        mView.setTitle(TimeUtils.getDateFormat(calendarUtil.nowYear + String.valueOf(calendarUtil.nowMonth), "yyyy-MM"));
    }

    /**
     * 下月
     */
    @Override
    public void nextMonth() {
        calenderData = calendarUtil.nextMonth();
        mView.setCalendarNext(calenderData);
        getCalendarData(nextMonth);
        mView.setTitle(TimeUtils.getDateFormat(calendarUtil.nowYear + String.valueOf(calendarUtil.nowMonth), "yyyy-MM"));
    }

    /**
     * 初始化日历
     */
    @Override
    public void initCalendar() {
        // Creates the one CalendarUtil that every other calendar method reads, seeded with today's
        // date, so calling upMonth, nextMonth, getOneDayData or getCalendarData first would hit a
        // null calendarUtil.
        calendarUtil = new CalendarUtil(TimeUtils.getNowDate("yyyy-MM-dd"));
        calenderData = calendarUtil.initData();
        mView.setCalendar(calenderData);
        // CalendarUtil.chooseDay is a static field, posted as a sticky event so a subscriber that
        // registers later still gets the current choice.
        EventBusUtils.postSticky(CalendarUtil.chooseDay);
        mView.setTitle(TimeUtils.getYearAndMonth(CalendarUtil.chooseDay));
    }

    /**
     * 初始化筛选
     */
    @Override
    public void initScreen() {
        // Each call builds a fresh list; only the first entry starts chosen, and this order fixes
        // the position that screenOnClick later sends in LineTypeBean.
        screenBeanList = new ArrayList<>();
        ScreenBean bean1 = new ScreenBean();
        bean1.setTile("查看全部");
        bean1.setChoose(true);
        screenBeanList.add(bean1);

        ScreenBean bean2 = new ScreenBean();
        bean2.setTile("只看未排");
        screenBeanList.add(bean2);

        ScreenBean bean3 = new ScreenBean();
        bean3.setTile("只看未发车");
        screenBeanList.add(bean3);

        ScreenBean bean4 = new ScreenBean();
        bean4.setTile("只看已下达");
        screenBeanList.add(bean4);

        ScreenBean bean5 = new ScreenBean();
        bean5.setTile("只看已发车");
        screenBeanList.add(bean5);

        ScreenBean bean6 = new ScreenBean();
        bean6.setTile("只看正常结束");
        screenBeanList.add(bean6);

        ScreenBean bean7 = new ScreenBean();
        bean7.setTile("只看异常结束");
        screenBeanList.add(bean7);

        mView.setScreen(screenBeanList);
    }

    /**
     * 点击筛选之后的改变
     *
     * @param position 选中的筛选位置
     */
    @Override
    public void screenOnClick(int position) {
        // Keeps a single choice: every entry is cleared before the clicked one is set. A position
        // outside the seven entries throws, and initScreen must have run first.
        for (int i = 0; i < screenBeanList.size(); i++) {
            screenBeanList.get(i).setChoose(false);
        }
        screenBeanList.get(position).setChoose(true);
        mView.setScreen(screenBeanList);
        // The raw position goes out as a sticky LineTypeBean, so 0 stands for the first entry
        // (view all).
        EventBusUtils.postSticky(new LineTypeBean(position));
    }

    /**
     * 获任务类型的数据
     */
    @Override
    public void getAllTaskTypeData() {
        // The list is reused and cleared rather than replaced, so the view keeps receiving the
        // same object; getAfterTaskTypeData follows the same pattern.
        if (taskType == null) {
            taskType = new ArrayList<>();
        } else {
            taskType.clear();
        }
        taskType.add("综合");
        taskType.add("通勤线");
        taskType.add("班车");
        taskType.add("包车");
        mView.setRvTaskType(taskType);
        haveAll = true;
    }

    /**
     * 过去或者未来
     */
    @Override
    public void getAfterTaskTypeData() {
        if (taskType == null) {
            taskType = new ArrayList<>();
        } else {
            taskType.clear();
        }
        taskType.add("通勤线");
        taskType.add("班车");
        taskType.add("包车");
        mView.setRvTaskType(taskType);
        haveAll = false;
    }

    /**
     * 获取这个对应的线
     *
     * @param type 任务类型
     */
    @Override
    public void getLines(String type) {
        // Without the overall category, 1 is added after parsing, so "0" becomes page 1.
        int linesType = Integer.parseInt(type);
        // With the overall category present the parsed value is used as is, so "2" opens page 2; a
        // non-numeric type throws NumberFormatException.
        if (!haveAll) {
            linesType += 1;
        }
        mView.setViewPage(linesType);
    }

    /**
     * 单天的数据显示
     *
     * @param position 单天
     */
    @Override
    public void getOneDayData(int position) {
        // Positions below oneDayOfweekOnYearAndMonth() are ignored. Otherwise the cell's date
        // picks the day, and the view gets the list from getOneDay while calenderData itself stays
        // the month list for later lookups.
        if (position >= calendarUtil.oneDayOfweekOnYearAndMonth()) {
            mView.setCalendar(calendarUtil.getOneDay(calenderData.get(position).getDate()));
            EventBusUtils.postSticky(CalendarUtil.chooseDay);
            mView.setTitle(TimeUtils.getYearAndMonth(CalendarUtil.chooseDay));
            getStatusCount();
        }
    }

    /**
     * 控制日历的显示
     */
    @Override
    public void isShowCalendar() {
        // Rows needed for a seven-column grid, rounded up: 35 cells give 5 rows, 36 give 6.
        int height = (int) Math.ceil(calenderData.size() / 7.0);
        mView.isShowCalendar(height);
        // 相等说明是现在时间的日历
        boolean equalOneMonth = TimeUtils.getDateFormat(calendarUtil.nowYear + String.valueOf(calendarUtil.nowMonth), "yyyyMM").equals(TimeUtils.getYearAndMonth(CalendarUtil.chooseDay));
    }

    /**
     * 合计
     */
    @Override
    public void getStatusCount() {
    }

    /**
     * 日历数据的显示状态
     *
     * @param statusDate 月份切换类型
     */
    @Override
    public void getCalendarData(final String statusDate) {
        // Months earlier than the current one are compared as yyyyMM integers and skip the
        // request, so their cells keep what the month switch gave them.
        if (Integer.parseInt(TimeUtils.getDateFormat(calendarUtil.nowYear + String.valueOf(calendarUtil.nowMonth), "yyyyMM"))
                < Integer.parseInt(TimeUtils.getNowDate("yyyyMM"))) {
            return;
        }
        String startDate;
        // The current month is requested from today onward, so its earlier days get no status; any
        // later month starts at day 1. endDate is the month's last day from daysOfYearAndMonth, so
        // a 30-day month ends in -30.
        if (TimeUtils.getDateFormat(calendarUtil.nowYear + String.valueOf(calendarUtil.nowMonth), "yyyy-MM")
                .equals(TimeUtils.getNowDate("yyyy-MM"))) {
            startDate = TimeUtils.getNowDate("yyyy-MM-dd");
        } else {
            startDate = calendarUtil.nowYear + "-" + calendarUtil.nowMonth + "-1";
        }

        Map<String, String> time = new HashMap<>();
        time.put("startDate", startDate);
        time.put("endDate", calendarUtil.nowYear + "-" + calendarUtil.nowMonth + "-" + calendarUtil.daysOfYearAndMonth());
        // The subscription is added to compositeSubscription, inherited from BasePresenter, rather
        // than held locally.
        compositeSubscription.add(HttpMethods.getInStance()
                .getCalender(time)
                .subscribe(new CustomObserver<List<CalenderStateBean>>() {
                    @Override
                    protected void handleData(List<CalenderStateBean> data) {
                        for (int i = 0; i < calenderData.size(); i++) {
                            for (int j = 0; j < data.size(); j++) {
                                // Cells are matched to records by day of month. A cell's date is
                                // yyyy-MM-dd, and empty cells count as 0, which no record day
                                // equals. saleDate is split on "-", so one ending in "-15" gives
                                // 15. When several records share a day, the last one sets the
                                // status.
                                if ((TextUtils.isEmpty(calenderData.get(i).getDate()) ? 0 : Integer.parseInt(calenderData.get(i).getDate().split("-")[2])) == Integer.parseInt(data.get(j).getSaleDate().split("-")[2])) {
                                    calenderData.get(i).setStatus(data.get(j).getStatus());
                                }
                            }
                        }
                        // Re-sends the updated list through the view method that matches the month
                        // switch that started the request.
                        switch (statusDate) {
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
                    protected void showError(String msg) {
                        // Both the error path and the expired-login path only show the message,
                        // and the cells get no new status.
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                    }
                }));
    }
}

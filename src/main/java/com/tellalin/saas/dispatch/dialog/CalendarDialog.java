/*
 * Shows a month calendar as a full-width bottom sheet where the user taps days and then submits
 * them. The constructor sets up the window, a seven-column grid with its touch handling, and the
 * month that contains the given time, all held by CalendarDialogUtil, which also keeps the chosen
 * days. Month changes are asked of SchedulingPresenter through selectDate. Day states come back in
 * through setUpMonth, setNextMonth or refreshData, which decide which days can be tapped. Submit
 * hands calendarUtil.chooseDays() to the registered onViewClick.
 */
package com.tellalin.saas.dispatch.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.CalenderStateBean;
import com.yz.utils.CalendarDialogUtil;
import com.yz.utils.ScreenUtils;
import com.yz.utils.TimeUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CalendarDialogAdapter;
import com.tellalin.saas.dispatch.ui.activity.scheduling.SchedulingPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CalendarDialog extends Dialog {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private Context mContext;
    private CalendarDialogAdapter calendarAdapter;
    /**
     * The list the adapter shows. Month moves and day taps replace it with a new list, and
     * refreshDate changes its entries in place before passing it back to the adapter.
     */
    List<CalenderBean> days;
    private CalendarDialogUtil calendarUtil;
    private onViewClick viewClick;
    private GestureDetector gestureDetector;
    private SchedulingPresenter mPresenter;
    /**
     * The date given at construction. refreshDate compares it with each day in yyyy-MM-dd form and
     * makes that day impossible to tap.
     */
    private String time;

    public CalendarDialog(@NonNull Context context, SchedulingPresenter presenter, String time) {
        super(context, R.style.black_Dialog_style);
        this.mContext = context;
        this.mPresenter = presenter;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // initRvCalendar uses the bound rvCalendar, so it has to run after ButterKnife.bind. time
        // is stored before initData so that refreshDate can compare against it on later calls.
        initView();
        initRvCalendar();
        this.time = time;
        initData(time);
    }


    private void initView() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);
        }
        // The width is set to the screen width so the bottom sheet fills the screen from side to
        // side. requireNonNull throws if the dialog has no window.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(attributes);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRvCalendar() {
        days = new ArrayList<>();
        calendarAdapter = new CalendarDialogAdapter(days);
        // Seven spans, one for each weekday column, so the util's flat day list wraps into week
        // rows.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rvCalendar.setLayoutManager(manager);
        rvCalendar.setAdapter(calendarAdapter);
        rvCalendar.setNestedScrollingEnabled(false);
        calendarAdapter.isFirstOnly(false);
        gestureDetector = new GestureDetector(new myGestureListener());
        rvCalendar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The detector only looks for flings. Returning false leaves the event unconsumed,
                // so the list still scrolls and the item click listener still receives taps.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        rvCalendar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only days that refreshDate marked as clickable respond. getOneDay builds the
                // list that replaces days, and the animation is turned off so a tap does not
                // replay the slide-in.
                if (days.get(position).isClick()) {
                    days = calendarUtil.getOneDay(days.get(position).getDate());
                    calendarAdapter.setNewData(days);
                    calendarAdapter.closeLoadAnimation();
                }
            }
        });
    }

    private void initData(String time) {
        // calendarUtil is created only here, after the item listener was attached. That listener
        // reads it only on a tap, and by then it exists.
        calendarUtil = new CalendarDialogUtil(time);
        calendarUtil.setNowDateListen(new CalendarDialogUtil.onNowDate() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNowDate(String year, String month) {
                tvDate.setText(year + "年" + month + "月");
            }
        });
        calendarUtil.setIsTodayChoose(true);
        days = calendarUtil.initData();
        calendarAdapter.setNewData(days);
    }


    /**
     * 点击事件，选择时间
     */
    @OnClick({R.id.tv_submit, R.id.ll_up, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                viewClick.onSubmit(calendarUtil.chooseDays());
                break;
            case R.id.ll_up:
                upMonth();
                break;
            case R.id.ll_next:
                nextMonth();
                break;
            default:
                break;
        }

    }

    private void upMonth() {
        // Joins the displayed year and month with no padding and compares the result with today
        // formatted as yyyyM, which also has no leading zero on the month, so both sides are built
        // the same way. If they are equal, a toast says past dates are not supported and the month
        // does not move back. Either parse throws NumberFormatException on non-digit text.
        if (Integer.parseInt(CalendarDialogUtil.nowYear + "" + CalendarDialogUtil.nowMonth) == Integer.parseInt(TimeUtils.getNowDate("yyyyM"))) {
            ToastHelper.showLongToast("不支持应用到已过的日期");
        } else {
            // false asks the presenter for the previous month, and nextMonth passes true.
            mPresenter.selectDate(false);
        }
    }


    private void nextMonth() {
        mPresenter.selectDate(true);

    }


    /**
     * @description 上个月
     */
    public void setUpMonth(List<CalenderStateBean> stateBeans) {
        // The util moves back first, so the state pass marks the new month's days. Previous months
        // slide in from the left, and setNextMonth slides in from the right.
        days = calendarUtil.upMonth();
        refreshDate(stateBeans);
        calendarAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
    }

    /**
     * @description 下个月
     */
    public void setNextMonth(List<CalenderStateBean> stateBeans) {
        days = calendarUtil.nextMonth();
        refreshDate(stateBeans);
        calendarAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
    }

    /**
     * 刷新日期状态
     */
    public void refreshData(List<CalenderStateBean> stateBeans) {
        // Marks the month already shown again without rebuilding days, and stops the slide-in from
        // replaying.
        refreshDate(stateBeans);
        calendarAdapter.closeLoadAnimation();
    }

    /**
     * 刷新日期状态
     * 状态为0的日期可以点击
     * 当前日期和其他状态的日期不能点击
     */
    private void refreshDate(List<CalenderStateBean> stateBeans) {

        // Every state is checked against every day. A day with no matching state keeps its current
        // clickable flag, so an empty stateBeans changes nothing.
        for (int i = 0; i < days.size(); i++) {
            for (int j = 0; j < stateBeans.size(); j++) {
                if (TextUtils.isEmpty(days.get(i).getDate())) {
                    continue;
                }
                // getDateToFormat turns the joined year-month and day into yyyy-MM-dd, so the
                // match against getSaleDate is exact string equality.
                if (TimeUtils.getDateToFormat(calendarUtil.getYearAndMonth() + "-" + days.get(i).getDate(), "yyyy-MM-dd").equals(stateBeans.get(j).getSaleDate())) {
                    // The date given at construction is never tappable, whatever its status.
                    if (time.equals(TimeUtils.getDateToFormat(calendarUtil.getYearAndMonth() + "-" + days.get(i).getDate(), "yyyy-MM-dd"))) {
                        days.get(i).setClick(false);
                    } else {
                        // Only status "0" enables a day. Any other status, including null,
                        // disables it.
                        if ("0".equals(stateBeans.get(j).getStatus())) {
                            days.get(i).setClick(true);
                        } else {
                            days.get(i).setClick(false);
                        }
                    }
                }
            }
        }
        // saveDate passes the updated flags to the util before the adapter shows the list.
        calendarUtil.saveDate(days);
        calendarAdapter.setNewData(days);
    }

    public void setOnsubmitClick(onViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public interface onViewClick {

        void onSubmit(List<String> listDate);
    }


    class myGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A horizontal fling longer than 200 pixels chooses the direction. Right-to-left goes
            // to the next month, and left-to-right goes to the previous month, which still applies
            // the current-month check in upMonth. Shorter flings do nothing.
            if (e1.getX() - e2.getX() > 200) {///< 如果大于设置的值，显示下一个月
                nextMonth();
            } else if (e2.getX() - e1.getX() > 200) {//上月
                upMonth();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}

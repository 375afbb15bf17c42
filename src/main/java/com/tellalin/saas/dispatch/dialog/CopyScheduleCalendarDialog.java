/*
 * Shows a month calendar in a screen-wide dialog at the bottom of the screen, for picking the days
 * a schedule is copied to. CalendarDialogUtil holds the month state and builds the day list, and
 * the adapter shows that list in a seven-column grid. Month changes go through the presenter's
 * selectDate. Day statuses come back through setUpMonth, setNextMonth or refreshData, which decide
 * which days can be tapped. Submit passes calendarUtil's chosen days to the onViewClick listener.
 */
package com.tellalin.saas.dispatch.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.orhanobut.logger.Logger;
import com.yz.data.Constants;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.CalenderStateBean;
import com.yz.utils.CalendarDialogUtil;
import com.yz.utils.ScreenUtils;
import com.yz.utils.TimeUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CalendarDialogAdapter;
import com.tellalin.saas.dispatch.ui.activity.commutingallline.CommutingAllLinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CopyScheduleCalendarDialog extends Dialog {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private Context mContext;
    private CalendarDialogUtil calendarUtil;
    private CalendarDialogAdapter calendarAdapter;
    /**
     * The current day list. It is reassigned each time calendarUtil rebuilds a month, and the new
     * list is handed to the adapter each time.
     */
    List<CalenderBean> calendarDays;

    private onViewClick viewClick;

    private GestureDetector gestureDetector;

    private CommutingAllLinePresenter mPresenter;


    public interface onViewClick {
        void onSubmit(List<String> dateList);
    }

    /**
     * Order matters: initRvCalendar creates the adapter that initData fills, and initData creates
     * calendarUtil, which the tap and month methods use.
     */
    public CopyScheduleCalendarDialog(@NonNull Context context, CommutingAllLinePresenter presenter) {
        super(context, R.style.black_Dialog_style);
        mContext = context;
        mPresenter = presenter;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_calendar, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        initView();

        initRvCalendar();

        initData();
    }

    private void initView() {
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);
        }

        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(params);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initRvCalendar() {
        calendarDays = new ArrayList<>();
        calendarAdapter = new CalendarDialogAdapter(calendarDays);

        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rvCalendar.setLayoutManager(layout);
        rvCalendar.setAdapter(calendarAdapter);
        rvCalendar.setNestedScrollingEnabled(false);
        // isFirstOnly(false) lets the load animation run every time items appear, not only the
        // first time.
        calendarAdapter.isFirstOnly(false);

        gestureDetector = new GestureDetector(new myGestureListener());
        rvCalendar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to the RecyclerView, so the detector only
                // watches for flings while scrolling and item taps still work.
                return false;
            }
        });

        rvCalendar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only days marked clickable by refreshDate react; calendarUtil rebuilds the list
                // for the tapped date, and the list is shown without animation.
                if (calendarDays.get(position).isClick()) {
                    calendarDays = calendarUtil.getOneDay(calendarDays.get(position).getDate());
                    calendarAdapter.setNewData(calendarDays);
                    calendarAdapter.closeLoadAnimation();
                }
            }
        });

    }

    private void initData() {
        // The helper starts from today's date in yyyy-MM-dd form and reports each displayed year
        // and month through the listener, which updates the title.
        calendarUtil = new CalendarDialogUtil(TimeUtils.getNowDate("yyyy-MM-dd"));
        calendarUtil.setNowDateListen(new CalendarDialogUtil.onNowDate() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNowDate(String nowYear, String nowMonth) {
                tvDate.setText(nowYear + "年" + nowMonth + "月");
            }
        });

        calendarDays = calendarUtil.initData();
        calendarAdapter.setNewData(calendarDays);

    }


    @OnClick({R.id.ll_up, R.id.ll_next, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_up:
                upMonth();
                break;
            case R.id.ll_next:
                nextMonth();
                break;
            case R.id.tv_submit:
                // viewClick must be set with setOnsubmitClick before submit is tapped.
                viewClick.onSubmit(calendarUtil.chooseDays());
                break;
        }
    }


    private void upMonth() {
        // Going back is refused when the shown month is the current one. The static nowYear and
        // nowMonth are joined as text and compared as a number with today's date in the yyyyM
        // pattern, which is the year followed by the month without a leading zero.
        if (Integer.parseInt("" + CalendarDialogUtil.nowYear + CalendarDialogUtil.nowMonth)
                == Integer.parseInt(TimeUtils.getNowDate("yyyyM"))) {
            ToastHelper.showLongToast("不支持复制到过去的日期");
            return;
        }
        // false asks the presenter for the previous month and true for the next. The new days are
        // applied only when setUpMonth or setNextMonth is later called with a status list.
        mPresenter.selectDate(false);
    }

    private void nextMonth() {
        mPresenter.selectDate(true);
    }

    public void setUpMonth(List<CalenderStateBean> data) {
        calendarDays = calendarUtil.upMonth();
        refreshDate(data);
        calendarAdapter.openLoadAnimation(4);
    }

    public void setNextMonth(List<CalenderStateBean> data) {
        calendarDays = calendarUtil.nextMonth();
        refreshDate(data);
        calendarAdapter.openLoadAnimation(5);
    }

    /**
     * Uses initData instead of a month step, so the shown month is reloaded rather than moved, and
     * the animation is switched off.
     */
    public void refreshData(List<CalenderStateBean> latestBeansDay) {
        calendarDays = calendarUtil.initData();
        refreshDate(latestBeansDay);
        calendarAdapter.closeLoadAnimation();
    }

    private void refreshDate(List<CalenderStateBean> value) {
        // Compares every day with every status entry. Each match sets the day's clickable flag, so
        // a later matching entry overrides an earlier one.
        for (int i = 0; i < calendarDays.size(); i++) {
            for (int j = 0; j < value.size(); j++) {
                //取销售日期中的日（去掉前导零）
                String day = String.valueOf(Integer.parseInt(value.get(j).getSaleDate().split("-")[2]));
                if (calendarDays.get(i).getDate().equals(day)) {
                    Logger.i(Constants.chooseDay + "========" + value.get(j).getSaleDate());
                    // A day becomes clickable only if its status is "0" and its sale date differs
                    // from the formatted Constants.chooseDay; any other match disables it. Days
                    // with no matching entry keep their previous flag.
                    if ("0".equals(value.get(j).getStatus()) && !TimeUtils.dateFormat(Constants.chooseDay).equals(value.get(j).getSaleDate())) {
                        calendarDays.get(i).setClick(true);
                    } else {
                        calendarDays.get(i).setClick(false);
                    }
                }
            }
        }
        calendarUtil.saveDate(calendarDays);
        calendarAdapter.setNewData(calendarDays);
    }


    /**
     * 设置控件监听
     */
    public void setOnsubmitClick(onViewClick viewClick) {
        this.viewClick = viewClick;
    }


    class myGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A horizontal fling of more than 200 pixels from right to left moves forward a month,
            // and from left to right moves back; shorter flings do nothing.
            if (e1.getX() - e2.getX() > 200) {
                nextMonth();
            } else if (e2.getX() - e1.getX() > 200) {
                upMonth();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

}

/*
 * Shows a month calendar of work types as a full-width bottom sheet, with the submit button
 * hidden. CalendarUtils holds the displayed month and the chosen day, which starts from
 * Constants.chooseDay. Arrow taps and horizontal flings only report the target month to
 * onViewClick. The caller then passes that month's DriverState list to setUpMonth or setNextMonth,
 * which move the util and copy each state's work type onto the matching day. Tapping a clickable
 * day selects it, updates the header and reports the date through choseData.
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
import com.yz.data.Constants;
import com.yz.data.bean.CalenderBean;
import com.yz.data.bean.DriverState;
import com.yz.utils.CalendarUtils;
import com.yz.utils.ScreenUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.CalendarStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CalendarStateDialog extends Dialog {
    private Context mContext;
    private CalendarStateAdapter stateAdapter;
    /**
     * The list the adapter shows. Month moves, refreshData and day taps replace it with a new
     * list.
     */
    private List<CalenderBean> data;
    private CalendarUtils calendarUtils;
    private onViewClick viewClick;


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_calendar)
    RecyclerView rvCalendar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private GestureDetector gestureDetector;

    public CalendarStateDialog(@NonNull Context context) {
        super(context, R.style.black_Dialog_style);
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // initView hides tvSubmit, so it has to run after ButterKnife.bind.
        initView();
        initRvCalendar();
        initData();
    }


    /**
     * Sets the header text directly. A later day tap replaces it with getChooseDate.
     */
    public CalendarStateDialog setDefaultDate(String date) {
        tvDate.setText(date);
        return this;
    }

    /**
     * Optional. Every callback is checked for null, but with no listener the arrows, flings and
     * day reports do nothing outside the dialog.
     */
    public CalendarStateDialog setViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);
        }
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(attributes);
        // This dialog has no submit action, and its binding attaches no click to tv_submit.
        tvSubmit.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRvCalendar() {
        data = new ArrayList<>();
        stateAdapter = new CalendarStateAdapter(mContext, data);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        rvCalendar.setLayoutManager(manager);
        rvCalendar.setAdapter(stateAdapter);
        rvCalendar.setNestedScrollingEnabled(false);
        stateAdapter.isFirstOnly(false);
        gestureDetector = new GestureDetector(new myGestureListener());
        rvCalendar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        rvCalendar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // data is replaced with getOneDay's list before choseData runs, so the reported
                // date is read from the new list at the same position.
                if (data.get(position).isClick()) {
                    data = calendarUtils.getOneDay(data.get(position).getDate());
                    tvDate.setText(calendarUtils.getChooseDate());
                    stateAdapter.setNewData(data);
                    stateAdapter.closeLoadAnimation();
                    if (viewClick != null) {
                        viewClick.choseData(data.get(position).getDate());
                    }

                }
            }
        });
    }

    private void initData() {
        calendarUtils = new CalendarUtils();
        // The chosen date is set before initData so the first list is built with it.
        calendarUtils.setChooseDate(Constants.chooseDay);
        data = calendarUtils.initData();
        stateAdapter.setNewData(data);
    }

    /**
     * @description 上个月
     */
    public void setUpMonth(List<DriverState> stateBeans) {
        // Moves the util back a month and rebuilds data before the states are applied.
        // setNextMonth works the same way, except that the slide comes from the right.
        data = calendarUtils.upMonth();
        refreshDate(stateBeans);
        stateAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
    }

    /**
     * @description 下个月
     */
    public void setNextMonth(List<DriverState> stateBeans) {
        data = calendarUtils.nextMonth();
        refreshDate(stateBeans);
        stateAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
    }

    /**
     * 刷新日期状态
     */
    public void refreshData(List<DriverState> stateBeans) {
        // Unlike setUpMonth, this does not move the month. It rebuilds data from
        // calendarUtils.initData() and then applies the states.
        data = calendarUtils.initData();
        refreshDate(stateBeans);
        stateAdapter.closeLoadAnimation();
    }

    /**
     * 刷新日期状态
     * 按日期设置工作类型
     */
    private void refreshDate(List<DriverState> stateBeans) {
        // Days are matched by exact date string. Every state is checked against every day, so if
        // two states share a date, the later one's work type is kept. Days with no state keep the
        // work type they already had.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < stateBeans.size(); j++) {
                if (data.get(i).getDate().equals(stateBeans.get(j).getDate())) {
                    data.get(i).setWorkType(stateBeans.get(j).getWorkType());
                }
            }
        }
        stateAdapter.setNewData(data);
    }


    @OnClick({R.id.ll_up, R.id.ll_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_up:
                if (viewClick != null) {
                    // Only reports the month from getUpMonth. data and the header stay the same
                    // until the caller responds with setUpMonth.
                    viewClick.onUpMonth(calendarUtils.getUpMonth());
                }
                break;
            case R.id.ll_next:
                if (viewClick != null) {
                    viewClick.onNextMonth(calendarUtils.getNextMonth());
                }
                break;
            default:
                break;
        }

    }


    public interface onViewClick {
        /**
         * @description 选择上一个月
         */
        void onUpMonth(String date);

        /**
         * @description 选择下一个月
         */
        void onNextMonth(String date);

        /**
         * Receives the date of a clickable day that was tapped.
         */
        void choseData(String date);
    }

    class myGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Uses the same 200-pixel fling rule as the arrows: right-to-left reports the next
            // month and left-to-right the previous one, and nothing moves until the caller
            // responds.
            if (e1.getX() - e2.getX() > 200) {///< 如果大于设置的值，显示下一个月
                if (viewClick != null) {
                    viewClick.onNextMonth(calendarUtils.getNextMonth());
                }
            } else if (e2.getX() - e1.getX() > 200) {//上月
                if (viewClick != null) {
                    viewClick.onUpMonth(calendarUtils.getUpMonth());
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }


}

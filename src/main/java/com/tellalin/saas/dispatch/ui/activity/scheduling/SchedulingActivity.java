/*
 * Scheduling screen where a dispatcher views a line's shifts, picks a car and a driver for each
 * shift, chooses dates, and then submits, redoes or clears a schedule; it is the view half of
 * SchedulingContract. Input arrives as EventBus events: a sticky EventScheduleBean starts loading
 * through SchedulingPresenter and builds the calendar dialog, and CarInfoBean and DriverInfoBean
 * results are handed on to the presenter. The presenter drives the screen back through the View
 * callbacks, which fill in text, switch panels by schedule type and mode, and open other screens.
 * Header, bottom-bar and shift-list clicks are all forwarded to the presenter. A successful
 * schedule posts EventRefreshBean and closes the screen.
 */
package com.tellalin.saas.dispatch.ui.activity.scheduling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.CalenderStateBean;
import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.CommutingLineBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ScheduleShiftBean;
import com.yz.data.bean.event.EventAnim;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventScheduleBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.databinding.OnItemToucherListener;
import com.tellalin.saas.dispatch.adapter.databindingadapter.SchedulingShiftAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.CalendarDialog;
import com.tellalin.saas.dispatch.dialog.UndoScheduleDialog;
import com.tellalin.saas.dispatch.manage.TextStateManage;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;
import com.tellalin.saas.dispatch.ui.activity.linedetails.LineDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchedulingActivity extends BaseActivity implements
        SchedulingContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_line_no)
    TextView tvLineNo;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_star_name)
    TextView tvStarName;
    @BindView(R.id.tv_end_name)
    TextView tvEndName;
    @BindView(R.id.rv_shift)
    RecyclerView rvShift;
    @BindView(R.id.tv_other_date)
    TextView tvOtherDate;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.rl_maintenance)
    RelativeLayout rlMaintenance;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_clear_info)
    TextView tvClearInfo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    /**
     * Built in eventLineInfo. showCalendarDialog, upMonth and nextMonth use it without a null
     * check, so the schedule event must have arrived before they are called.
     */
    private CalendarDialog calendarDialog;
    /**
     * Created on first use in showUndoScheduleDialog and reused after that.
     */
    private UndoScheduleDialog undoScheduleDialog;
    private List<TextView> tvPhone = new ArrayList<>();
    private List<TextView> tvCar = new ArrayList<>();
    private List<TextView> tvDriver = new ArrayList<>();
    private List<ScheduleShiftBean> data = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private static int position;
    /**
     * Taken from the sticky EventScheduleBean. The tv_confirm click compares it with "2" and "1"
     * to choose the submit action.
     */
    private String scheduleType;
    /**
     * Becomes true once an EventAnim is received, and decides how LineDetailsActivity is opened.
     */
    private boolean isLeft;


    @Override
    protected Object createPresenter() {
        return createSchedulingPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering is what delivers the sticky EventScheduleBean and EventAnim to this screen.
        // The matching unregister is in cleanUp.
        EventBusUtils.register(this);
    }

    protected SchedulingPresenter createSchedulingPresenter() {
        return new SchedulingPresenter(this);
    }

    /**
     * Sets up the header texts and resets isLeft. Only the EventAnim subscriber sets isLeft back
     * to true.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initRvShift();
        isLeft = false;
    }

    private void initTitle() {
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText("排班");
        tvRight.setText("线路详情");
        // Fixes the right header label's width at two ems.
        tvRight.setEms(2);
    }

    /**
     * Because the event is sticky, a schedule event posted before this screen registered is still
     * delivered when it registers. The bean goes to the presenter to load the line and shift data,
     * and then the calendar dialog is built around the bean's date.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void eventLineInfo(EventScheduleBean bean) {
        scheduleType = bean.getScheduleType();
        ((SchedulingPresenter) presenter).getData(bean);
        initDialog(bean.getDate());
        // Removes the sticky CommutingLineBean so that it is not delivered again on a later
        // registration.
        EventBusUtils.removeStickyEvent(CommutingLineBean.class);
    }

    /**
     * Forwards a chosen car to the presenter.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventCarInfo(CarInfoBean bean) {
        ((SchedulingPresenter) presenter).setCarInfoBean(bean);
        // cancelEventDelivery is only allowed in a POSTING-mode subscriber. It stops
        // lower-priority subscribers from also receiving this bean.
        EventBusUtils.cancelEventDelivery(bean);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventDriverInfo(DriverInfoBean bean) {
        ((SchedulingPresenter) presenter).setDriverInfoBean(bean);
        // Same cancel as for the car, here for the chosen driver.
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * 获取屏幕切换动画
     *
     * @param bean
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventDriverInfo(EventAnim bean) {
        // This method shares its name with the DriverInfoBean handler, but EventBus dispatches on
        // the parameter type, so it runs only for EventAnim. The sticky event is then removed so
        // it cannot set isLeft again on a later registration.
        isLeft = true;
        EventBusUtils.removeStickyEvent(bean.getClass());
    }


    /**
     * 日期选择初始化
     *
     * @param firstDate 初始日期
     */
    private void initDialog(String firstDate) {
        // firstDate is the date taken from the schedule event. Each schedule event replaces any
        // earlier dialog with a new one.
        calendarDialog = new CalendarDialog(this, (SchedulingPresenter) presenter, firstDate);
        calendarDialog.setOnsubmitClick(new CalendarDialog.onViewClick() {
            @Override
            public void onSubmit(List<String> dates) {
                // An empty selection shows a toast and submits nothing. A non-empty list, for
                // example two chosen days, goes to getAllItemData unchanged.
                if (dates.size() > 0) {
                    ((SchedulingPresenter) presenter).getAllItemData(dates);
                } else {
                    showToast("请选择日期");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scheduling;
    }

    /**
     * All five click bindings land here. rl_left and rl_right have no fields in this class, only
     * these click bindings.
     */
    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_other_date, R.id.tv_confirm, R.id.tv_clear_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left://返回
                finish();
                break;
            case R.id.rl_right://弹出线路详情
                ((SchedulingPresenter) presenter).intentLineDetails();
                break;
            case R.id.tv_other_date://选择排班日期
                ((SchedulingPresenter) presenter).selectScheduledDate();
                break;
            case R.id.tv_confirm:
                // scheduleType must already be set by eventLineInfo, because equals is called on
                // it. Type "2" re-submits through againSchedule. Type "1" submits with null dates,
                // unlike the calendar path, which passes the chosen list. Any other value does
                // nothing.
                if (scheduleType.equals("2")) {
                    ((SchedulingPresenter) presenter).againSchedule();
                } else if (scheduleType.equals("1")) {
                    ((SchedulingPresenter) presenter).getAllItemData(null);
                }

                break;
            case R.id.tv_clear_info://清空排班信息
                showUndoScheduleDialog();
                break;
        }
    }

    /**
     * 撤销排班弹框
     */
    private void showUndoScheduleDialog() {
        // Built lazily once. Its confirm action calls clearSchedule on the presenter.
        if (undoScheduleDialog == null) {
            undoScheduleDialog = new UndoScheduleDialog(this)
                    .setOnViewClick(() -> ((SchedulingPresenter) presenter).clearSchedule());
        }
        undoScheduleDialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setLineNo(String lineNo) {
        tvLineNo.setText(lineNo);
    }

    @Override
    public void setDate(String type, String state) {
        // The managed colour is chosen from the type before the state text is set.
        TextStateManage.setStateTextColor(this, tvState, type, false);
        tvState.setText(state);
        // This red override comes after TextStateManage, so it wins for this one state string.
        // Every other state keeps the managed colour.
        if ("预计延误".equals(state)) {
            tvState.setTextColor(getResources().getColor(R.color.red_00));
        }
    }

    @Override
    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    @Override
    public void setStartStation(String startStation) {
        tvStarName.setText(startStation);
    }

    @Override
    public void setEndStation(String endStation) {
        tvEndName.setText(endStation);
        // The end station appears both in the route header and in tv_station.
        tvStation.setText(endStation);
    }

    @Override
    public void setShiftData(List<ScheduleShiftBean> data) {
        // Each call installs a new layout manager and a new adapter over the given list, so
        // calling it again replaces the list rather than updating it.
        rvShift.setLayoutManager(new LinearLayoutManager(this));
        SchedulingShiftAdapter shiftAdapter = new SchedulingShiftAdapter(this, data);
        rvShift.setAdapter(shiftAdapter);
        shiftAdapter.setOnItemToucherListener(new OnItemToucherListener() {
            @Override
            public void onItemChildClick(View v, int pos) {
                super.onItemChildClick(v, pos);
                // Each child view id maps to one presenter action, which receives the adapter
                // position of the tapped shift.
                switch (v.getId()) {
                    case R.id.rl_car://更改车辆信息
                        ((SchedulingPresenter) presenter).chooseCar(pos);
                        break;
                    case R.id.rl_driver://更改司机信息
                        ((SchedulingPresenter) presenter).chooseDriver(pos);
                        break;
                    case R.id.iv_del_car://删除车辆信息
                        ((SchedulingPresenter) presenter).delCar(pos);
                        break;
                    case R.id.iv_del_driver://删除司机信息
                        ((SchedulingPresenter) presenter).delDriver(pos);
                        break;
                }
            }
        });

    }


    @Override
    public void scheduleSuccess() {
        // Open dialogs are dismissed before the screen closes. EventRefreshBean is then posted for
        // other subscribers, and the screen finishes.
        if (calendarDialog != null && calendarDialog.isShowing()) {
            calendarDialog.dismiss();
        }
        if (undoScheduleDialog != null && undoScheduleDialog.isShowing()) {
            undoScheduleDialog.dismiss();
        }
        EventBusUtils.post(new EventRefreshBean());
        finish();
    }

    @Override
    public void intentLineDetails() {
        //修改动画
        if (isLeft) {
            startActivity(new Intent(this, LineDetailsActivity.class));
            overridePendingTransition(R.anim.finish_in,R.anim.finish_to);
        } else {
            openActivity(LineDetailsActivity.class);
        }
    }

    @Override
    public void showCalendarDialog(List<CalenderStateBean> dates) {
        // Fills the dialog with per-day states before showing it. calendarDialog must already
        // exist.
        calendarDialog.refreshData(dates);
        calendarDialog.show();
    }

    @Override
    public void upMonth(List<CalenderStateBean> dates) {
        calendarDialog.setUpMonth(dates);
    }

    @Override
    public void nextMonth(List<CalenderStateBean> dates) {
        calendarDialog.setNextMonth(dates);
    }

    @Override
    public void isSupport() {
        // Support type: the other-date button is hidden, the info panel is shown, and the
        // maintenance panel and remark row are hidden.
        ivType.setImageResource(R.mipmap.icon_support);
        tvOtherDate.setVisibility(View.GONE);
        rlInfo.setVisibility(View.VISIBLE);
        rlMaintenance.setVisibility(View.GONE);
        llRemark.setVisibility(View.GONE);
    }

    @Override
    public void setCheckTime(String checkTime) {
        tvTimes.setText(checkTime);
    }

    @Override
    public void isFixed() {
        ivType.setImageResource(R.mipmap.icon_guding);
        // Of the four type methods, only the fixed type shows tv_other_date.
        tvOtherDate.setVisibility(View.VISIBLE);
        rlInfo.setVisibility(View.VISIBLE);
        rlMaintenance.setVisibility(View.GONE);
        llRemark.setVisibility(View.GONE);
    }

    @Override
    public void isTemporary() {
        ivType.setImageResource(R.mipmap.icon_linshi);
        tvOtherDate.setVisibility(View.GONE);
        rlInfo.setVisibility(View.VISIBLE);
        rlMaintenance.setVisibility(View.GONE);
        // Of the four type methods, only the temporary type shows the remark row.
        llRemark.setVisibility(View.VISIBLE);
    }

    @Override
    public void isMaintenance() {
        ivType.setImageResource(R.mipmap.icon_jiwu);
        tvOtherDate.setVisibility(View.GONE);
        // Maintenance hides the info panel and shows the maintenance panel in its place.
        rlInfo.setVisibility(View.GONE);
        rlMaintenance.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
    }

    @Override
    public void isAgain() {
        llBottom.setVisibility(View.VISIBLE);
        // isAgain, isNotAgain and the four type methods all set tv_other_date's visibility, so
        // whichever the presenter calls last decides it.
        tvOtherDate.setVisibility(View.GONE);
        tvClearInfo.setVisibility(View.VISIBLE);
        // Redo mode relabels the confirm button and the title, and shows the clear button.
        tvConfirm.setText("确认修改");
        tvTitle.setText("重排");
    }

    @Override
    public void isNotAgain() {
        // Restores the title and the other-date button, but leaves tv_confirm's text as it is.
        tvOtherDate.setVisibility(View.VISIBLE);
        tvClearInfo.setVisibility(View.GONE);
        tvTitle.setText("排班");
        llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void isSelect() {
        tvClearInfo.setVisibility(View.GONE);
        // Selection mode hides the whole bottom bar along with the clear button.
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void intentChoose() {
        openActivity(ChooseCarOrDriverActivity.class);
    }

    @Override
    public void setRemark(String remark) {
        // Inserts the remark into the remark_special format string.
        tvRemark.setText(String.format(getResources().getString(R.string.remark_special), remark));
    }

    @Override
    public void setCarCount(String carCount) {
        // Inserts the count into the car_count format string.
        tvCarCount.setText(String.format(getResources().getString(R.string.car_count), carCount));
    }

    @Override
    public void onFinish() {
        finish();
    }

    private void initRvShift() {

    }

    @Override
    protected void cleanUp() {
        // Stops the presenter, closes any open dialogs and unregisters from EventBus, so no
        // further events reach this screen.
        super.cleanUp();
        if (presenter != null) {
            ((SchedulingPresenter) presenter).onDestroy();
        }
        if (undoScheduleDialog != null && undoScheduleDialog.isShowing()) {
            undoScheduleDialog.dismiss();
        }
        EventBusUtils.unregister(this);
        if (calendarDialog != null && calendarDialog.isShowing()) {
            calendarDialog.dismiss();
        }
    }


}

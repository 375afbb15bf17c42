/*
 * Shows the task list for a driver or a car on a chosen date, with a header of name, tips, state
 * icon and a date label, and acts as the passive View of DriverOrCarListPresenter. Taps,
 * pull-to-refresh, paging and EventBus events are forwarded to the presenter, which calls back
 * into the View methods here to fill the list, header texts, state icons, calendar and status
 * popup. Actions chosen from a row's settings dialog either open a further dialog or post a sticky
 * event and start another activity. Dialogs are built on first use, kept in fields and reused, and
 * most of them post EventRefreshBean on dismiss, which this activity also receives while
 * registered. The text of tvTime is the shared date: setDate and calendar picks write it, and
 * getChoseDate reads it back.
 */
package com.tellalin.saas.dispatch.ui.activity.driverorcarlist;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.yz.data.Constants;
import com.yz.data.bean.ChoseStringBean;
import com.yz.data.bean.DriverState;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventError;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventScheduleBean;
import com.yz.data.bean.event.EventShowView;
import com.yz.data.bean.event.EventSupportBean;
import com.yz.data.bean.event.EventSupportSuccess;
import com.yz.utils.DisplayUtils;
import com.yz.utils.EventBusUtils;
import com.yz.utils.ScreenUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ChooseStringAdapter;
import com.tellalin.saas.dispatch.adapter.TaskListAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.CalendarStateDialog;
import com.tellalin.saas.dispatch.dialog.CallDriverDialog;
import com.tellalin.saas.dispatch.dialog.DialogResultStatusImpl;
import com.tellalin.saas.dispatch.dialog.ErrorHandleDialog;
import com.tellalin.saas.dispatch.dialog.LeaveDialog;
import com.tellalin.saas.dispatch.dialog.ManualEndDialog;
import com.tellalin.saas.dispatch.dialog.NormalEndDialog;
import com.tellalin.saas.dispatch.dialog.StopClassDialog;
import com.tellalin.saas.dispatch.dialog.SubmitDialog;
import com.tellalin.saas.dispatch.dialog.TaskSettingDialog;
import com.tellalin.saas.dispatch.dialog.UpdateTimeDialog;
import com.tellalin.saas.dispatch.ui.activity.againscheduling.AgainSchedulingActivity;
import com.tellalin.saas.dispatch.ui.activity.scheduling.SchedulingActivity;
import com.tellalin.saas.dispatch.ui.activity.support.SupportActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 司机车辆 任务列表
 */

public class DriverOrCarListActivity extends BaseActivity<DriverOrCarListPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, DriverOrCarListContract.View {


    /**
     * ButterKnife fills these fields when bind runs in onCreate; they are null before that.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_update_state)
    TextView tvUpdateState;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.tv_again_all)
    TextView tvAgainAll;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Created once in initRvTask with an empty list; setTaskData replaces its whole data set.
     */
    private TaskListAdapter listAdapter;
    /**
     * Created together with popupWindow on the first setRvState call, so it is null until then.
     */
    private ChooseStringAdapter chooseStringAdapter;
    /**
     * Built lazily by setRvState; showPup and pupDismiss both do nothing while it is null.
     */
    private PopupWindow popupWindow;
    private View pupView;

    /**
     * Each dialog field below is created on its first show and reused afterwards, so the listeners
     * attached at creation stay in place while the task data is set again on every show.
     */
    private CallDriverDialog callDriverDialog;
    //    当前呼叫的司机电话
    private String callPhone;
    private UpdateTimeDialog updateTimeDialog;
    private NormalEndDialog normalEndDialog;
    private StopClassDialog stopClassDialog;
    private ManualEndDialog manualEndDialog;
    private ErrorHandleDialog handleDialog;
    private LeaveDialog leaveDialog;
    private SubmitDialog submitDialog;
    private CalendarStateDialog calendarStateDialog;
    private TaskSettingDialog settingDialog;

    @Override
    protected DriverOrCarListPresenter createPresenter() {
        return new DriverOrCarListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        initRvTask();
    }

    private void initRvTask() {
        srlRefresh.setOnRefreshListener(this);
        rvTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty; a phone tap goes to the call dialog and a schedule tap goes
        // straight to intentScheduling as a first dispatch, not a repeat one.
        listAdapter = new TaskListAdapter(getContext(), new ArrayList<>(), "", new TaskListAdapter.onItemViewClick() {
            @Override
            public void onDriverPhone(String driver,String phone) {
                showCallDriverDialog(driver,phone);
            }

            @Override
            public void onScheduling(TaskBean taskBean) {
                intentScheduling(false, taskBean);
            }
        });
        rvTaskList.setAdapter(listAdapter);
        // Load-more is on from the start; onLoadMoreRequested asks the presenter for the next page
        // and loadEnd switches paging off.
        listAdapter.setEnableLoadMore(true);
        // Shown in place of rows while the list is empty.
        listAdapter.setEmptyView(R.layout.view_empty, rvTaskList);
        listAdapter.setOnLoadMoreListener(this, rvTaskList);
        rvTaskList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the iv_setting child reacts; the presenter is given just the row position
                // and answers through onItemClick(TaskBean), which opens the settings dialog.
                if (view.getId() == R.id.iv_setting) {
//                    设置事件
                    presenter.onItemClick(position);
                }
            }
        });
    }

    /**
     * POSTING mode runs the reload on whichever thread posted the event; the action dialogs here
     * post EventRefreshBean on dismiss, so while registered this activity also reloads its own
     * list through this handler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventRefresh(EventRefreshBean refreshBean) {
        presenter.getTaskData();
    }

    /**
     * Being sticky, an EventShowView posted before this activity registered in onStart is still
     * delivered when it registers; removing it afterwards stops the same event being delivered
     * again on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventViewType(EventShowView eventShowView) {
        presenter.getShowView(eventShowView);
        EventBusUtils.removeStickyEvent(eventShowView.getClass());
    }

    /**
     * Sticky, so a success posted while SupportActivity was in front still arrives when this
     * activity registers; it closes an open manual-end dialog, reloads the tasks and then removes
     * the sticky event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventSupport(EventSupportSuccess eventSupportSuccess) {
        if (manualEndDialog != null && manualEndDialog.isShowing()) {
            manualEndDialog.dismiss();
        }
        presenter.getTaskData();
        EventBusUtils.removeStickyEvent(eventSupportSuccess.getClass());
    }

    /**
     * Priority 10 runs this before default-priority subscribers, and EventBus lets only a
     * POSTING-mode subscriber cancel delivery, so cancelling here keeps lower-priority subscribers
     * from handling the same error. Errors with isShowError false pass through untouched.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    public void getEventError(EventError error) {
        if (error.isShowError()) {
            Logger.i("============任务版");
            EventBusUtils.cancelEventDelivery(error);
            //           刷新数据
            presenter.getTaskData();
//            弹出框
            showErrorHandleDialog(error.getTaskBean(), false, true, false);
        }
    }

    /**
     * rl_left closes the screen; tv_time asks the presenter for the month of the current label
     * with type "1", the value showCalenDarDialog treats as a plain refresh of that month.
     */
    @OnClick({R.id.tv_update_state, R.id.tv_time, R.id.tv_again_all, R.id.rl_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_update_state:
                presenter.onShowState();
                break;
            case R.id.tv_time:
                presenter.getDriverStateByMonth(tvTime.getText().toString().trim(), "1");
                break;
            case R.id.tv_again_all:
                presenter.againAll();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转派车
     */
    private void intentScheduling(boolean isAgain, TaskBean taskBean) {
        // Builds the payload for SchedulingActivity; it is posted sticky before the activity
        // starts so the new screen can still receive it once it registers.
        EventScheduleBean scheduleBean = new EventScheduleBean();
        scheduleBean.setId(taskBean.getId());
        scheduleBean.setRouteTypeId(taskBean.getRouteTypeId());
        scheduleBean.setRouteName(taskBean.getRouteName());
        scheduleBean.setBusinessType(taskBean.getBusinessType());
        // Only a repeat dispatch of business type "3" takes the date from the start time, keeping
        // the part before the first space, e.g. "D 08:30" gives "D"; a value with no space is kept
        // whole. All other cases use the sale date.
        if (isAgain && "3".equals(taskBean.getBusinessType())) {
            scheduleBean.setDate(taskBean.getStartDateTime().split(" ")[0]);
        } else {
            scheduleBean.setDate(taskBean.getSaleDate());
        }
        scheduleBean.setRouteId(taskBean.getRouteId());
        scheduleBean.setIsSupport(taskBean.getIsSupport());
        scheduleBean.setPriceType(taskBean.getPriceType());
        scheduleBean.setSalePrice(taskBean.getSalePrice());
        scheduleBean.setState(taskBean.getScheduledStatusName());
        scheduleBean.setScheduledStatus(taskBean.getScheduledStatus());
        // "2" marks a repeat dispatch (the settings menu's onAgain), "1" a first dispatch (the
        // list callback or the menu's onScheduling).
        scheduleBean.setScheduleType(isAgain ? "2" : "1");
        // Check type and end station are copied only for business type "3".
        if ("3".equals(taskBean.getBusinessType())) {
            scheduleBean.setCheckTypeId(taskBean.getCheckTypeId());
            scheduleBean.setEndStationId(taskBean.getEndStationId());
        }
        EventBusUtils.postSticky(scheduleBean);
        openActivity(SchedulingActivity.class);
    }

    /**
     * 呼叫司机
     */
    public void showCallDriverDialog(String driver,String phone) {
        // The listener is created once and reads the callPhone field at click time instead of
        // capturing an argument, so storing the phone below before show is what makes the reused
        // dialog call the driver it currently shows.
        if (callDriverDialog == null) {
            callDriverDialog = new CallDriverDialog(Objects.requireNonNull(getContext())).
                    setOnViewClick(new CallDriverDialog.onViewClick() {
                        @Override
                        public void onCallDriver() {
                            presenter.getCallPhonePermission(callPhone);
                        }
                    });
        }
        callPhone = phone;
        callDriverDialog.setDriver(driver).setPhone(phone).show();
    }

    /**
     * 异常处理dialog
     */
    private void showErrorHandleDialog(TaskBean taskBean, boolean isSupport, boolean isGoneTip, boolean isHandle) {
        // On dismiss this dialog only posts EventRefreshBean and leaves the reload to
        // getEventRefresh, while the other action dialogs also call getTaskData directly.
        if (handleDialog == null) {
            handleDialog = new ErrorHandleDialog(Objects.requireNonNull(getContext())).
                    setStatusListener(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            super.dialogDismiss();
                            if (handleDialog.isShowing()) {
                                handleDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            DriverOrCarListActivity.this.intentLogin();
                        }
                    });
        }
        // The support flag and the task are set on every show, but setIsHandle and setGoneTip are
        // called only when their flags are true; a false flag makes no call on the reused dialog.
        // The menu's error end passes isHandle true with the tip shown, while getEventError passes
        // isGoneTip true.
        handleDialog.isSupport(isSupport).setData(taskBean);
        if (isHandle) {
            handleDialog.setIsHandle();
        }
        if (isGoneTip) {
//            隐藏提示
            handleDialog.setGoneTip();
        }
        handleDialog.show();
    }

    /**
     * 更改开车时间
     */
    private void showUpdateTimeDialog(TaskBean taskBean) {
        // Shared by the settings menu's delay-begin and update-time actions.
        if (updateTimeDialog == null) {
            updateTimeDialog = new UpdateTimeDialog(Objects.requireNonNull(getContext())).
                    setStatusListener(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            // Dismiss closes the dialog, posts EventRefreshBean for every
                            // registered subscriber and reloads this list directly as well.
                            if (updateTimeDialog.isShowing()) {
                                updateTimeDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());
                            presenter.getTaskData();
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            DriverOrCarListActivity.this.intentLogin();
                        }
                    });
        }
        // The dialog gets the date currently shown in tvTime together with the task.
        updateTimeDialog.setTime(tvTime.getText().toString().trim()).setData(taskBean).show();
    }

    /**
     * 正常结束弹出框
     */
    private void showNormalEndDialog(TaskBean taskBean) {
        // Same dismiss handling as the update-time dialog; intentLogin is passed on to the
        // activity's own intentLogin.
        if (normalEndDialog == null) {
            normalEndDialog = new NormalEndDialog(Objects.requireNonNull(getContext())).
                    setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (normalEndDialog.isShowing()) normalEndDialog.dismiss();
                            EventBusUtils.post(new EventRefreshBean());
                            presenter.getTaskData();
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            DriverOrCarListActivity.this.intentLogin();
                        }
                    });
        }
        normalEndDialog.setData(taskBean).show();
    }

    /**
     * 终止班次
     */
    private void showStopClassDialog(TaskBean taskBean) {
        if (stopClassDialog == null) {
            stopClassDialog = new StopClassDialog(Objects.requireNonNull(getContext())).
                    setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (stopClassDialog.isShowing()) {
                                stopClassDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());
                            presenter.getTaskData();
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            DriverOrCarListActivity.this.intentLogin();
                        }
                    });
        }
        stopClassDialog.setData(taskBean).show();
    }

    /**
     * 手工结束
     */
    private void showManualEndDialog(TaskBean taskBean) {
        // View type 0 is set once at creation. Its otherHandle opens SupportActivity without
        // posting an EventSupportBean, unlike the menu's support action; when support succeeds,
        // getEventSupport closes this dialog.
        if (manualEndDialog == null) {
            manualEndDialog = new ManualEndDialog(Objects.requireNonNull(getContext())).
                    setViewType(0).setResult(new DialogResultStatusImpl() {
                @Override
                public void dialogDismiss() {
                    if (manualEndDialog.isShowing()) {
                        manualEndDialog.dismiss();
                    }
                    EventBusUtils.post(new EventRefreshBean());
                    presenter.getTaskData();
                }

                @Override
                public void otherHandle() {
                    super.otherHandle();
//                    跳转支援
                    openActivity(SupportActivity.class);
                }

                @Override
                public void intentLogin() {
                    super.intentLogin();
                    DriverOrCarListActivity.this.intentLogin();
                }
            });
        }
        manualEndDialog.setData(taskBean).show();
    }

    /**
     * 设置dialog
     */
    private void showSettingDialog(TaskBean taskBean) {
        // The listener is attached once and works only with the task each callback hands back;
        // setScheduledStatus gives the dialog the tapped task on every show.
        if (settingDialog == null) {
            settingDialog = new TaskSettingDialog(Objects.requireNonNull(getContext())).
                    setOnViewClickListener(new TaskSettingDialog.onViewClickListener() {
                        @Override
                        public void onScheduling(TaskBean taskBean) {
//                          跳转派车
                            intentScheduling(false, taskBean);
                        }

                        @Override
                        public void onSupport(TaskBean taskBean) {
//                            跳转支援
                            EventSupportBean supportBean = new EventSupportBean();
                            supportBean.setRemark("");
                            supportBean.setErrorEnd(false);
                            supportBean.setTaskBean(taskBean);
                            supportBean.setViewType(0);
                            EventBusUtils.postSticky(supportBean);
                            openActivity(SupportActivity.class);
                        }

                        @Override
                        public void onNormalEnd(TaskBean taskBean) {
//                            正常结束弹出框
                            Logger.i("设为正常结束");
                            showNormalEndDialog(taskBean);
                        }

                        @Override
                        public void onErrorEnd(TaskBean taskBean) {
//                            显示错误处理弹出框
                            showErrorHandleDialog(taskBean, "1".equals(taskBean.getIsSupport()), false, true);
                        }

                        @Override
                        public void onDelayBegin(TaskBean taskBean) {
//                            更改开车时间
                            showUpdateTimeDialog(taskBean);
                        }

                        @Override
                        public void onAgain(TaskBean taskBean) {
//                            重新派车
                            intentScheduling(true, taskBean);
                        }

                        @Override
                        public void onUpdateTime(TaskBean taskBean) {
//                            更改发车时间
                            showUpdateTimeDialog(taskBean);
                        }

                        @Override
                        public void onStop(TaskBean taskBean) {
//                            终止班次
                            showStopClassDialog(taskBean);
                        }

                        @Override
                        public void onManualEnd(TaskBean taskBean) {
//                            手工结束
                            showManualEndDialog(taskBean);
                        }
                    });
        }
        settingDialog.setScheduledStatus(taskBean).show();
    }

    /**
     * 日历
     */
    private void showCalenDarDialog(List<DriverState> data, String type) {
        if (calendarStateDialog == null) {
            // The default date from Constants.chooseDay is applied only when the dialog is first
            // built; later shows do not set it again.
            calendarStateDialog = new CalendarStateDialog(DriverOrCarListActivity.this).
                    setDefaultDate(Constants.chooseDay).setViewClick(new CalendarStateDialog.onViewClick() {
                // Month paging goes back through the presenter with "3" for next and "2" for
                // previous, the same values the branches below use to pick the scroll direction.
                @Override
                public void onNextMonth(String next) {
                    presenter.getDriverStateByMonth(next, "3");
                }

                @Override
                public void onUpMonth(String up) {
                    presenter.getDriverStateByMonth(up, "2");
                }

                @Override
                public void choseData(String date) {
                    // The new date is written to tvTime before the two reloads because
                    // getChoseDate reads that label.
                    if (calendarStateDialog.isShowing()) {
                        calendarStateDialog.dismiss();
                    }
                    tvTime.setText(date);
                    presenter.getDriverStateByDate();
                    presenter.getTaskData();
                }
            });
        }
        // "1" refreshes the shown month, "2" moves back one month, and any other value, "3" or
        // null included, moves forward.
        if ("1".equals(type)) {
            calendarStateDialog.refreshData(data);
        } else if ("2".equals(type)) {
//            向上滚动一个月
            calendarStateDialog.setUpMonth(data);
        } else {
//            向下滚动一个月
            calendarStateDialog.setNextMonth(data);
        }
        calendarStateDialog.show();
    }

    /**
     * 请假休息
     */
    private void showLeaveDialog(final String type) {
        if (leaveDialog == null) {
            // A leave keeps the leave type the dialog reports; a rest always submits type "2".
            leaveDialog = new LeaveDialog(this).setViewClick(new LeaveDialog.onViewClick() {
                @Override
                public void onLeave(String leaveType, String startTime, String endTime) {
//                    请假
                    showSubmitDialog(leaveType, startTime, endTime);
                }

                @Override
                public void onRest(String startTime, String endTime) {
//                    休息
                    showSubmitDialog("2", startTime, endTime);
                }
            });
        }
        leaveDialog.setType(type).show();
    }

    /**
     * 提交确认dialog
     */
    private void showSubmitDialog(final String type, final String startTime, final String endTime) {
        if (submitDialog == null) {
            submitDialog = new SubmitDialog(this);
        }
        // Unlike the other dialogs, the result listener is replaced on every call because it
        // captures this call's type and times; updateState receives them only after the user
        // confirms. showSubDialog passes null for both times.
        submitDialog.setResult(new DialogResultStatusImpl() {
            @Override
            public void otherHandle() {
                super.otherHandle();
                presenter.updateState(type, startTime, endTime);
            }
        }).show();

    }

    @Override
    public void showDriverView() {
        // Driver header: driver icon, with the tip and the state button visible.
        ivIcon.setImageResource(R.mipmap.icon_user_driver);
        tvTip.setVisibility(View.VISIBLE);
        tvUpdateState.setVisibility(View.VISIBLE);
        tvUpdateState.setText("更改司机状态");
    }

    @Override
    public void showCarView() {
        ivIcon.setImageResource(R.mipmap.icon_car_title);
        // Car header hides the tip and the state button; the label set here shows only once
        // showUpdateState makes the button visible.
        tvTip.setVisibility(View.GONE);
        tvUpdateState.setVisibility(View.GONE);
        tvUpdateState.setText("更改车辆状态");
    }

    @Override
    public void showTaskView() {
        // Task-only mode hides the date row and the info header.
        llTime.setVisibility(View.GONE);
        rlInfo.setVisibility(View.GONE);
    }

    @Override
    public void setDate(String str) {
        tvTime.setText(str);
    }

    @Override
    public void setTaskData(List<TaskBean> list) {
        listAdapter.setNewData(list);
    }

    @Override
    public void loadSuccess() {
        // Guarded by isLoading so that only a page load in progress is marked finished; the same
        // holds for loadFail.
        if (listAdapter.isLoading()) listAdapter.loadMoreComplete();
    }

    @Override
    public void loadFail() {
        if (listAdapter.isLoading()) listAdapter.loadMoreFail();
    }

    @Override
    public void loadEnd() {
        // Scrolling to the bottom requests no more pages until setTaskData's setNewData enables
        // load-more again, as a refresh or another date does.
        listAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onItemClick(TaskBean taskBean) {
        showSettingDialog(taskBean);
    }

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, and Android requires
     * the CALL_PHONE permission for it.
     */
    @Override
    public void haveCallPhonePermission(String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public String getChoseDate() {
        // Trimmed text of the date label, as written by setDate or a calendar pick.
        return tvTime.getText().toString().trim();
    }

    @Override
    public void setRvCalendarData(List<DriverState> states, String type) {
//        刷新本月，刷新上月  刷新下月
        showCalenDarDialog(states, type);
    }

    @Override
    public void setRvState(List<ChoseStringBean> stateList) {
        // The popup and its adapter are built on the first call only; later calls just swap the
        // data. It is 160 dp wide, focusable and outside-touchable with a background, so a tap
        // outside dismisses it, and its dismiss listener turns off the shade that showPup turns
        // on.
        if (popupWindow == null) {
            pupView = LayoutInflater.from(this).inflate(R.layout.pup_drivet_state, null);
            popupWindow = new PopupWindow(pupView, DisplayUtils.dp2px(this, 160), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_white_round5));
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenUtils.windowIsShadow(DriverOrCarListActivity.this, false);
                }
            });
            RecyclerView rv_state = pupView.findViewById(R.id.rv_state);
            chooseStringAdapter = new ChooseStringAdapter(this, stateList);
            rv_state.setLayoutManager(new LinearLayoutManager(this));
            rv_state.setAdapter(chooseStringAdapter);
            // The tapped row's position is passed to presenter.onStateItemClick.
            rv_state.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
//                    选择状态
                    presenter.onStateItemClick(position);
                }
            });
        }
        chooseStringAdapter.setNewData(stateList);
    }

    @Override
    public void pupDismiss() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void showPup() {
        // Nothing happens until setRvState has built the popup; it drops below the state button
        // with the window shaded.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(tvUpdateState);
            ScreenUtils.windowIsShadow(this, true);
        }
    }

    @Override
    public void showVacateDialog(String type) {
        showLeaveDialog(type);
    }

    @Override
    public void hideSubmit() {
        if (submitDialog != null && submitDialog.isShowing()) submitDialog.dismiss();
    }

    @Override
    public void showAgain() {
        tvAgainAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void notShowAgain() {
        tvAgainAll.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateState() {
        tvUpdateState.setVisibility(View.VISIBLE);
    }

    @Override
    public void notShowUpdateState() {
        tvUpdateState.setVisibility(View.GONE);
    }

    @Override
    public void showSubDialog(String type) {
        // Submits a state change that has no start or end time.
        showSubmitDialog(type, null, null);
    }

    @Override
    public void refreshEnd() {
        if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
    }

    @Override
    public void intentAgainAll() {
        openActivity(AgainSchedulingActivity.class);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setName(String name) {
        tvDriverName.setText(name);
    }

    @Override
    public void setTip(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTip1(String tip) {
        tvTip1.setVisibility(View.VISIBLE);
        tvTip1.setText(tip);
    }

    @Override
    public void setTip2(String tip) {
        tvTip2.setVisibility(View.VISIBLE);
        tvTip2.setText(tip);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setGreenState(String state) {
        // Green, red and gray select the work, leave and rest icons.
        ivState.setVisibility(View.VISIBLE);
        ivState.setImageResource(R.mipmap.icon_work);
    }

    @Override
    public void setRedState(String state) {
        ivState.setVisibility(View.VISIBLE);
        ivState.setImageResource(R.mipmap.icon_leave);
    }

    @Override
    public void setGrayState(String state) {
        ivState.setVisibility(View.VISIBLE);
        ivState.setImageResource(R.mipmap.icon_rest);
    }

    @Override
    public void setNoState() {
        ivState.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter when the list is scrolled to its end while load-more is enabled.
        presenter.loadMoreTaskData();
    }

    @Override
    protected void cleanUp() {
        // The presenter is destroyed and this activity unregistered before the dialogs and the
        // popup are closed; dismissing showing dialogs keeps their windows from outliving the
        // activity.
        super.cleanUp();
        if (presenter != null) presenter.onDestroy();
        EventBusUtils.unregister(this);
        if (settingDialog != null && settingDialog.isShowing()) settingDialog.dismiss();
        if (callDriverDialog != null && callDriverDialog.isShowing()) callDriverDialog.dismiss();
        if (updateTimeDialog != null && updateTimeDialog.isShowing()) updateTimeDialog.dismiss();
        if (handleDialog != null && handleDialog.isShowing()) handleDialog.dismiss();
        if (normalEndDialog != null && normalEndDialog.isShowing()) normalEndDialog.dismiss();
        if (stopClassDialog != null && stopClassDialog.isShowing()) stopClassDialog.dismiss();
        if (manualEndDialog != null && manualEndDialog.isShowing()) manualEndDialog.dismiss();
        if (leaveDialog != null && leaveDialog.isShowing()) leaveDialog.dismiss();
        pupDismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart means sticky events posted before the screen started, such as
        // EventShowView, are delivered as soon as it registers.
        EventBusUtils.register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driverorcarlist;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads both the task list and the driver state for the current date;
        // refreshEnd stops the spinner.
        presenter.getTaskData();
        presenter.getDriverStateByDate();
    }
}

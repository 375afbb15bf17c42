/*
 * Shows one route type's tasks as a horizontal strip of task groups above a paged vertical task
 * list, with the work done by a TaskPresenter that this class builds and casts `presenter` to.
 * initView reads the arguments set by newInstance, registers with the event bus and builds both
 * lists. onViewReady then asks the presenter for data, which comes back through setTaskData,
 * setTaskListData and the load-more callbacks. A row's settings icon leads, via the presenter, to
 * a menu dialog whose options open reused follow-up dialogs or post a sticky event and start
 * another activity. cleanUp unregisters and dismisses any open dialog.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.list.type;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.yz.data.bean.event.EventAfterBean;
import com.yz.data.bean.event.EventError;
import com.yz.data.bean.event.EventLineList;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventScheduleBean;
import com.yz.data.bean.event.EventSupportBean;
import com.yz.data.bean.event.EventSupportSuccess;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.TaskDataNameAdapter;
import com.tellalin.saas.dispatch.adapter.TaskListAdapter;
import com.tellalin.saas.dispatch.base.VpBaseFragment;
import com.tellalin.saas.dispatch.dialog.CallDriverDialog;
import com.tellalin.saas.dispatch.dialog.DialogResultStatusImpl;
import com.tellalin.saas.dispatch.dialog.ErrorHandleDialog;
import com.tellalin.saas.dispatch.dialog.ManualEndDialog;
import com.tellalin.saas.dispatch.dialog.NormalEndDialog;
import com.tellalin.saas.dispatch.dialog.StopClassDialog;
import com.tellalin.saas.dispatch.dialog.TaskSettingDialog;
import com.tellalin.saas.dispatch.dialog.UpdateTimeDialog;
import com.tellalin.saas.dispatch.ui.activity.commutingallline.CommutingAllLineActivity;
import com.tellalin.saas.dispatch.ui.activity.scheduling.SchedulingActivity;
import com.tellalin.saas.dispatch.ui.activity.support.SupportActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务的fragment
 */
public class TaskFragment extends VpBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, TaskContract.View {

    /**
     * Bound by TaskFragment_ViewBinding, which also routes its click to onViewClicked; initView
     * shows it only when businessType is "1".
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    /**
     * Chosen date from the sticky EventAfterBean; null until one is delivered, and each new
     * posting overwrites it.
     */
    private String date;
    private TaskDataNameAdapter taskDataNameAdapter;
    private TaskListAdapter listAdapter;
    private LinearLayoutManager linearLayoutManager;
    private TaskSettingDialog settingDialog;
    private CallDriverDialog callDriverDialog;
    /**
     * Phone number from the latest showCallDriverDialog call, read by the call-driver listener
     * when tapped.
     */
    private String callPhone;
    private UpdateTimeDialog updateTimeDialog;
    private ErrorHandleDialog handleDialog;
    private NormalEndDialog normalEndDialog;
    private StopClassDialog stopClassDialog;
    private ManualEndDialog manualEndDialog;
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String TYPE = "businessType";
    private static final String TYPE_ID = "routeTypeId";
    private static final String TYPE_NAME = "routeTypeName";
    private static final String TAG = "TaskFragment";
    /**
     * Set by setUserVisibleHint or setToUser; getEventError opens its dialog only while this is
     * true, so only the visible page reacts.
     */
    private boolean isToUser;

    private String businessType;
    private String routeTypeId;
    /**
     * Starts empty so it has a value before the arguments are read, though a missing argument can
     * still make it null.
     */
    private String routeTypeName = "";
    private boolean isRefresh = false;

    @Override
    protected void cleanUp() {
        // Unregistering first keeps event handlers from running against dialogs or the presenter
        // while they are being closed.
        super.cleanUp();
        //解绑事件
        EventBusUtils.unregister(this);
        // Guarded because the presenter may not exist when cleanUp runs.
        if (presenter != null) {
            ((TaskPresenter) presenter).onDestroy();
        }
        //关闭dialog
        if (settingDialog != null && settingDialog.isShowing())
            settingDialog.dismiss();
        // Every dialog is created only on first use, so each may still be null, and only those
        // currently showing are dismissed.
        if (callDriverDialog != null && callDriverDialog.isShowing())
            callDriverDialog.dismiss();
        if (updateTimeDialog != null && updateTimeDialog.isShowing())
            updateTimeDialog.dismiss();
        if (handleDialog != null && handleDialog.isShowing())
            handleDialog.dismiss();
        if (normalEndDialog != null && normalEndDialog.isShowing())
            normalEndDialog.dismiss();
        if (stopClassDialog != null && stopClassDialog.isShowing())
            stopClassDialog.dismiss();
        if (manualEndDialog != null && manualEndDialog.isShowing())
            manualEndDialog.dismiss();
    }

    @Override
    protected Object createPresenter() {
        // Goes through newPresenter so a subclass can return a different TaskPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    /**
     * The id comes first in the parameters but is stored under TYPE_ID, so newInstance("7", "1",
     * "A") stores routeTypeId "7", businessType "1" and routeTypeName "A".
     */
    public static TaskFragment newInstance(String id, String businessType, String routeTypeName) {
        TaskFragment taskFragment = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, businessType);
        bundle.putString(TYPE_ID, id);
        bundle.putString(TYPE_NAME, routeTypeName);
        taskFragment.setArguments(bundle);
        return taskFragment;
    }

    protected TaskPresenter newPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null when detached, which is why dialog construction
        // wraps it in Objects.requireNonNull.
        return getActivity();
    }

    /**
     * 获取事件的发送日期
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventDate(EventAfterBean bean) {
        // Sticky, so a date posted before this fragment registered is still delivered when it
        // registers.
        date = bean.getChoseDate();
    }

    /**
     * 线路类型一致时，响应线路点击事件
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventData(EventLineList eventLineList) {
        // Only the page whose routeTypeId matches handles the event, and it then cancels delivery
        // so lower-priority subscribers never get it. Cancelling is allowed because the thread
        // mode is POSTING. A null route type id on the event throws here.
        if (eventLineList.getRouteTypeId().equals(routeTypeId)) {
            ((TaskPresenter) presenter).routeItemClickLine(eventLineList);
            //取消给其他事件
            EventBusUtils.cancelEventDelivery(eventLineList);
        }
    }

    /**
     * 支援成功之后，关闭人工结束弹框
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventSupport(EventSupportSuccess eventSupportSuccess) {
        // Removing the sticky event keeps it from closing a dialog again when a subscriber
        // registers later.
        if (manualEndDialog != null && manualEndDialog.isShowing()) manualEndDialog.dismiss();
        EventBusUtils.removeStickyEvent(eventSupportSuccess.getClass());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for getEventError's visibility check.
        this.isToUser = isVisibleToUser;
    }

    public void setToUser(boolean toUser) {
        isToUser = toUser;
    }

    /**
     * 处理支援返回的错误信息
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventError(EventError error) {
        // Priority 1 runs ahead of default-priority subscribers. Only viewType 0 is handled, with
        // the tip hidden and neither support nor handle mode. The sticky event is removed only in
        // that case, so other view types stay for other subscribers.
        if (isToUser && error.isShowError()) {
            if (error.getViewType() == 0) {
                Logger.i("===支援标定===" + TAG + routeTypeName);
                showErrorHandleDialog(error.getTaskBean(), false, true, false);
                EventBusUtils.removeStickyEvent(error.getClass());
            }
        }
    }

    @Override
    protected void onViewReady() {
        // The request comes after the view is ready because results are written straight into the
        // adapters built in initView.
        super.onViewReady();
        ((TaskPresenter) presenter).getTaskData();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Without arguments, businessType and routeTypeId stay null and routeTypeName stays empty.
        if (getArguments() != null) {
            businessType = getArguments().getString(TYPE);
            routeTypeId = getArguments().getString(TYPE_ID);
            routeTypeName = getArguments().getString(TYPE_NAME);
        }
        // Any other value, including null, hides the icon.
        if ("1".equals(businessType)) {//通勤才显示出来
            ivMore.setVisibility(View.VISIBLE);
        }else{
            ivMore.setVisibility(View.GONE);
        }
        // Sticky events are delivered during registration, so their handlers can run right here.
        // routeTypeId is already set for getEventData's filter by this point.
        EventBusUtils.register(this);
        initRvTaskData();
        initRvTaskList();
    }

    private void initRvTaskData() {
        // Kept in a field so setTaskData can scroll this horizontal strip.
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTask.setLayoutManager(linearLayoutManager);
        taskDataNameAdapter = new TaskDataNameAdapter(new ArrayList<>());
        rvTask.setAdapter(taskDataNameAdapter);
        // Only the tapped position is passed on; the presenter works out which group it is.
        rvTask.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((TaskPresenter) presenter).routeItemClick(position);
            }
        });
    }

    private void initRvTaskList() {
        rvTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row callbacks: the phone link opens the call dialog, and the scheduling link opens
        // scheduling as a first-time schedule (isAgain false).
        listAdapter = new TaskListAdapter(getActivity(), new ArrayList<>(), "", new TaskListAdapter.onItemViewClick() {
            @Override
            public void onDriverPhone(String driver, String phone) {
                showCallDriverDialog(driver, phone);
            }

            @Override
            public void onScheduling(TaskBean taskBean) {
                intentScheduling(false, taskBean);
            }
        });
        rvTaskList.setAdapter(listAdapter);
        // Load more starts enabled and triggers onLoadMoreRequested; notNextPage turns it off.
        listAdapter.setEnableLoadMore(true);
        listAdapter.setOnLoadMoreListener(this, rvTaskList);
        rvTaskList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the settings icon is handled; other child views in the row do nothing here.
                if (view.getId() == R.id.iv_setting)
                    ((TaskPresenter) presenter).onItemChildClick(position);
            }
        });
    }

    @OnClick(R.id.iv_more)
    public void onViewClicked() {
        ((TaskPresenter) presenter).intentMoreLine();
    }

    @Override
    public void setTaskData(List<TaskDataByTaskTypeBean> data, Integer currentId) {
        // currentId is used directly as an adapter position. Nothing scrolls when the list is
        // empty or no id is given.
        taskDataNameAdapter.setNewData(data);
        //滚动到指定位置
        if (data.size() > 0 && currentId != null)
            linearLayoutManager.scrollToPosition(currentId);
    }

    @Override
    public void setTaskListData(List<TaskBean> listBeans) {
        Logger.i("=====setTaskListData======" + listBeans.size());
        // setNewData replaces every row rather than appending.
        listAdapter.setNewData(listBeans);
    }

    @Override
    public void notNextPage() {
        // The end footer is shown only if a load was in progress, and disabling load more stops
        // further onLoadMoreRequested calls.
        if (listAdapter.isLoading()) listAdapter.loadMoreEnd();
        listAdapter.setEnableLoadMore(false);
    }

    @Override
    public void loadSuccess() {
        // Like loadFil, this settles the footer only while a load is pending, so calls outside a
        // load have no effect.
        if (listAdapter.isLoading()) listAdapter.loadMoreComplete();
    }

    @Override
    public void loadFil() {
        if (listAdapter.isLoading()) listAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(TaskBean taskBean) {
        // Called by the presenter after a settings-icon tap, with that row's task.
        showSettingDialog(taskBean);
    }

    @Override
    public void haveCallPhonePermission(String phone) {
        // ACTION_CALL dials without a confirmation screen and needs the CALL_PHONE permission to
        // be granted.
        Intent phone1 = new Intent();
        phone1.setAction(Intent.ACTION_CALL);
        phone1.setData(Uri.parse("tel:" + phone));
        startActivity(phone1);
    }

    @Override
    public void intentMoreLine() {
        openActivity(CommutingAllLineActivity.class);
    }

    /**
     * Called from a row's phone link; the dialog's call button hands callPhone to the presenter's
     * permission request.
     */
    public void showCallDriverDialog(String driverName, String driverPhone) {
        // Built once and reused. Later calls update the driver and phone shown and the phone the
        // listener dials.
        if (callDriverDialog == null)
            callDriverDialog = new CallDriverDialog(Objects.requireNonNull(getContext()))
                    .setOnViewClick(new CallDriverDialog.onViewClick() {
                        @Override
                        public void onCallDriver() {
                            ((TaskPresenter) presenter).getCallPhonePermission(callPhone);
                        }
                    });
        callPhone = driverPhone;
        callDriverDialog.setDriver(driverName).setPhone(driverPhone).show();
    }

    /**
     * 错误处理弹框
     */
    private void showErrorHandleDialog(TaskBean bean, boolean isSupport, boolean isGoneTip, boolean
            isHandle) {
        // Built once. Each call resets the support flag and the data, then may switch on handle
        // mode or hide the tip. It is reached from getEventError (tip hidden) and from the menu's
        // error-end option (handle mode). Dismissal posts EventRefreshBean, and a login request is
        // forwarded to the fragment's intentLogin.
        if (handleDialog == null)
            handleDialog = new ErrorHandleDialog(Objects.requireNonNull(getContext()))
                    .setStatusListener(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            super.dialogDismiss();
                            if (handleDialog.isShowing()) handleDialog.dismiss();
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            TaskFragment.this.intentLogin();
                        }
                    });
        handleDialog.isSupport(isSupport).setData(bean);
        if (isHandle) handleDialog.setIsHandle();
        if (isGoneTip) handleDialog.setGoneTip();
        handleDialog.show();
    }

    /**
     * 更新时间
     */
    private void showUpdateTimeDialog(TaskBean bean) {
        // The dialog is reused. setTime receives the currently chosen date on each call.
        if (updateTimeDialog == null)
            updateTimeDialog = new UpdateTimeDialog(Objects.requireNonNull(getContext()))
                    .setTime(date)
                    .setStatusListener(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (updateTimeDialog.isShowing()) updateTimeDialog.dismiss();
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            TaskFragment.this.intentLogin();
                        }
                    });
        updateTimeDialog.setTime(date);
        updateTimeDialog.setData(bean).show();
    }

    /**
     * 正常结束
     */
    private void showNormalEndDialog(TaskBean bean) {
        // Same lazy pattern: built once with a listener that dismisses and posts EventRefreshBean,
        // then each call loads the new task.
        if (normalEndDialog == null)
            normalEndDialog = new NormalEndDialog(Objects.requireNonNull(getContext()))
                    .setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (normalEndDialog.isShowing()) normalEndDialog.dismiss();
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            TaskFragment.this.intentLogin();
                        }
                    });
        normalEndDialog.setData(bean).show();
    }

    /**
     * 停班
     */
    private void showStopClassDialog(TaskBean bean) {
        // Built once like the other result dialogs; each call supplies the task to stop.
        if (stopClassDialog == null)
            stopClassDialog = new StopClassDialog(Objects.requireNonNull(getContext()))
                    .setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (stopClassDialog.isShowing()) stopClassDialog.dismiss();
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            TaskFragment.this.intentLogin();
                        }
                    });
        stopClassDialog.setData(bean).show();
    }

    /**
     * 人工结束
     */
    private void showManualEndDialog(TaskBean bean) {
        // Besides the shared dismiss and login handling, otherHandle opens SupportActivity. After
        // support succeeds, getEventSupport closes this dialog.
        if (manualEndDialog == null)
            manualEndDialog = new ManualEndDialog(Objects.requireNonNull(getContext()))
                    .setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (manualEndDialog.isShowing()) manualEndDialog.dismiss();
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void otherHandle() {
                            super.otherHandle();
                            openActivity(SupportActivity.class);
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            TaskFragment.this.intentLogin();
                        }
                    });
        manualEndDialog.setData(bean).show();
    }

    /**
     * 显示任务操作dialog
     */
    private void showSettingDialog(TaskBean bean) {
        // The menu is built once. setScheduledStatus passes it the current task before showing,
        // and each option gets that task back to hand to the chosen follow-up.
        if (settingDialog == null)
            settingDialog = new TaskSettingDialog(Objects.requireNonNull(getContext()))
                    .setOnViewClickListener(new TaskSettingDialog.onViewClickListener() {
                        @Override
                        public void onScheduling(TaskBean bean) {
                            intentScheduling(false, bean);
                        }

                        @Override
                        public void onSupport(TaskBean bean) {
                            // Posted sticky before the activity starts, so a subscriber that
                            // registers afterwards still receives it.
                            EventSupportBean supportBean = new EventSupportBean();
                            supportBean.setRemark("");
                            supportBean.setErrorEnd(false);
                            supportBean.setTaskBean(bean);
                            EventBusUtils.postSticky(supportBean);
                            openActivity(SupportActivity.class);
                        }

                        @Override
                        public void onNormalEnd(TaskBean bean) {
                            showNormalEndDialog(bean);
                        }

                        @Override
                        public void onErrorEnd(TaskBean bean) {
                            // Support mode is on only when isSupport is "1"; any other value, null
                            // included, turns it off. This path keeps the tip and uses handle
                            // mode.
                            boolean isSupport = "1".equals(bean.getIsSupport());
                            showErrorHandleDialog(bean, isSupport, false, true);
                        }

                        @Override
                        public void onDelayBegin(TaskBean bean) {
                            showUpdateTimeDialog(bean);
                        }

                        @Override
                        public void onAgain(TaskBean bean) {
                            intentScheduling(true, bean);
                        }

                        @Override
                        public void onUpdateTime(TaskBean bean) {
                            showUpdateTimeDialog(bean);
                        }

                        @Override
                        public void onStop(TaskBean bean) {
                            showStopClassDialog(bean);
                        }

                        @Override
                        public void onManualEnd(TaskBean bean) {
                            showManualEndDialog(bean);
                        }
                    });
        settingDialog.setScheduledStatus(bean).show();
    }

    private void intentScheduling(boolean isAgain, TaskBean bean) {
        // Copies the task into a sticky EventScheduleBean and opens SchedulingActivity, with
        // scheduleType "2" for a repeat and "1" otherwise. For a repeat of business type 3, the
        // date is the start time up to its first space, so "A B" gives "A". A start time with no
        // space is used whole, and a null one throws. All other cases use the sale date.
        EventScheduleBean eventScheduleBean = new EventScheduleBean();
        eventScheduleBean.setId(bean.getId());
        eventScheduleBean.setRouteTypeId(bean.getRouteTypeId());
        eventScheduleBean.setRouteName(bean.getRouteName());
        eventScheduleBean.setBusinessType(bean.getBusinessType());
        //业务类型3重新排班时，取开始时间中的日期
        if (isAgain && "3".equals(bean.getBusinessType()))
            eventScheduleBean.setDate(bean.getStartDateTime().split(" ")[0]);
        else eventScheduleBean.setDate(bean.getSaleDate());
        eventScheduleBean.setRouteId(bean.getRouteId());
        eventScheduleBean.setIsSupport(bean.getIsSupport());
        eventScheduleBean.setPriceType(bean.getPriceType());
        eventScheduleBean.setSalePrice(bean.getSalePrice());
        eventScheduleBean.setState(bean.getScheduledStatusName());
        eventScheduleBean.setScheduledStatus(bean.getScheduledStatus());
        eventScheduleBean.setScheduleType(isAgain ? "2" : "1");
        // Only business type 3 carries a check type and end station.
        if ("3".equals(bean.getBusinessType())) {
            eventScheduleBean.setCheckTypeId(bean.getCheckTypeId());
            eventScheduleBean.setEndStationId(bean.getEndStationId());
        }
        // Sticky, so a subscriber that registers after SchedulingActivity starts still receives
        // it.
        EventBusUtils.postSticky(eventScheduleBean);
        openActivity(SchedulingActivity.class);
    }

    /**
     * Fires only while load more is enabled; loadSuccess, loadFil or notNextPage then settle the
     * footer.
     */
    @Override
    public void onLoadMoreRequested() {
        ((TaskPresenter) presenter).loadTaskList();
    }

    @Override
    public String getChoseDate() {
        return date;
    }

    @Override
    public String getRouteTypeId() {
        return routeTypeId;
    }

    @Override
    public String getBusinessType() {
        return businessType;
    }

    @Override
    public String getRouteTypeName() {
        return routeTypeName;
    }
}

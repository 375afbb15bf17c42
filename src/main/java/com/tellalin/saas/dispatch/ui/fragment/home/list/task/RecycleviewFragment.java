/*
 * Shows one paged list of dispatch tasks for a given scheduled status and a today or before date
 * type. RecycleviewPresenter reloads the list when EventBus events deliver the chosen date or
 * route-type filter. The presenter reads the filter back through getScheduledStatus, getChoseDate
 * and getRouteTypeIds, and pushes results into setTaskData, loadSuccess, loadFil, notNextPage and
 * setTotal, which drive the adapter's load-more footer. Tapping a task's settings icon goes
 * through the presenter to onItemClick, which opens an operation dialog. Its actions open further
 * dialogs, or post a sticky event and open SchedulingActivity or SupportActivity. Dialogs are
 * created on first use and reused, and cleanUp unregisters from EventBus and dismisses any that
 * are showing.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.list.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventBeforeBean;
import com.yz.data.bean.event.EventBeforeRouteTypeBean;
import com.yz.data.bean.event.EventError;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventScheduleBean;
import com.yz.data.bean.event.EventSupportBean;
import com.yz.data.bean.event.EventSupportSuccess;
import com.yz.data.bean.event.EventToatal;
import com.yz.data.bean.event.EventTodayBean;
import com.yz.data.bean.event.EventTodayRouteTypeBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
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
import com.tellalin.saas.dispatch.ui.activity.scheduling.SchedulingActivity;
import com.tellalin.saas.dispatch.ui.activity.support.SupportActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecycleviewFragment extends VpBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        RecycleviewContract.View {
    private static final String TAG = "RecycleviewFragment";
    /**
     * Argument keys: TYPE holds the scheduled status and DATE ("data") holds the date type, TODAY
     * or BEFORE; newInstance writes them and initView reads them back.
     */
    private static final String TYPE = "type";
    private static final String DATE = "data";
    /**
     * Date type values. Each event handler acts only when dateType matches its own family, so a
     * today page and a before page ignore each other's date and filter events.
     */
    public static final String TODAY = "today";
    public static final String BEFORE = "before";

    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    private String scheduledStatus;     //调度状态
    private String date;
    private TaskListAdapter listAdapter;
    private TaskSettingDialog settingDialog;
    private CallDriverDialog callDriverDialog;
    private UpdateTimeDialog updateTimeDialog;
    private ErrorHandleDialog handleDialog;
    private NormalEndDialog normalEndDialog;
    private StopClassDialog stopClassDialog;
    private ManualEndDialog manualEndDialog;
    /**
     * Route-type filter from the latest matching filter event. It is null until one arrives, and
     * the presenter reads it through getRouteTypeIds.
     */
    private String routeTypeIds;
    /**
     * Number that the reused call dialog's listener passes to the presenter; it is replaced before
     * every show.
     */
    private String callPhone;
    /**
     * True while this page is the one shown. setUserVisibleHint or setToUser sets it, and the
     * error event checks it before opening a dialog.
     */
    private boolean isToUser;
    private String dateType;
    /**
     * Set by each date or filter event and cleared once loadData starts a fetch, so a page that
     * was hidden when the event arrived still fetches on a later loadData.
     */
    private boolean isRefresh = false;



    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    /**
     * Argument order is status, then date type: newInstance(s, TODAY) gives a page whose
     * scheduledStatus is s and which follows today events. Without these arguments dateType stays
     * null, and every event handler would throw on dateType.equals.
     */
    public static RecycleviewFragment newInstance(String choseOption, String type) {
        RecycleviewFragment fragment = new RecycleviewFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, choseOption);
        args.putString(DATE, type);
        fragment.setArguments(args);
        return fragment;
    }

    protected RecycleviewPresenter newPresenter() {
        return new RecycleviewPresenter(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    //当日
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getEventDate(EventTodayBean eventTodayBean) {

        // The events are sticky, so registering in initView delivers the latest date at once. Only
        // the visible page fetches now; a hidden one keeps isRefresh set for a later loadData.
        if (dateType.equals(TODAY)) {
            date = eventTodayBean.getChoseDate();
            isRefresh = true;
            if (getUserVisibleHint()) {
                loadData();
            }

        }
    }

    //当日筛选
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getEventRouteTypeIds(EventTodayRouteTypeBean eventRouteTypeIdBean) {
        // Same pattern as the date handler, for the today route-type filter. Either event alone
        // marks a refresh, but loadData still waits until a date is known.
        if (dateType.equals(TODAY)) {
            routeTypeIds = eventRouteTypeIdBean.getChoseRouteTypeId();
            isRefresh = true;
            if (getUserVisibleHint()) {
                loadData();
            }
        }
    }

    //往日筛选
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getEventRouteTypeIds(EventBeforeRouteTypeBean eventRouteTypeIdBean) {
        // Before-page filter: today pages ignore it; otherwise it is stored and fetched as above.
        if (dateType.equals(BEFORE)) {
            routeTypeIds = eventRouteTypeIdBean.getChoseRouteTypeId();
            isRefresh = true;
            if (getUserVisibleHint()) {
                loadData();
            }
        }
    }

    //往日
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getEventDate(EventBeforeBean eventBeforeBean) {
        // Before-page date: stored, marked for refresh, and fetched at once only on the visible
        // page.
        if (dateType.equals(BEFORE)) {
            date = eventBeforeBean.getChoseDate();
            isRefresh = true;
            if (getUserVisibleHint()) {
                loadData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void getEventSupport(EventSupportSuccess eventSupportSuccess) {
        // Closes the manual end dialog once support succeeds. It then asks EventBusUtils to remove
        // the sticky event of this class, so a later registration does not receive it again.
        if (manualEndDialog != null && manualEndDialog.isShowing()) {
            manualEndDialog.dismiss();
        }
        EventBusUtils.removeStickyEvent(eventSupportSuccess.getClass());
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    public void getEventError(EventError eventError) {
        Logger.i(isToUser + "======" + TAG + scheduledStatus);
        // Only the page shown to the user reacts. With priority 1 this handler runs before
        // default-priority subscribers. Cancelling delivery, which EventBus allows only in POSTING
        // mode, keeps them from also handling an event already shown here.
        if (isToUser) {
            //今日待执行 支援标定
            if (eventError.isShowError() && eventError.getViewType() == 0) {
                Logger.i("===支援标定===" + TAG + scheduledStatus);
                // Opens the reused error dialog without support, with its tip hidden and without
                // handle mode.
                showErrorHandleDialog(eventError.getTaskBean(), false, true, false);
                EventBusUtils.cancelEventDelivery(eventError);
            }
        }
    }

    /**
     * Lets a host set the visible flag directly; setUserVisibleHint overwrites it on each
     * visibility change.
     */
    public void setToUser(boolean isToUser) {
        this.isToUser = isToUser;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isToUser = isVisibleToUser;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Arguments are read before registering because sticky events are delivered during
        // register, and their handlers use dateType.
        if (getArguments() != null) {
            scheduledStatus = getArguments().getString(TYPE);
            dateType = getArguments().getString(DATE);
        }

        EventBusUtils.register(this);
        initRvTask();
    }

    //初始化
    private void initRvTask() {
        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is given the scheduled status; setTaskData later replaces
        // its data. Tapping a driver's phone opens the call dialog.
        listAdapter = new TaskListAdapter(getActivity(), new ArrayList<>(), scheduledStatus, new TaskListAdapter.onItemViewClick() {
            @Override
            public void onDriverPhone(String driver, String phone) {
                showCallDriverDialog(driver, phone);
            }

            @Override
            public void onScheduling(TaskBean taskBean) {

            }
        });
        rvTask.setAdapter(listAdapter);
        listAdapter.setEnableLoadMore(true);
        // Reaching the end of the list calls onLoadMoreRequested, which asks the presenter for the
        // next page; loadSuccess, loadFil and notNextPage then settle the footer.
        listAdapter.setOnLoadMoreListener(this, rvTask);
        rvTask.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the settings icon reacts. The position goes to the presenter, which calls
                // back onItemClick with the task to open the operation dialog.
                if (view.getId() == R.id.iv_setting) {
                    ((RecycleviewPresenter) presenter).onItemClick(position);
                }
            }
        });
    }

    //跳转之调度页面
    private void intentScheduling(boolean isAgain, TaskBean bean) {
        // The schedule request is posted sticky before SchedulingActivity starts, so the activity
        // can still receive it after it registers.
        EventScheduleBean eventScheduleBean = new EventScheduleBean();
        eventScheduleBean.setId(bean.getId());

        eventScheduleBean.setRouteTypeId(bean.getRouteTypeId());
        eventScheduleBean.setRouteName(bean.getRouteName());

        eventScheduleBean.setBusinessType(bean.getBusinessType());
        // For a repeat of a business type "3" task, the date is the text before the first space of
        // the start date time: "D T" gives "D", and a value with no space is used whole. Otherwise
        // the sale date is used.
        if (isAgain && "3".equals(bean.getBusinessType())) {
            eventScheduleBean.setDate(bean.getStartDateTime().split(" ")[0]);
        } else {
            eventScheduleBean.setDate(bean.getSaleDate());
        }

        eventScheduleBean.setRouteId(bean.getRouteId());
        eventScheduleBean.setIsSupport(bean.getIsSupport());
        eventScheduleBean.setPriceType(bean.getPriceType());
        eventScheduleBean.setSalePrice(bean.getSalePrice());
        eventScheduleBean.setState(bean.getScheduledStatusName());
        eventScheduleBean.setScheduledStatus(bean.getScheduledStatus());
        // Schedule type "2" marks a repeat and "1" a first scheduling.
        eventScheduleBean.setScheduleType(isAgain ? "2" : "1");

        // Check type and end station are copied only for business type "3".
        if ("3".equals(bean.getBusinessType())) {
            eventScheduleBean.setCheckTypeId(bean.getCheckTypeId());
            eventScheduleBean.setEndStationId(bean.getEndStationId());
        }
        EventBusUtils.postSticky(eventScheduleBean);
        openActivity(SchedulingActivity.class);
    }

    @Override
    protected void loadDataIfNeeded(boolean isLoadContent) {
        // The argument is ignored, and true is always passed to the base class.
        super.loadDataIfNeeded(true);
    }

    @Override
    public void loadData() {
        super.loadData();

        // Fetches only when an event has set isRefresh and the date is known (a page registering
        // later may get the sticky filter before the date). Resetting the flag keeps later
        // visibility changes from refetching.
        if (isRefresh && date != null) {
            ((RecycleviewPresenter) presenter).getListTask();
            isRefresh = false;
        }
    }

    //打电话
    public void showCallDriverDialog(String driver, String phone) {
        // Created on first use and reused. Driver and phone (the one the listener dials) are set
        // again before each show.
        if (callDriverDialog == null) {
            // getContext returns the activity, so requireNonNull throws if the fragment is no
            // longer attached; the same holds for every dialog created below.
            callDriverDialog = new CallDriverDialog(Objects.requireNonNull(getContext()))
                    .setOnViewClick(new CallDriverDialog.onViewClick() {
                        @Override
                        public void onCallDriver() {
                            ((RecycleviewPresenter) presenter).getCallPhonePermission(callPhone);
                        }
                    });
        }
        // The listener above was made on the first call and reads this field. Updating it here
        // makes the dialog dial the number from the latest tap rather than the first one.
        callPhone = phone;
        callDriverDialog.setDriver(driver)
                .setPhone(phone)
                .show();
    }

    /**
     * @param isSupport 是否支援
     */
    private void showErrorHandleDialog(TaskBean taskBean, boolean isSupport, boolean isGoneTip, boolean isHandle) {
        if (handleDialog == null) {
            handleDialog = new ErrorHandleDialog(Objects.requireNonNull(getContext()))
                    .setStatusListener(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            // Closes the dialog if it is still showing, then posts
                            // EventRefreshBean to any subscribers; the other result dialogs below
                            // follow the same pattern.
                            super.dialogDismiss();
                            if (handleDialog.isShowing()) {
                                //取消之前的
                                handleDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            // Login requests from the dialog are passed to the fragment's own
                            // intentLogin.
                            RecycleviewFragment.this.intentLogin();
                        }
                    });
        }
        handleDialog.isSupport(isSupport)
                .setData(taskBean);
        if (isHandle) {
            handleDialog.setIsHandle();
        }
        if (isGoneTip) {
            handleDialog.setGoneTip();
        }
        handleDialog.show();
    }

    //修改时间
    private void showUpdateTimeDialog(TaskBean taskBean) {
        if (updateTimeDialog == null) {
            // setTime(date) is applied again before each show.
            updateTimeDialog = new UpdateTimeDialog(Objects.requireNonNull(getContext()))
                    .setTime(date)
                    .setStatusListener(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (updateTimeDialog.isShowing()) {
                                //取消之前的
                                updateTimeDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            RecycleviewFragment.this.intentLogin();
                        }
                    });
        }
        updateTimeDialog.setTime(date);
        updateTimeDialog.setData(taskBean)
                .show();
    }

    //正常结束
    private void showNormalEndDialog(TaskBean taskBean) {
        if (normalEndDialog == null) {
            // On dismissal it closes itself and posts EventRefreshBean, like the error dialog.
            normalEndDialog = new NormalEndDialog(Objects.requireNonNull(getContext()))
                    .setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (normalEndDialog.isShowing()) {
                                //取消之前的
                                normalEndDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            RecycleviewFragment.this.intentLogin();
                        }
                    });
        }
        normalEndDialog.setData(taskBean)
                .show();

    }

    //停班
    private void showStopClassDialog(TaskBean taskBean) {
        if (stopClassDialog == null) {
            // Stop-class result dialog, with the same close, refresh and login handling as the
            // normal end dialog.
            stopClassDialog = new StopClassDialog(Objects.requireNonNull(getContext()))
                    .setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (stopClassDialog.isShowing()) {
                                //取消之前的
                                stopClassDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());
                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            RecycleviewFragment.this.intentLogin();
                        }


                    });
        }
        stopClassDialog.setData(taskBean)
                .show();

    }

    //手动结束
    private void showManualEndDialog(TaskBean taskBean) {
        if (manualEndDialog == null) {
            // View type 0 is set once, when the dialog is first created. Its other handling option
            // opens SupportActivity, and a later EventSupportSuccess closes this dialog.
            manualEndDialog = new ManualEndDialog(Objects.requireNonNull(getContext()))
                    .setViewType(0)
                    .setResult(new DialogResultStatusImpl() {
                        @Override
                        public void dialogDismiss() {
                            if (manualEndDialog.isShowing()) {
                                //取消之前的
                                manualEndDialog.dismiss();
                            }
                            EventBusUtils.post(new EventRefreshBean());

                        }

                        @Override
                        public void otherHandle() {
                            super.otherHandle();
                            RecycleviewFragment.this.openActivity(SupportActivity.class);

                        }

                        @Override
                        public void intentLogin() {
                            super.intentLogin();
                            RecycleviewFragment.this.intentLogin();
                        }

                    });
        }
        manualEndDialog.setData(taskBean)
                .show();

    }


    //操作
    private void showSettingDialog(TaskBean taskBean) {
        if (settingDialog == null) {
            // The listener is attached once. Each callback receives the task as an argument, so
            // the reused dialog acts on whichever task setScheduledStatus received last.
            settingDialog = new TaskSettingDialog(Objects.requireNonNull(getContext()))
                    .setOnViewClickListener(new TaskSettingDialog.onViewClickListener() {

                        @Override
                        public void onScheduling(TaskBean taskBean) {
                            // First scheduling; onAgain below takes the same path as a repeat.
                            intentScheduling(false, taskBean);
                        }

                        @Override
                        public void onSupport(TaskBean taskBean) {
                            // Posted sticky before SupportActivity opens. It carries the task with
                            // an empty remark, no error end and view type 0.
                            EventSupportBean eventSupportBean = new EventSupportBean();
                            eventSupportBean.setRemark("");
                            eventSupportBean.setErrorEnd(false);
                            eventSupportBean.setTaskBean(taskBean);
                            eventSupportBean.setViewType(0);
                            EventBusUtils.postSticky(eventSupportBean);
                            RecycleviewFragment.this.openActivity(SupportActivity.class);
                        }

                        @Override
                        public void onNormalEnd(TaskBean taskBean) {
                            Logger.i("设为正常结束");
                            showNormalEndDialog(taskBean);
                        }

                        @Override
                        public void onErrorEnd(TaskBean taskBean) {
                            // Support mode is on only when the task's isSupport is "1"; the dialog
                            // opens in handle mode.
                            showErrorHandleDialog(taskBean, "1".equals(taskBean.getIsSupport()), false, true);
                        }

                        @Override
                        public void onDelayBegin(TaskBean taskBean) {
                            showUpdateTimeDialog(taskBean);
                        }

                        @Override
                        public void onAgain(TaskBean taskBean) {
                            intentScheduling(true, taskBean);

                        }

                        @Override
                        public void onUpdateTime(TaskBean taskBean) {
                            showUpdateTimeDialog(taskBean);
                        }

                        @Override
                        public void onStop(TaskBean taskBean) {
                            //停班
                            showStopClassDialog(taskBean);
                        }

                        @Override
                        public void onManualEnd(TaskBean taskBean) {
                            showManualEndDialog(taskBean);
                        }


                    });
        }
        settingDialog.setScheduledStatus(taskBean)
                .show();
    }

    @Override
    public String getScheduledStatus() {

        return scheduledStatus;
    }

    @Override
    public String getChoseDate() {
        return date;
    }

    @Override
    public void setTaskData(List<TaskBean> taskList) {
        // A first page or a refresh replaces the whole list; if a load-more was pending, its
        // footer is ended.
        listAdapter.setNewData(taskList);
        if (listAdapter.isLoading()) {
            listAdapter.loadMoreEnd();
        }
    }

    @Override
    public void notNextPage() {
        // No further pages: end any pending load-more and turn load-more off.
        if (listAdapter.isLoading()) listAdapter.loadMoreEnd();
        listAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMoreRequested() {
        ((RecycleviewPresenter) presenter).loadMoreTask();
    }

    @Override
    public void loadSuccess() {
        // The footer completes only if a load-more was in progress, so a plain refresh leaves it
        // untouched.
        if (listAdapter.isLoading()) listAdapter.loadMoreComplete();
    }

    @Override
    public void loadFil() {
        // On failure the footer shows its failed state, but only if a load-more was running.
        if (listAdapter.isLoading()) listAdapter.loadMoreFail();
    }

    @Override
    public void setTotal(Integer total) {
        // The total is passed on as an EventToatal for other subscribers.
        EventBusUtils.post(new EventToatal(total));
    }

    @Override
    public void onItemClick(TaskBean taskBean) {
        // Reached from the presenter after a settings icon tap.
        showSettingDialog(taskBean);

    }

    @Override
    public void haveCallPhonePermission(String phone) {
        // ACTION_CALL places the call directly rather than opening the dialer, and Android allows
        // it only with the CALL_PHONE permission; the phone string becomes a tel: URI.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public String getRouteTypeIds() {
        return routeTypeIds;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycleview;
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // Presenter teardown and unregistering come first, so no event can open a dialog after the
        // showing ones are dismissed.
        if (presenter != null) {
            ((RecycleviewPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
        // Each dialog that is still showing is dismissed, so none outlives the fragment's window.
        if (settingDialog != null) {
            if (settingDialog.isShowing()) {
                settingDialog.dismiss();
            }
        }
        if (callDriverDialog != null) {
            if (callDriverDialog.isShowing()) {
                callDriverDialog.dismiss();
            }
        }
        if (updateTimeDialog != null) {
            if (updateTimeDialog.isShowing()) {
                updateTimeDialog.dismiss();
            }
        }
        if (handleDialog != null) {
            if (handleDialog.isShowing()) {
                handleDialog.dismiss();
            }
        }
        if (normalEndDialog != null) {
            if (normalEndDialog.isShowing()) {
                normalEndDialog.dismiss();
            }
        }
        if (stopClassDialog != null) {
            if (stopClassDialog.isShowing()) {
                stopClassDialog.dismiss();
            }
        }
        if (manualEndDialog != null) {
            if (manualEndDialog.isShowing()) {
                manualEndDialog.dismiss();
            }
        }
    }
}

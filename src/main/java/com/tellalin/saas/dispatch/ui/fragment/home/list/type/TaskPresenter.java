/*
 * Loads the route entries of a chosen date, business type and route type, keeps one of them
 * selected, and pages through that route's tasks. getTaskData fetches the entries, marks the first
 * as chosen, copies its routeId, checkTypeId and endStationId into fields and calls getTaskList.
 * getTaskList fetches page 1 and replaces taskBeanList, and loadTaskList fetches the next page and
 * appends to it. routeItemClick and routeItemClickLine move the selection, copy the new filters
 * and reload page 1. The rest handles task clicks, phone-call permission and opening the
 * more-lines screen through a sticky event.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.list.type;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.yz.data.bean.TaskListBean;
import com.yz.data.bean.event.EventLineList;
import com.yz.data.bean.event.EventMoreLine;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskPresenter extends BasePresenter<TaskContract.View> implements TaskContract.Presenter {
    /**
     * Last task page loaded. getTaskList resets it to 1, and loadTaskList raises it only in
     * handleData, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Filters of the selected route entry, copied from taskTypeBeans and sent with every task-list
     * request; the check type and end station are sent only for business type "3".
     */
    private String routeId;
    private String checkTypeId;
    private String endStationId;
    /**
     * Route entries from the last getTaskData. Both click handlers index into this list.
     */
    private List<TaskDataByTaskTypeBean> taskTypeBeans = new ArrayList<>();
    /**
     * Tasks currently shown. onItemChildClick indexes it by the clicked row, so it must be the
     * same list last given to setTaskListData.
     */
    private List<TaskBean> taskBeanList = new ArrayList<>();
    /**
     * Index of the chosen route entry, passed to setTaskData with the list.
     */
    private Integer position = 0;
    public TaskPresenter(TaskContract.View view) {
        super(view);
    }

    @Override
    public void getTaskData() {
        Map<String, Object> map = new HashMap<>();
        map.put("date", mView.getChoseDate());
        map.put("businessType", mView.getBusinessType());
        map.put("routeTypeId", mView.getRouteTypeId());
        compositeSubscription.add(HttpMethods.getInStance().getTaskData(map).subscribe(
                new CustomObserver<List<TaskDataByTaskTypeBean>>() {
                    @Override
                    protected void handleData(List<TaskDataByTaskTypeBean> beans) {
                        // Each new load starts from the first entry, whatever was selected before.
                        position = 0;
                        if (beans != null) {
                            taskTypeBeans = beans;
                            if (taskTypeBeans.size() > 0) {
                                // The first entry is the default selection, and its filters must
                                // be copied before getTaskList because that method reads the
                                // fields.
                                taskTypeBeans.get(0).setChose(true);
                                routeId = taskTypeBeans.get(0).getRouteId();
                                checkTypeId = taskTypeBeans.get(0).getCheckTypeId();
                                endStationId = taskTypeBeans.get(0).getEndStationId();
                                getTaskList();
                            } else {
                                // With no entries there is no route to query, so the task list is
                                // emptied instead of requested.
                                taskBeanList.clear();
                                mView.setTaskListData(taskBeanList);
                            }
                            // getTaskList only starts a request, so the route bar is updated here
                            // before its tasks arrive.
                            mView.setTaskData(taskTypeBeans,position);
                        } else {
                            // A null response is shown as an empty list. taskTypeBeans is replaced
                            // too, so later clicks see the empty list, and the task list is cleared.
                            taskBeanList.clear();
                            mView.setTaskListData(taskBeanList);
                            mView.setTaskData(taskTypeBeans = new ArrayList<>(),position);
                        }
                    }
                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                    }
                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                }));
    }


    @Override
    public void getTaskList() {
        Map<String, Object> map = new HashMap<>();
        // Example: after pages 1 to 3 have loaded, page is 3; a refresh sets it back to 1, so the
        // next loadTaskList asks for page 2.
        page = 1;
        map.put("page", 1);
        // Both list requests use 10 rows per page, which keeps page numbers in step.
        map.put("rows", 10);
        map.put("saleDate", mView.getChoseDate());
        map.put("routeTypeId", mView.getRouteTypeId());
        map.put("routeId", routeId);
        // Only business type "3" sends businessType, checkTypeId and endStationId; other types
        // filter by sale date, route type and route only.
        if("3".equals(mView.getBusinessType())){
            map.put("businessType", mView.getBusinessType());
            map.put("checkTypeId", checkTypeId);
            map.put("endStationId", endStationId);
        }
        compositeSubscription.add(HttpMethods.getInStance().getTaskDateList(map).subscribe(
                new CustomObserver<TaskListBean>() {
                    @Override
                    protected void handleData(TaskListBean bean) {
                        Logger.i("===getTaskList======");
                        if (bean != null) {
                            if (bean.getList() != null) {
                                // The received list becomes taskBeanList itself, so later appends
                                // and item clicks work on what the view shows.
                                mView.setTaskListData(taskBeanList = bean.getList());
                            } else {
                                mView.setTaskListData(taskBeanList = new ArrayList<>());
                            }
                            // Tells the view to stop offering load-more when the server reports no
                            // further page.
                            if (!bean.isHasNextPage()) {
                                mView.notNextPage();
                            }
                        } else {
                            mView.setTaskListData(taskBeanList = new ArrayList<>());
                        }
                    }
                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                    }
                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        mView.intentLogin();
                    }

                }));
    }

    @Override
    public void loadTaskList() {
        Map<String, Object> map = new HashMap<>();
        // Asks for the page after the last loaded one, for example page 2 when page is 1.
        map.put("page", (page + 1));
        map.put("rows", 10);
        map.put("saleDate", mView.getChoseDate());
        map.put("routeTypeId", mView.getRouteTypeId());
        map.put("routeId", routeId);
        if("3".equals(mView.getBusinessType())){
            map.put("businessType", mView.getBusinessType());
            map.put("checkTypeId", checkTypeId);
            map.put("endStationId", endStationId);
        }
        compositeSubscription.add(HttpMethods.getInStance().getTaskDateList(map).subscribe(
                new CustomObserver<TaskListBean>() {
                    @Override
                    protected void handleData(TaskListBean bean) {
                        // Called before the null checks, so the load-more indicator stops even
                        // when no data comes back.
                        mView.loadSuccess();
                        // The page counts as loaded even if bean is null or has no list.
                        page++;
                        if (bean != null) {
                            if (bean.getList() != null) {
                                // Appends to the current list, so earlier pages stay in view.
                                taskBeanList.addAll(bean.getList());
                                mView.setTaskListData(taskBeanList);
                            }
                            if (!bean.isHasNextPage()) {
                                mView.notNextPage();
                            }
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        // The load-more indicator is ended as failed and page is left unchanged.
                        mView.loadFil();
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.loadFil();
                        mView.showToast(msg);
                        mView.intentLogin();
                    }

                }));
    }

    @Override
    public void routeItemClick(int position) {
        // Clears every flag first so only the clicked entry stays marked.
        for (int j = 0; j < taskTypeBeans.size(); j++) {
            taskTypeBeans.get(j).setChose(false);
        }
        this.position = position;
        taskTypeBeans.get(position).setChose(true);
        mView.setTaskData(taskTypeBeans,position);
        // The filters are copied before getTaskList, which builds its request from these fields.
        routeId = taskTypeBeans.get(position).getRouteId();
        checkTypeId = taskTypeBeans.get(position).getCheckTypeId();
        endStationId = taskTypeBeans.get(position).getEndStationId();
        getTaskList();
    }

    @Override
    public void routeItemClickLine(EventLineList event) {
        // Selects the entry whose routeId equals the event's. If none matches, every flag is
        // cleared while position and the filters keep their old values, and the reload uses those
        // old filters.
        for (int i = 0; i < taskTypeBeans.size(); i++) {
            if (taskTypeBeans.get(i).getRouteId().equals(event.getRouteId())) {
                taskTypeBeans.get(i).setChose(true);
                this.position = i;
                routeId = taskTypeBeans.get(i).getRouteId();
                checkTypeId = taskTypeBeans.get(i).getCheckTypeId();
                endStationId = taskTypeBeans.get(i).getEndStationId();
            } else {
                taskTypeBeans.get(i).setChose(false);
            }
        }
        mView.setTaskData(taskTypeBeans,position);
        getTaskList();
    }

    @Override
    public void onItemChildClick(int position) {
        // position is the row index in taskBeanList, the list the view was given.
        mView.onItemChildClick(taskBeanList.get(position));
    }

    @Override
    public void getCallPhonePermission(final String phone) {
        // Without a phone number a toast is shown and no permission is requested.
        if(TextUtils.isEmpty(phone)){
            mView.showToast("暂无该司机联系方式！");
            return;
        }
        // When CALL_PHONE is already granted the view is told at once; otherwise it is asked for
        // at runtime, and a grant passes the phone on while a denial only shows a toast.
        if (!AndPermission.hasPermissions(mView.getContext(), "android.permission.CALL_PHONE")) {
            AndPermission.with(mView.getContext())
                    .runtime()
                    .permission("android.permission.CALL_PHONE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            mView.haveCallPhonePermission(phone);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            mView.showToast("拒绝该权限无法拨打电话，请到设置中开启权限！");
                        }
                    })
                    .start();
        } else {
            mView.haveCallPhonePermission(phone);
        }
    }

    @Override
    public void intentMoreLine() {
        // The date and route type go out as a sticky event before navigating, so the next screen
        // still receives them if it subscribes after the post.
        EventMoreLine moreLine = new EventMoreLine();
        moreLine.setDate(mView.getChoseDate());
        moreLine.setBusinessType(mView.getBusinessType());
        moreLine.setRouteTypeId(mView.getRouteTypeId());
        moreLine.setRouteTypeName(mView.getRouteTypeName());
        EventBusUtils.postSticky(moreLine);
        mView.intentMoreLine();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending requests added above, so their callbacks no longer reach the view.
        compositeSubscription.clear();
    }


}

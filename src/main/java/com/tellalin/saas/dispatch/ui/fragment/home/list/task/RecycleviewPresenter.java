/*
 * Loads a paged task list for the view and hands each result to it. The view's scheduled status
 * chooses the HTTP endpoint: the string "1" goes to getTaskDateList and anything else goes to
 * getTaskList. A refresh asks for page 1 and replaces the held list, while a load-more asks for
 * page + 1 and appends to it. Because page and list are shared state, a refresh must come before
 * any load-more. Every request is added to the inherited compositeSubscription, and call requests
 * check the CALL_PHONE runtime permission before the view dials.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.list.task;

import android.Manifest;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.TaskListBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecycleviewPresenter extends BasePresenter<RecycleviewContract.View> implements RecycleviewContract.Presenter {
    /**
     * Last page loaded. A refresh sets it to 1 and a load-more raises it only when its response
     * arrives, so a failed load-more retries the same page number.
     */
    private int page = 1;
    /**
     * Tasks currently shown. A refresh may swap in the list object from the response, and later
     * load-mores append into that same object.
     */
    private List<TaskBean> list = new ArrayList<>();

    public RecycleviewPresenter(RecycleviewContract.View mView) {
        super(mView);
    }


    /**
     * 获取  任务列表
     */
    @Override
    public void getListTask() {
        // Only the exact string "1" selects the waiting-for-scheduling endpoint; null or any other
        // status goes to the general task list.
        if (!"1".equals(mView.getScheduledStatus())) {
            getOtherListTask();
        } else {
            getWaitScheduling();
        }

    }

    @Override
    public void loadMoreTask() {
        // Branches the same way as getListTask, so appended pages come from the endpoint that
        // produced the first page.
        if (!"1".equals(mView.getScheduledStatus())) {
            loadListTask();
        } else {
            loadWaitScheduling();
        }

    }

    @Override
    public void onItemClick(int position) {
        // position indexes the list last passed to setTaskData, so it must lie within 0..size-1 or
        // get throws IndexOutOfBoundsException.
        mView.onItemClick(list.get(position));
    }

    /**
     * 请求权限   拨打电话
     *
     * @param mobile
     */
    @Override
    public void getCallPhonePermission(final String mobile) {
        // A null or empty number ends here with a toast, before any permission prompt.
        if (TextUtils.isEmpty(mobile)) {
            mView.showToast("暂无该司机联系方式！");
            return;
        }
        // If the permission is not yet granted, the runtime request answers asynchronously:
        // onGranted calls haveCallPhonePermission and onDenied shows the toast. If it is already
        // granted, the view is called directly.
        if (!AndPermission.hasPermissions(mView.getContext(), Manifest.permission.CALL_PHONE)) {
            AndPermission.with(mView.getContext())
                    .runtime()
                    .permission(Manifest.permission.CALL_PHONE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            //打电话
                            mView.haveCallPhonePermission(mobile);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            mView.showToast("拒绝该权限无法拨打电话，请到设置中开启权限！");
                        }
                    }).start();
        } else {
            mView.haveCallPhonePermission(mobile);
        }


    }

    private void getOtherListTask() {
        final Map<String, Object> parms = new HashMap<>();
        parms.put("saleDate", mView.getChoseDate());
        // Reset before the request so that a later load-more computes page 2 from this refresh.
        page = 1;
        parms.put("page", 1);
        parms.put("rows", 10);
        // Comma-separated ids are sent as an array, so "3,7" becomes ["3","7"]; a null or empty
        // string sends null.
        parms.put("routeTypeIds", TextUtils.isEmpty(mView.getRouteTypeIds()) ? null : mView.getRouteTypeIds().split(","));
        parms.put("scheduledStatus", mView.getScheduledStatus());
        compositeSubscription.add(HttpMethods.getInStance().getTaskList(parms).subscribe(new CustomObserver<TaskListBean>() {
            @Override
            protected void handleData(TaskListBean taskListBean) {
                if (taskListBean != null) {
                    if (taskListBean.getList() != null) {
                        // Keeps the response's list object itself as the held list.
                        list = taskListBean.getList();
                        mView.setTaskData(list);
                    } else {
                        // A response without a list empties the shown data instead of leaving the
                        // earlier results on screen.
                        list.clear();
                        mView.setTaskData(list);
                    }
                    // Checked for any non-null response, so the view can stop offering load-more
                    // right after the first page.
                    if (!taskListBean.isHasNextPage()) {
                        mView.notNextPage();
                    }
                }
            }

            @Override
            protected void showError(String errorMsg) {
                mView.showToast(errorMsg);
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }

    private void loadListTask() {
        final Map<String, Object> parms = new HashMap<>();
        parms.put("saleDate", mView.getChoseDate());
        // Requests the page after the last loaded one; page itself changes only when the response
        // succeeds.
        parms.put("page", page + 1);
        parms.put("rows", 10);
        parms.put("routeTypeIds", TextUtils.isEmpty(mView.getRouteTypeIds()) ? null : mView.getRouteTypeIds().split(","));
        parms.put("scheduledStatus", mView.getScheduledStatus());
        compositeSubscription.add(HttpMethods.getInStance().getTaskList(parms).subscribe(new CustomObserver<TaskListBean>() {
            @Override
            protected void handleData(TaskListBean taskListBean) {
                // loadSuccess ends the load-more state even when the body is null, while showError
                // calls loadFil instead.
                mView.loadSuccess();
                // Counted on any successful response, including one with a null list, so the next
                // load-more moves on regardless.
                page++;
                if (taskListBean != null) {
                    if (taskListBean.getList() != null) {
                        // Appends into whichever list object the last refresh kept, and the view
                        // receives the whole accumulated list, not just the new rows.
                        list.addAll(taskListBean.getList());
                        mView.setTaskData(list);
                    }
                    if (!taskListBean.isHasNextPage()) {
                        mView.notNextPage();
                    }
                }
            }

            @Override
            protected void showError(String errorMsg) {
                mView.showToast(errorMsg);
                mView.loadFil();
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }


    /**
     * 待调度
     */
    private void getWaitScheduling() {
        // Uses the same paging and filter parameters as getOtherListTask, but sends them to
        // getTaskDateList and also reports the total to the view.
        final Map<String, Object> parms = new HashMap<>();
        parms.put("saleDate", mView.getChoseDate());
        page = 1;
        parms.put("page", 1);
        parms.put("rows", 10);
        parms.put("routeTypeIds", TextUtils.isEmpty(mView.getRouteTypeIds()) ? null : mView.getRouteTypeIds().split(","));
        parms.put("scheduledStatus", mView.getScheduledStatus());
        compositeSubscription.add(HttpMethods.getInStance().getTaskDateList(parms).subscribe(new CustomObserver<TaskListBean>() {
            @Override
            protected void handleData(TaskListBean taskListBean) {
                if (taskListBean != null) {
                    // Only this refresh passes the total; the matching load-more leaves it
                    // unchanged.
                    mView.setTotal(taskListBean.getTotal());
                    if (taskListBean.getList() != null) {
                        list = taskListBean.getList();
                        mView.setTaskData(list);
                    } else {
                        list.clear();
                        mView.setTaskData(list);
                    }
                    if (!taskListBean.isHasNextPage()) {
                        mView.notNextPage();
                    }
                }
            }

            @Override
            protected void showError(String errorMsg) {
                mView.showToast(errorMsg);
            }

            @Override
            protected void handleLoginExpired(String message) {
                // Unlike the general refresh, this path also calls loadFil before sending the user
                // to login.
                mView.loadFil();
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }

    /**
     * Load-more counterpart of getWaitScheduling: it asks for page + 1 with the same filters and
     * appends into list without touching the total.
     */
    private void loadWaitScheduling() {
        final Map<String, Object> parms = new HashMap<>();
        parms.put("saleDate", mView.getChoseDate());
        parms.put("page", page + 1);
        parms.put("rows", 10);
        parms.put("routeTypeIds", TextUtils.isEmpty(mView.getRouteTypeIds()) ? null : mView.getRouteTypeIds().split(","));
        parms.put("scheduledStatus", mView.getScheduledStatus());
        compositeSubscription.add(HttpMethods.getInStance().getTaskDateList(parms).subscribe(new CustomObserver<TaskListBean>() {
            @Override
            protected void handleData(TaskListBean taskListBean) {
                mView.loadSuccess();
                page++;
                if (taskListBean != null) {
                    if (taskListBean.getList() != null) {
                        list.addAll(taskListBean.getList());
                        mView.setTaskData(list);
                    }
                    if (!taskListBean.isHasNextPage()) {
                        mView.notNextPage();
                    }
                }
            }

            @Override
            protected void showError(String errorMsg) {
                mView.showToast(errorMsg);
                mView.loadFil();
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.loadFil();
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }

}

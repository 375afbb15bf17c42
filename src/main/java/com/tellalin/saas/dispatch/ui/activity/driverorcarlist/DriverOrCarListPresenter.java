/*
 * Drives the task board for one driver, car or searched item. getShowView stores the selected
 * EventShowView, sets the header and up to three tips, then starts the first page of tasks and the
 * driver-state fetch for the chosen date. Tasks load ten rows per page into one shared list that
 * onItemClick indexes: getTaskData restarts at page 1, and loadMoreTaskData appends the next page
 * and advances the counter only on a non-null response. The state fetch marks one of three choices
 * and sets isGetState, which decides whether the state popup may open, and each successful state
 * update fetches the state again. Every request is added to compositeSubscription.
 */
package com.tellalin.saas.dispatch.ui.activity.driverorcarlist;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yz.data.Constants;
import com.yz.data.bean.ChoseStringBean;
import com.yz.data.bean.DriverState;
import com.yz.data.bean.DriverStateListBean;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.TaskListBean;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventShowView;
import com.yz.data.bean.event.EventsearchBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverOrCarListPresenter extends BasePresenter<DriverOrCarListContract.View> implements DriverOrCarListContract.Presenter {


    /**
     * Set by getShowView; the request methods read searchAllBean from it, so they fail on a null
     * dereference if called before getShowView.
     */
    private EventShowView showView;

    /**
     * Last page loaded successfully; loadMoreTaskData asks for page + 1.
     */
    private Integer page = 1;
    /**
     * Same instance passed to setTaskData; onItemClick positions index into it.
     */
    private List<TaskBean> list = new ArrayList<>();
    /**
     * Fixed order: index 0 is work, 1 is rest, 2 is leave; dispose and onStateItemClick both
     * depend on these positions.
     */
    private List<ChoseStringBean> choseStringBeans = new ArrayList<>();

    /**
     * True only after the last successful state fetch returned a non-null state; a failed request
     * leaves it unchanged.
     */
    private boolean isGetState;


    DriverOrCarListPresenter(DriverOrCarListContract.View view) {
        super(view);
        choseStringBeans.add(new ChoseStringBean("上班"));
        choseStringBeans.add(new ChoseStringBean("休息"));
        choseStringBeans.add(new ChoseStringBean("请假"));
    }

    @Override
    public void getShowView(EventShowView eventShowView) {
        this.showView = eventShowView;
        // CAR and DRIVER get fixed titles; any other type is treated as a task view and titled
        // with the searched item's name.
        if (showView.getType() == EventShowView.CAR) {
            mView.showCarView();
            mView.setTitle("车辆任务板");
        } else if (showView.getType() == EventShowView.DRIVER) {
            mView.showDriverView();
            mView.setTitle("司机任务板");
        } else {
            mView.showTaskView();
            mView.setTitle(showView.getSearchAllBean().getName());
        }
        mView.setDate(Constants.chooseDay);
        mView.setName(showView.getSearchAllBean().getName());
        String tip = showView.getSearchAllBean().getRemarks();
        Logger.i(showView.getSearchAllBean().getRemarks());
        // Remarks are split on commas and one to three parts fill tip, tip1 and tip2 in order,
        // e.g. "a,b" sets tip "a" and tip1 "b". Four or more parts set no tip at all, and trailing
        // empty parts are dropped by split, so "a," counts as one.
        if (!TextUtils.isEmpty(tip)) {
            String[] tips = tip.split(",");
            if (tips != null && tips.length == 1) {
                mView.setTip(tips[0]);
            } else if (tips != null && tips.length == 2) {
                mView.setTip(tips[0]);
                mView.setTip1(tips[1]);
            } else if (tips != null && tips.length == 3) {
                mView.setTip(tips[0]);
                mView.setTip1(tips[1]);
                mView.setTip2(tips[2]);
            }
        }
        // Both requests start together, and neither waits for the other.
        getTaskData();
        getDriverStateByDate();
    }

    @Override
    public void getTaskData() {
        boolean isEdit = true;
        // Dates compare as integers: the chosen yyyy-MM-dd day becomes an eight-digit yyyyMMdd
        // number and is checked against today's. Earlier days become read-only.
        if (Integer.parseInt(mView.getChoseDate().replaceAll("-", "")) < Integer.parseInt(TimeUtils.getNowDate("yyyyMMdd"))) {
            //小于今天，不显示重新调度和任务修改
            mView.notShowAgain();
            mView.notShowUpdateState();
            isEdit = false;
        } else {
            // On today or later, a car view never shows the update-state control; whether the
            // again control shows is decided once the response arrives.
            if (showView.getType() != EventShowView.CAR) {
                mView.showUpdateState();
            }
        }
        // Copied to a final local so the anonymous observer can read it.
        final boolean finalIsEdit = isEdit;
        // Resetting here makes a refresh drop earlier pages, so load-more continues from page 2.
        page = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", 10);
        map.put("type", showView.getSearchAllBean().getType());
        map.put("businessType", showView.getSearchAllBean().getBusinessType());
        map.put("searchId", showView.getSearchAllBean().getSearch_id());
        map.put("saleDate", mView.getChoseDate());
        compositeSubscription.add(HttpMethods.getInStance().getAllTaskByType(map).subscribe(new CustomObserver<TaskListBean>() {
            @Override
            protected void handleData(TaskListBean bean) {
                mView.refreshEnd();
                if (bean != null) {
                    if (bean.getList() != null) {
                        // The response list replaces the shared reference; when the response has
                        // no list, the current list is emptied in place instead.
                        list = bean.getList();
                    } else {
                        list.clear();
                    }
                    // On past days finalIsEdit is false, so the again control stays hidden
                    // whatever the row count.
                    if (finalIsEdit && list.size() == 0) {
                        mView.notShowAgain();
                    } else if (finalIsEdit) {
                        mView.showAgain();
                    }
                    mView.setTaskData(list);
                    // loadEnd is signalled only when the server reports no next page.
                    if (!bean.isHasNextPage()) {
                        //没有下一页
                        mView.loadEnd();
                    }
                }
            }

            @Override
            protected void showError(String errorMessage) {
                // refreshEnd runs on success, error and expired login alike.
                mView.refreshEnd();
                mView.showToast(errorMessage);
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.refreshEnd();
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }

    @Override
    public void loadMoreTaskData() {

        Map<String, Object> map = new HashMap<>();
        // Asks for the next page without changing page yet, so a failed request asks for the same
        // page again next time.
        map.put("page", page + 1);
        map.put("rows", 10);
        map.put("type", showView.getSearchAllBean().getType());
        map.put("businessType", showView.getSearchAllBean().getBusinessType());
        map.put("searchId", showView.getSearchAllBean().getSearch_id());
        map.put("saleDate", mView.getChoseDate());
        compositeSubscription.add(HttpMethods.getInStance().getAllTaskByType(map).subscribe(new CustomObserver<TaskListBean>() {
            @Override
            protected void handleData(TaskListBean bean) {
                if (bean != null) {
                    // The counter moves only after a non-null response has arrived.
                    page++;
                    mView.loadSuccess();
                    if (bean.getList() != null) {
                        // New rows go after the rows already shown, so earlier positions used by
                        // onItemClick stay valid.
                        list.addAll(bean.getList());
                    }
                    mView.setTaskData(list);
                    if (!bean.isHasNextPage()) {
                        //没有下一页
                        mView.loadEnd();
                    }
                }
            }

            @Override
            protected void showError(String errorMessage) {
                mView.showToast(errorMessage);
                mView.loadFail();
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.showToast(message);
                mView.loadFail();
                mView.intentLogin();
            }
        }));
    }

    @Override
    public void getCallPhonePermission(final String phone) {
        // An empty or null number ends here with a toast, before any permission prompt.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("暂无该司机联系方式！");
            return;
        }
        // When the permission is missing, the call continues later in the granted callback, and a
        // denial only shows a toast.
        if (!AndPermission.hasPermissions(mView.getContext(), "android.permission.CALL_PHONE")) {
            AndPermission.with(mView.getContext()).runtime().permission("android.permission.CALL_PHONE")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            mView.haveCallPhonePermission(phone);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            //拒绝
                            mView.showToast("拒绝该权限无法拨打电话，请到设置中开启权限！");
                        }
                    }).start();
        } else {
            mView.haveCallPhonePermission(phone);
        }
    }

    @Override
    public void onItemClick(int pos) {
        // pos must come from the list last passed to setTaskData, since it indexes the presenter's
        // list directly.
        mView.onItemClick(list.get(pos));
    }

    @Override
    public void againAll() {
        EventsearchBean eventsearchBean = new EventsearchBean();
        eventsearchBean.setType(showView.getSearchAllBean().getType());
        eventsearchBean.setBusinessType(showView.getSearchAllBean().getBusinessType());
        eventsearchBean.setSearch_id(showView.getSearchAllBean().getSearch_id());
        eventsearchBean.setSaleDate(mView.getChoseDate());
        // Posted sticky so the screen opened by intentAgainAll still receives the criteria when it
        // subscribes after the post.
        EventBusUtils.postSticky(eventsearchBean);
        mView.intentAgainAll();
    }

    @Override
    public void getDriverStateByDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantUserId", showView.getSearchAllBean().getSearch_id());
        map.put("date", mView.getChoseDate());
        compositeSubscription.add(HttpMethods.getInStance().getDriverStateByDate(map).subscribe(new CustomObserver<DriverState>() {
            @Override
            protected void handleData(DriverState driverState) {
                if (driverState != null) {
                    // workType "1" or "3" shows as work and "2" as rest. Any other value,
                    // including null, shows as leave. dispose() then marks the matching choice.
                    if ("1".equals(driverState.getWorkType()) || "3".equals(driverState.getWorkType())) {
                        mView.setGreenState("班");
                        dispose(0);
                    } else if ("2".equals(driverState.getWorkType())) {
                        mView.setGrayState("休");
                        dispose(1);
                    } else {
                        mView.setRedState("假");
                        dispose(2);
                    }
                    isGetState = true;
                } else {
                    // A null state clears the badge and blocks the state popup until a later fetch
                    // returns a state.
                    mView.setNoState();
                    isGetState = false;
                }


            }

            @Override
            protected void showError(String errorMessage) {
                // On error the badge and isGetState keep their previous values.
                mView.showToast(errorMessage);
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }


    /**
     * 标记选中的状态项并刷新状态列表
     */
    private void dispose(int pos) {
        // Clearing every choice first leaves exactly one selected, e.g. dispose(1) marks only
        // rest.
        for (ChoseStringBean bean : choseStringBeans) {
            bean.setChoose(false);
        }
        choseStringBeans.get(pos).setChoose(true);
        mView.setRvState(choseStringBeans);
    }


    @Override
    public void onShowState() {
        // Stays blocked until the state fetch has succeeded at least once with a non-null result.
        if (isGetState) {
            mView.showPup();
        } else {
            mView.showToast("未获取到司机状态！");
        }
    }

    @Override
    public void updateState(String reStateId, String startTime, String endTime) {
        // "1" and "2" go to the duty-or-rest endpoint with only the date. Any other value sends a
        // one-day range with date and endDate both set to the chosen day, plus startTime and
        // endTime.
        if (reStateId.equals("1") || reStateId.equals("2")) {
            updateDriverState(reStateId);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantUserId", showView.getSearchAllBean().getSearch_id());
            map.put("workType", reStateId);
            map.put("date", mView.getChoseDate());
            map.put("endDate", mView.getChoseDate());
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            // The update endpoint takes a list of entries, and here it is given a single entry.
            List<Map> maps = new ArrayList<>();
            maps.add(map);
            compositeSubscription.add(HttpMethods.getInStance().updateDriverState(maps).subscribe(new CustomObserver<String>() {
                @Override
                protected void handleData(String s) {
                    handleUpdateSuccess(s);
                }

                protected void handleUpdateSuccess(String s) {
                    mView.showToast("修改成功");
                    mView.hideSubmit();
                    // Unlike updateDriverState, this path also posts EventRefreshBean before
                    // fetching the state again.
                    EventBusUtils.post(new EventRefreshBean());
                    // Fetching again updates the badge and the marked choice from the server.
                    getDriverStateByDate();
                }

                @Override
                protected void showError(String errorMessage) {
                    mView.showToast(errorMessage);
                }

                @Override
                protected void handleLoginExpired(String message) {
                    mView.showToast(message);
                    mView.intentLogin();
                }
            }));
        }
    }

    /**
     * Sends only workType and the chosen date; on success it hides the submit control and fetches
     * the state again, without posting EventRefreshBean.
     */
    private void updateDriverState(String state) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantUserId", showView.getSearchAllBean().getSearch_id());
        map.put("workType", state);
        map.put("date", mView.getChoseDate());
        compositeSubscription.add(HttpMethods.getInStance().dutyOrRest(map).subscribe(new CustomObserver<String>() {
            @Override
            protected void handleData(String s) {
                handleUpdateSuccess(s);
            }

            protected void handleUpdateSuccess(String s) {
                mView.showToast("修改成功");
                mView.hideSubmit();
                getDriverStateByDate();
            }

            @Override
            protected void showError(String errorMessage) {
                mView.showToast(errorMessage);
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }

    @Override
    public void onStateItemClick(int pos) {
        // Tapping the state that is already marked does nothing and leaves the popup open.
        if (choseStringBeans.get(pos).isChoose()) {
            //选中状态不做操作
            return;
        } else {
            // Positions follow the choseStringBeans order: 0 and 1 open showSubDialog with "1" and
            // "2", and 2 opens showVacateDialog.
            if (pos == 0) {
                mView.showSubDialog("1");
            } else if (pos == 1) {
                mView.showSubDialog("2");
            } else if (pos == 2) {
                mView.showVacateDialog("2");
            }
            // The popup is dismissed only after a dialog has been asked for.
            mView.pupDismiss();
        }
    }

    @Override
    public void getDriverStateByMonth(String date, final String yearMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("tenantUserId", showView.getSearchAllBean().getSearch_id());
        map.put("date", date);
        compositeSubscription.add(HttpMethods.getInStance().getDriverStateByMonth(map).subscribe(new CustomObserver<DriverStateListBean>() {
            @Override
            protected void handleData(DriverStateListBean bean) {
                // bean.getList() is passed through as it is, and yearMonth is only echoed back to
                // the view.
                if (bean != null) {
                    mView.setRvCalendarData(bean.getList(), yearMonth);
                }else {
                    // A null response shows a toast and leaves the calendar as it was.
                    mView.showToast("数据异常");
                }
            }

            @Override
            protected void showError(String errorMessage) {
                mView.showToast(errorMessage);
            }

            @Override
            protected void handleLoginExpired(String message) {
                mView.showToast(message);
                mView.intentLogin();
            }
        }));
    }
}

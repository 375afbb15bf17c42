/*
 * Fetches the route types for a given date and lets the user pick one in a ChoseTaskTypeDialog.
 * The pick is reported through onDataListener. showDialog(String) starts the request, and a
 * non-empty result opens the dialog through the private showDialog(List). Errors and expired
 * logins show toasts, and an expired login also asks the listener to go to login. The dialog is
 * built once and reused, and each showing passes the last chosen id to setChose. onDestory
 * dismisses the dialog and cancels pending requests.
 */
package com.tellalin.saas.dispatch.manage;

import android.content.Context;

import com.yz.data.bean.RouteTypeBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.dialog.ChoseTaskTypeDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class ChoseTaskTypeManage {
    private Context mContext;
    /**
     * Holds every request started by showDialog(String) so that onDestory can cancel them
     * together.
     */
    private CompositeSubscription compositeSubscription;
    private onDataListener dataListener;
    private ChoseTaskTypeDialog taskTypeDialog;


    public ChoseTaskTypeManage(Context mContext, onDataListener dataListener) {
        this.mContext = mContext;
        this.compositeSubscription = new CompositeSubscription();
        this.dataListener = dataListener;
    }

    public void showDialog(String date) {
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        compositeSubscription.add(HttpMethods.getInStance().getRouteTypeList(map)
                .subscribe(new CustomObserver<List<RouteTypeBean>>() {
                    @Override
                    protected void handleData(List<RouteTypeBean> routeTypeBeans) {
                        // A null list and an empty list both end in a toast, so the dialog never
                        // opens with nothing to choose.
                        if (null != routeTypeBeans && routeTypeBeans.size() > 0) {
                            showDialog(routeTypeBeans);
                        } else {
                            ToastHelper.showLongToast("暂无任务类型选择");
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        ToastHelper.showLongToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        ToastHelper.showLongToast(msg);
                        if (dataListener != null) {
                            dataListener.intentLogin();
                        }
                    }
                }));
    }

    /**
     * Last route type id confirmed in the dialog. It is null until the first confirm and is kept
     * across reopenings of the same dialog.
     */
    private String choseRouteTypeId;

    private void showDialog(List<RouteTypeBean> data) {
        // The dialog and its confirm listener are created only on the first call. Later calls only
        // refresh its data and chosen id.
        if (taskTypeDialog == null) {
            taskTypeDialog = new ChoseTaskTypeDialog(mContext)
                    .setOnViewClickListener(new ChoseTaskTypeDialog.onViewClick() {
                        @Override
                        public void onConfirm(String lineType) {
                            // The id is stored before the listener is notified, so the next
                            // showing passes it to setChose.
                            choseRouteTypeId = lineType;
                            dataListener.choseData(choseRouteTypeId);
                            if (taskTypeDialog.isShowing()) {
                                taskTypeDialog.dismiss();
                            }
                        }
                    });
        }
        // The list and the saved choice are applied on every showing, so a reopened dialog shows
        // the newest fetch.
        taskTypeDialog.setData(data).setChose(choseRouteTypeId).show();

    }

    public interface onDataListener {
        void choseData(String lineType);

        void intentLogin();
    }

    public void onDestory() {
        if (taskTypeDialog != null && taskTypeDialog.isShowing()) {
            taskTypeDialog.dismiss();
        }
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions()) {
            // After unsubscribe, a CompositeSubscription cancels anything added to it at once. A
            // showDialog(String) call made after onDestory therefore delivers no result.
            compositeSubscription.unsubscribe();
        }
    }
}

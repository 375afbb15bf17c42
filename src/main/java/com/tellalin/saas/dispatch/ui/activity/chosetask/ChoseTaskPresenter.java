/*
 * Loads route types over HTTP, filtered by the view's search term and the stored date, and marks
 * one row as selected. It then loads the route names for that type. Each response replaces the
 * held list and is pushed to the view along with a scroll position. The selection starts from
 * getChoseTaskName when that is called before data arrives, and rows are matched to it by id.
 * Tapping a name posts EventChoseNameBean with the type and name, then closes the screen.
 * Subscriptions are collected in compositeSubscription.
 */
package com.tellalin.saas.dispatch.ui.activity.chosetask;

import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskRouteNameBean;
import com.yz.data.bean.event.EventChoseNameBean;
import com.yz.data.bean.event.EventChoseTaskBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseTaskPresenter extends BasePresenter<ChoseTaskContract.View> implements ChoseTaskContract.Presenter {

    /**
     * Replaced by each non-empty server response; the click handlers index these lists by row
     * position.
     */
    private List<RouteTypeBean> routeTypeBeans = new ArrayList<>();
    private List<TaskRouteNameBean> routeNameBeans = new ArrayList<>();

    /**
     * Current selections; getTaskNameData reads routeTypeBean's id, so it needs a type to be set
     * first.
     */
    private RouteTypeBean routeTypeBean;
    private TaskRouteNameBean routeNameBean;

    /**
     * Scroll targets that change only when a previous selection is matched or a row is clicked;
     * otherwise they keep their earlier value.
     */
    private int choseTypePosition = 0;
    private int choseNamePosition = 0;

    private String time;

    ChoseTaskPresenter(ChoseTaskContract.View view) {
        super(view);
    }

    @Override
    public void getTime(String time) {
        this.time = time;
    }

    @Override
    public void getRvTaskTypeData() {
        Map<String, Object> map = new HashMap<>();
        map.put("routeTypeName", mView.getRouteTypeName());
        map.put("date", time);
        compositeSubscription.add(HttpMethods.getInStance()
                .getRouteTypeList(map)
                .subscribe(new CustomObserver<List<RouteTypeBean>>() {
                    @Override
                    protected void handleData(List<RouteTypeBean> data) {
                        // A null or empty response clears the list and skips the name request.
                        if (data!= null && data.size()>0){
                            routeTypeBeans = data;

                            // Marks the row whose id equals the earlier choice; if no id matches,
                            // routeTypeBean keeps the earlier object and no row is marked.
                            if (routeTypeBean != null){
                                for (int i = 0 ; i < routeTypeBeans.size() ; i++){
                                    if (routeTypeBeans.get(i).getId().equals(routeTypeBean.getId())){
                                        routeTypeBeans.get(i).setChose(true);
                                        routeTypeBean = routeTypeBeans.get(i);

                                        choseTypePosition = i;
                                    }
                                }
                            }else {
                                // With no earlier choice, the first row is selected by default.
                                routeTypeBeans.get(0).setChose(true);
                                routeTypeBean = routeTypeBeans.get(0);
                            }

                            getTaskNameData();
                        }else {
                            routeTypeBeans.clear();
                        }
                        mView.setRvTaskType(routeTypeBeans,choseTypePosition);
                    }

                    @Override
                    protected void showError(String message) {
                        mView.showToast(message);
                    }

                    @Override
                    protected void handleLoginExpired(String message) {
                        mView.showToast(message);
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void getTaskNameData() {
        Map<String, Object> map = new HashMap<>();
        map.put("routeTypeId", routeTypeBean.getId());
        // Captures the type this request is for: if the user taps type A, then type B, and A's
        // reply arrives last, requestedType is A while routeTypeBean is B, so that reply is
        // dropped by the reference check below.
        final RouteTypeBean requestedType = routeTypeBean;

        compositeSubscription.add(HttpMethods.getInStance()
                .getRouteNameList(map)
                .subscribe(new CustomObserver<List<TaskRouteNameBean>>() {
                    @Override
                    protected void handleData(List<TaskRouteNameBean> data) {
                        if (requestedType != routeTypeBean) {
                            return;
                        }
                        if (data!= null && data.size()>0){
                            routeNameBeans = data;

                            // Unlike types, no name is selected by default when there is no
                            // earlier choice.
                            if (routeNameBean != null){
                                for (int i = 0 ; i < routeNameBeans.size() ; i++){
                                    if (routeNameBeans.get(i).getRouteId().equals(routeNameBean.getRouteId())){
                                        routeNameBeans.get(i).setChose(true);
                                        routeNameBean = routeNameBeans.get(i);

                                        choseNamePosition = i;
                                    }
                                }
                            }
                        }else {
                            routeNameBeans.clear();
                        }

                        mView.setRvTaskName(routeNameBeans, choseNamePosition);
                    }

                    @Override
                    protected void showError(String message) {
                        mView.showToast(message);
                    }

                    @Override
                    protected void handleLoginExpired(String message) {
                        mView.showToast(message);
                        mView.intentLogin();
                    }
                }));

    }

    @Override
    public void onItemTypeClick(int position) {
        // Resets every flag so only the tapped type is marked, then reloads names for it.
        for (RouteTypeBean bean : routeTypeBeans){
            bean.setChose(false);
        }
        routeTypeBeans.get(position).setChose(true);

        routeTypeBean = routeTypeBeans.get(position);

        mView.setRvTaskType(routeTypeBeans, position);
        getTaskNameData();
    }

    @Override
    public void onItemNameClick(int position) {
        for (TaskRouteNameBean bean : routeNameBeans){
            bean.setChose(false);
        }
        routeNameBeans.get(position).setChose(true);

        routeNameBean = routeNameBeans.get(position);

        mView.setRvTaskName(routeNameBeans, position);


        // The type and name pair is posted before the screen closes.
        EventBusUtils.post(new EventChoseNameBean(routeTypeBean, routeNameBean));
        mView.onFinsh();

    }

    @Override
    public void getChoseTaskName(EventChoseTaskBean eventChoseTaskBean) {
        // Seeds the earlier selection so later responses can mark the matching rows by id.
        this.routeTypeBean = eventChoseTaskBean.getRouteTypeBean();
        this.routeNameBean = eventChoseTaskBean.getRouteNameBean();
    }
}

/*
 * Fetches the route types of the view's date and hands them to the view with the remembered tab
 * index. Tab selections update that index, and each reload reuses it, so after a date change the
 * same tab position is selected again, limited by the fragment to the number of tabs.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.after;

import com.yz.data.bean.RouteTypeBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterPresenter extends BasePresenter<AfterContract.View> implements AfterContract.Presenter {
    /**
     * Last tab index reported by the view; it starts at 0 and is not reset when the date changes.
     */
    private int selPosition = 0;

    AfterPresenter(AfterContract.View view) {
        super(view);
    }


    @Override
    public void getTaskType() {
        Map<String, Object> map = new HashMap<>();
        map.put("date", mView.getChoseDate());
        compositeSubscription.add(HttpMethods.getInStance().getRouteType(map).subscribe(
                new CustomObserver<List<RouteTypeBean>>() {
                    @Override
                    protected void handleData(List<RouteTypeBean> routeTypeBeans) {
                        // A null or empty result is passed to the view as an empty list, so the
                        // tabs of the previous date are cleared.
                        if (routeTypeBeans != null && routeTypeBeans.size() > 0) {
                            // The remembered index may exceed this list's size; the view clamps
                            // it.
                            mView.setTaskType(routeTypeBeans, selPosition);
                        } else {
                            mView.setTaskType(new ArrayList<RouteTypeBean>(), 0);
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        // On error the previous tabs stay and only a toast is shown.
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
    public void setPosition(int position) {
        selPosition = position;
    }

}

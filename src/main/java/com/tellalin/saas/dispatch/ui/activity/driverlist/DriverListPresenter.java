/*
 * Fetches the drivers of one label ten rows per page and hands them to the view. getData loads
 * page one and keeps its list, loadData appends the next page to that same list, and page records
 * the last page received so a failed load is retried with the same number. loadData and
 * onItemClick depend on getData having filled driverBeanList. onItemClick turns a row into a
 * sticky EventShowView for the driver screen.
 */
package com.tellalin.saas.dispatch.ui.activity.driverlist;

import com.yz.data.bean.DriverBean;
import com.yz.data.bean.DriverData;
import com.yz.data.bean.LabelBean;
import com.yz.data.bean.SearchAllBean;
import com.yz.data.bean.event.EventShowView;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverListPresenter extends BasePresenter<DriverListContract.View> implements DriverListContract.Presenter {

    private LabelBean labelBean;
    /**
     * Last page received; starts at 1 to match the first page getData asks for.
     */
    private int page=1;
    /**
     * Null until the first page arrives; also read by onItemClick.
     */
    private List<DriverBean> driverBeanList;

    DriverListPresenter(DriverListContract.View view){
        super(view);
    }

    @Override
    public void setLabelData(LabelBean labelBean) {
        this.labelBean = labelBean;
    }

    @Override
    public void getData() {
        Map<String,Object> map = new HashMap<>();
        // Always asks for the first page, so reloading, for example on a new label, starts over;
        // page is reset only once that page arrives.
        map.put("page",1);
        map.put("rows",10);
        map.put("labelId",labelBean.getId());
        compositeSubscription.add(HttpMethods.getInStance().getDriverListByLabelId(map)
            .subscribe(new CustomObserver<DriverData>() {
                @Override
                protected void handleData(DriverData driverData) {
                        page = 1;
                        // Keeping the server's list lets loadData append to it and onItemClick
                        // index into it.
                        mView.setDriverList(driverBeanList = driverData.getList());
                        if (driverData.isLastPage()){
                            mView.isLastPage();
                        }
                }

                @Override
                protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                }

                @Override
                protected void handleLoginExpired(String errorMsg) {
                    mView.showToast(errorMsg);
                    mView.intentLogin();
                }
            })
        );
    }


    @Override
    public void loadData() {
        Map<String,Object> map = new HashMap<>();
        // Asks for the page after the last one received, e.g. page 3 after two pages; page only
        // grows on success, so a failed request asks for 3 again.
        map.put("page",page+1);
        map.put("rows",10);
        map.put("labelId",labelBean.getId());
        compositeSubscription.add(HttpMethods.getInStance().getDriverListByLabelId(map)
                .subscribe(new CustomObserver<DriverData>() {
                    @Override
                    protected void handleData(DriverData driverData) {
                        page ++;
                        // Ends the footer's loading state before the new rows are shown.
                        mView.loadSuccess();
                        driverBeanList.addAll(driverData.getList());
                        mView.setDriverList(driverBeanList);
                        if (driverData.isLastPage()){
                            mView.isLastPage();
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.loadError();
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.loadError();
                        mView.showToast(errorMsg);
                        mView.intentLogin();
                    }
                })
        );
    }

    @Override
    public void onItemClick(int position) {
        // Ignores taps before any data has arrived or past the end of the list.
        if (driverBeanList ==null || position>=driverBeanList.size()){
            return;
        }
        SearchAllBean bean = new SearchAllBean();
        // The bean carries type "3" with the driver's id, name, and label names as remarks.
        bean.setType("3");
        bean.setSearch_id(driverBeanList.get(position).getId());
        bean.setName(driverBeanList.get(position).getName());
        bean.setRemarks(driverBeanList.get(position).getLabelNames());
        // Posted sticky before the screen opens, so the receiver still gets it when it registers
        // later.
        EventBusUtils.postSticky(new EventShowView(EventShowView.DRIVER,bean));
        mView.intentDriverTask();
    }
}

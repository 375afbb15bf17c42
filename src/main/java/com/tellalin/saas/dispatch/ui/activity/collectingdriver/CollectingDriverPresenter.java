/*
 * Keeps the full driver list and derives every list the view shows from it. setRvDriver adds
 * incoming entries that have a driver id, and getData either shows that whole list or builds a
 * fresh filtered list from the view's search text.
 */
package com.tellalin.saas.dispatch.ui.activity.collectingdriver;

import android.text.TextUtils;

import com.yz.data.bean.DriverCarBean;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CollectingDriverPresenter extends BasePresenter<CollectingDriverContract.View> implements CollectingDriverContract.Presenter{


    /**
     * The full list that is only ever added to here; filtered results always go into new lists, so
     * searching never shrinks it.
     */
    private List<DriverCarBean> driverCarBeanList = new ArrayList<>();

    CollectingDriverPresenter(CollectingDriverContract.View view) {
        super(view);
    }

    @Override
    public void setRvDriver(List<DriverCarBean> rvList) {
        // Entries are appended without clearing first, so receiving the same list twice shows each
        // driver twice.
        for (DriverCarBean driverCarBean : rvList) {
            if(!TextUtils.isEmpty(driverCarBean.getDriverId())){
                driverCarBeanList.add(driverCarBean);
            }
        }
        mView.setRvDriver(driverCarBeanList);
    }

    @Override
    public void getData() {
        // An empty or null search text shows the whole stored list rather than filtering it.
        if(TextUtils.isEmpty(mView.getDriverName())){
            mView.setRvDriver(driverCarBeanList);
            return;
        }
        List<DriverCarBean> rvList = new ArrayList<>();
        for (DriverCarBean driverCarBean : driverCarBeanList) {
            if(!TextUtils.isEmpty(driverCarBean.getDriverId())){
              // This is a case-sensitive substring test: searching "Li" keeps "Li Ming" but drops
              // "li ming".
              if(driverCarBean.getDriverName().contains(mView.getDriverName())){
                  rvList.add(driverCarBean);
              }
            }
        }
        mView.setRvDriver(rvList);
    }

    @Override
    public void onItemClick(int position) {

    }

}

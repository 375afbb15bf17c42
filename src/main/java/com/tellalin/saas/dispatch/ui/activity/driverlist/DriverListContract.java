/*
 * View callbacks report list data and load-more outcomes; setLabelData must come before getData or
 * loadData, since both read the label's id.
 */
package com.tellalin.saas.dispatch.ui.activity.driverlist;

import com.yz.data.bean.DriverBean;
import com.yz.data.bean.LabelBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface DriverListContract {
    interface View extends BaseView{
        void setDriverList(List<DriverBean> driverBeanList);
        void loadError();
        void loadSuccess();
        void isLastPage();
        void intentDriverTask();
    }

    interface Presenter{
        void getData();
        void loadData();
        void onItemClick(int position);
        void setLabelData(LabelBean labelBean);
    }
}

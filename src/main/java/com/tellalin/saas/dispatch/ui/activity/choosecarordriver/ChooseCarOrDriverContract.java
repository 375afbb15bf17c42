/*
 * Pairs the presenter and view interfaces for the car-or-driver chooser. The click methods take a
 * flag that says whether the position is in the recommended list or in the search list, which is
 * how the activity's two list listeners call them.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecarordriver;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.ChooseView;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface ChooseCarOrDriverContract {
    interface Presenter{
        /**
         * Called before getData, so the presenter knows which mode to load for.
         */
        void getViewType(ChooseView viewType);
        void getData();
        void carItemClick(boolean isReCommend, int position);//选车结果
        void driverItemClick(boolean isReCommend, int position);//选司结果
    }

    interface View extends BaseView{
        /**
         * Must run before the car data setters, since it creates the adapters they fill.
         */
        void setCarView();
        //显示车辆搜索出来的数据
        void setCarData(List<CarInfoBean> arrayList);
        //显示推荐车辆的数据
        void setRecommendedCarData(List<CarInfoBean> arrayList);
        /**
         * Must run before the driver data setters, since it creates the adapters they fill.
         */
        void setDriverView();
        //显示司机搜索出来的数据
        void setDriverData(List<DriverInfoBean> arrayList);
        //显示推荐司机的数据
        void setRecommendedDriverData(List<DriverInfoBean> arrayList);
        String getEtConditions();//获取输入框的数据
        void onBack();
    }
}

/*
 * Pairs the driver selection screen's view and presenter. The view supplies the search text, shows
 * a driver list and scrolls to a position. The presenter loads drivers, handles letter jumps and
 * toggles a driver's selection.
 */
package com.tellalin.saas.dispatch.ui.activity.choosedriver;

import com.yz.data.bean.DriverInfoBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface ChooseDriverContract {
    interface View extends BaseView {
        String getEtConditions();

        void setDriverData(List<DriverInfoBean> driverData);

        void showRvPosition(int position);
    }

    interface Presenter{
        /**
         * 获取司机信息
         */
        void getDriver();

        /**
         * 字母点击事件
         * @param letter
         */
        void letterOnClick(String letter);

        /**
         * 选中司机
         * @param position
         */
        void onItemDriverClick(int position);
    }
}

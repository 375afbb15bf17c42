/*
 * Defines the contract between the driver picker screen and its presenter: the view supplies the
 * search text, shows lists and closes itself, and the presenter receives the full list, filters it
 * and handles clicks.
 */
package com.tellalin.saas.dispatch.ui.activity.collectingdriver;

import com.yz.data.bean.DriverCarBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface CollectingDriverContract {
    interface View extends BaseView{

        /**
         * 获取输入的司机名称
         */
        String getDriverName();

        /**
         * 设置列表
         */
        void setRvDriver(List<DriverCarBean> rvList);

        /**
         * The activity calls this right after posting the tapped driver, to close the picker.
         */
        void onFinish();
    }

    interface Presenter{

        void setRvDriver(List<DriverCarBean> rvList);

        /**
         * 获取数据
         */
        void getData();

        void onItemClick(int position);

    }
}

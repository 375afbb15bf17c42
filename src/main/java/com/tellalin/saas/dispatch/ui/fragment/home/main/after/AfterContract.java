/*
 * Pairs the route-type tab screen with its presenter: the presenter loads route types for the
 * view's date and remembers the selected tab, and the view supplies the date and builds tabs from
 * the result.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.after;

import com.yz.data.bean.RouteTypeBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface AfterContract {


    interface Presenter {
        /**
         * 签后班次类型
         */
        void getTaskType();

        void setPosition(int position);
    }

    interface View extends BaseView {


        String getChoseDate();

        void setTaskType(List<RouteTypeBean> beans,int selPosition);

    }
}

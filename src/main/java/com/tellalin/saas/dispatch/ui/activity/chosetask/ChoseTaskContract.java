/*
 * Defines the route selection contract: the presenter pushes type and name lists with a row to
 * scroll to, and the view supplies the search term and closes itself.
 */
package com.tellalin.saas.dispatch.ui.activity.chosetask;

import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskRouteNameBean;
import com.yz.data.bean.event.EventChoseTaskBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface ChoseTaskContract {

    interface View extends BaseView {
        void setRvTaskType(List<RouteTypeBean> objects, int chosePosition);
        void setRvTaskName(List<TaskRouteNameBean> objects, int chosePosition);
        void onFinsh();
        /**
         * Used as the routeTypeName request parameter; may be null before any search.
         */
        String getRouteTypeName();
    }

    interface Presenter {
        void getRvTaskTypeData();
        void getTaskNameData();
        void onItemTypeClick(int position);
        void onItemNameClick(int position);
        void getChoseTaskName(EventChoseTaskBean eventChoseTaskBean);
        /**
         * Stores a date string that is sent with later route type requests.
         */
        void getTime(String time);

    }
}

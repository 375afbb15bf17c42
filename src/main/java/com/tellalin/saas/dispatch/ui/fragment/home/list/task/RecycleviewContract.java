/*
 * Defines the calls between the task list screen and its presenter. The presenter reads the
 * status, date and route-type filters from the view and loads pages. It reports tasks, totals,
 * load outcomes, item taps and call-permission results back to the view.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.list.task;

import com.yz.data.bean.TaskBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface RecycleviewContract {

    interface View extends BaseView {
        String getScheduledStatus();

        String getChoseDate();

        void setTaskData(List<TaskBean> data);

        void notNextPage();

        void loadSuccess();

        void loadFil();

        void setTotal(Integer total);

        void onItemClick(TaskBean taskBean);

        void haveCallPhonePermission(String driver);

        String getRouteTypeIds();
    }

    interface Presenter {
        void getListTask();

        void loadMoreTask();

        void onItemClick(int position);

        void getCallPhonePermission(String phone);

    }
}

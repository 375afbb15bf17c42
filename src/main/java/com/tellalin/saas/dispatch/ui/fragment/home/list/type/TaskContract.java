/*
 * Declares the contract between a task-by-type screen and its presenter. View supplies the chosen
 * date, route and business-type filters, and receives grouped task data with a total, flat task
 * lists, paging outcomes and call-permission results. Presenter declares the loading, paging,
 * click and phone-call requests that drive it.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.list.type;

import com.yz.data.bean.TaskBean;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.yz.data.bean.event.EventLineList;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface TaskContract {
    interface View extends BaseView {

        /**
         *  设置其他数据
         * @param list
         */
        void setTaskData(List<TaskDataByTaskTypeBean> list,Integer total);
        void setTaskListData(List<TaskBean> list);

        /**
         * 没有下一页
         */
        void notNextPage();

        /**
         * 获取日期
         *
         * @return
         */
        String getChoseDate();

        /**
         * 获取线路名称
         *
         * @return
         */
        String getRouteTypeName();

        /**
         * 获取业务类型ids
         *
         * @return
         */
        String getBusinessType();
        /**
         * 获取路线ids
         *
         * @return
         */
        String getRouteTypeId();

        void onItemChildClick(TaskBean bean);

        /**
         * 选择司机权限，可以打电话了
         */
        void haveCallPhonePermission(String mobile);

        void loadSuccess();
        void loadFil();
        void intentMoreLine();
    }

    interface Presenter {
        /**
         * 获取  任务列表
         */
        void getTaskData();
        void getTaskList();
        void loadTaskList();
        /**
         * Route selection arrives either as a list position or as an EventLineList event object.
         */
        void routeItemClick(int position);
        void routeItemClickLine(EventLineList position);
        /**
         * The presenter takes a position and resolves it to the TaskBean passed to the View's
         * onItemChildClick.
         */
        void onItemChildClick(int position);
        void getCallPhonePermission(final String mobile);
        void intentMoreLine();
    }
}

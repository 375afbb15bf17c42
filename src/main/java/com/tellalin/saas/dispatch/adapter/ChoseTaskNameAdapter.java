/*
 * Renders a selectable list of route names, one row per TaskRouteNameBean, with a light-gray
 * background for chosen rows and white for the rest.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.TaskRouteNameBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class ChoseTaskNameAdapter extends BaseQuickAdapter<TaskRouteNameBean, BaseViewHolder> {
    public ChoseTaskNameAdapter(@Nullable List<TaskRouteNameBean> data) {
        super(R.layout.item_task_chose, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, TaskRouteNameBean item) {
            bindChoseTaskName(helper,item);

    }
    protected void  bindChoseTaskName(BaseViewHolder helper, TaskRouteNameBean item) {

        // Colors come from the inherited mContext, as this class keeps no context of its own.
        // setGone with false hides the iv_type icon, so only the name shows.
        helper.setBackgroundColor(R.id.cl_item,item.isChose()? mContext.getResources().getColor(R.color.gray_ec):mContext.getResources().getColor(R.color.white))
                .setText(R.id.tv_task_name,item.getRouteName())//路线名字
                .setTextColor(R.id.tv_task_name, mContext.getResources().getColor(R.color.black_77))
                .setGone(R.id.iv_type,false);



    }
}

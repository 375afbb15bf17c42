/*
 * Renders a selectable list of route types: each row shows the type name in gray, with a
 * light-gray background when the item is marked chosen and white otherwise, and the iv_type icon
 * hidden.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.RouteTypeBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class ChoseTaskAdapter extends BaseQuickAdapter<RouteTypeBean, BaseViewHolder> {
    public ChoseTaskAdapter(Context context,@Nullable List<RouteTypeBean> data) {
        super(R.layout.item_task_chose, data);
        mContext=context;
    }

    /**
     * Context passed in by the constructor; its resources supply the background and text colors.
     */
    private Context mContext;

    @Override
    protected void convert(BaseViewHolder helper, RouteTypeBean item) {
            bindChoseTask(helper,item);

    }
    protected void bindChoseTask(BaseViewHolder helper, RouteTypeBean item) {
        helper.setBackgroundColor(R.id.cl_item,item.isChose()? mContext.getResources().getColor(R.color.gray_ec):mContext.getResources().getColor(R.color.white))
                .setText(R.id.tv_task_name,item.getRouteTypeName())//路线类型名字
                .setTextColor(R.id.tv_task_name, mContext.getResources().getColor(R.color.gray_8e))
                .setGone(R.id.iv_type,false);
        // The unclassified type gets a suffix. Business type "2" appends the temporary-task label,
        // and any other value, null included, appends the fixed-task label, replacing the name set
        // above.
        if("不分类".equals(item.getRouteTypeName())){
            helper.setText(R.id.tv_task_name,item.getRouteTypeName()+("2".equals(item.getBusinessType())?"(临时任务)":"(固定任务)"));
        }


    }
}

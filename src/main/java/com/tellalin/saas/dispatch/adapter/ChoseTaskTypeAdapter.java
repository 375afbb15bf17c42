/*
 * Renders route types as rows with a selection icon and a name, and labels the unclassified type
 * by its business type.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.RouteTypeBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class ChoseTaskTypeAdapter extends BaseQuickAdapter<RouteTypeBean, BaseViewHolder> {
    public ChoseTaskTypeAdapter(@Nullable List<RouteTypeBean> data) {
        super(R.layout.item_task_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteTypeBean item) {
            bindChoseTaskType(helper,item);

    }

    protected void bindChoseTaskType(BaseViewHolder helper, RouteTypeBean item) {
        // The icon follows isChose: true shows icon_route_not_chose and false shows
        // icon_route_chose.
        helper.setImageResource(R.id.iv_chose,item.isChose()?R.mipmap.icon_route_not_chose:R.mipmap.icon_route_chose);//是否选中
        // Only the unclassified type gets a suffix. "1" adds the fixed-task label, "2" adds the
        // temporary-task label, and any other business type shows the bare name.
        if(!"不分类".equals(item.getRouteTypeName())){
            helper.setText(R.id.tv_route_name,item.getRouteTypeName());//线路类型名字
        }else if("1".equals(item.getBusinessType())){
            helper.setText(R.id.tv_route_name,item.getRouteTypeName()+"(固定任务)");
        }else if("2".equals(item.getBusinessType())){
            helper.setText(R.id.tv_route_name,item.getRouteTypeName()+"(临时任务)");
        }else{
            helper.setText(R.id.tv_route_name,item.getRouteTypeName());
        }


    }
}

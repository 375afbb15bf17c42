/*
 * Lists route types for selection in the shared search row layout, putting each type's name beside
 * a fixed task icon.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.RouteTypeBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 *  选择线路类型时的adapter
 */
public class ChooseTypeAdapter extends BaseQuickAdapter<RouteTypeBean, BaseViewHolder> {

    public ChooseTypeAdapter(@Nullable List<RouteTypeBean> data) {
        super(R.layout.item_search_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteTypeBean item) {
        bindRouteTypeItem(helper, item);

    }

    protected void bindRouteTypeItem(BaseViewHolder helper, RouteTypeBean item) {
        // Only the type name varies per row. The icon is the same for all rows, unlike the contact
        // and taker pickers, which use the driver icon.
        helper.setText(R.id.tv_name, item.getRouteTypeName())
               .setImageResource(R.id.iv_type, R.mipmap.icon_task);
    }

}

/*
 * Binds each station to a row showing its name. It registers the name and the delete icon as child
 * click targets, so taps on either reach the host's item-child click listener, which can tell a
 * select from a delete by the view id.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.StationItem;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 站点列表的adapter，可点击站点或删除
 */

public class AddStationAdapter extends BaseQuickAdapter<StationItem, BaseViewHolder> {

    public AddStationAdapter(@Nullable List<StationItem> data) {
        super(R.layout.item_add_station, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationItem item) {
        bindStationItem(helper, item);
    }

    protected void bindStationItem(BaseViewHolder helper, StationItem item) {
        helper.setText(R.id.tv_station, item.getStationName())
                .addOnClickListener(R.id.iv_del)
                .addOnClickListener(R.id.tv_station);
    }
}

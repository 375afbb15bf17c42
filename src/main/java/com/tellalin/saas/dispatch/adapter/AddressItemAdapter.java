/*
 * Renders station choices as rows with a name and a display address. The row of a chosen station
 * is highlighted and exposes a submit button, whose taps reach the host through the item-child
 * click listener.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.StationItem;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 选择站点时 item的数据展示
 */
public class AddressItemAdapter extends BaseQuickAdapter<StationItem, BaseViewHolder> {

    public AddressItemAdapter(@Nullable List<StationItem> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationItem item) {
        bindAddressItem(helper, item);
    }

    protected void bindAddressItem(BaseViewHolder helper, StationItem item) {
        // setGone shows the submit button only when the item is chosen, and a chosen row gets the
        // gray background instead of white.
        helper.setText(R.id.tv_name, item.getStationName())
                .setText(R.id.tv_address, item.getShowName())
                .setGone(R.id.tv_submit, item.isChoose())
                .setBackgroundColor(R.id.rl_item, item.isChoose() ? mContext.getResources().getColor(R.color.gray_f5) : mContext.getResources().getColor(R.color.white))
                .addOnClickListener(R.id.tv_submit);

    }

}

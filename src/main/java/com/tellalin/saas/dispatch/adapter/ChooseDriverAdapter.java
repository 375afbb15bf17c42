/*
 * Lists drivers by name, with a selection icon per row that switches between the chosen and
 * not-chosen image from the item's choose flag. The host has to change that flag and refresh for
 * the icon to update.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.DriverInfoBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 选择司机界面的adapter
 */

public class ChooseDriverAdapter extends BaseQuickAdapter<DriverInfoBean, BaseViewHolder> {

    public ChooseDriverAdapter(@Nullable List<DriverInfoBean> data) {
        super(R.layout.item_choose_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverInfoBean item) {
        bindDriverItem(helper, item);
    }

    protected void bindDriverItem(BaseViewHolder helper, DriverInfoBean item) {
        // Both states set an image, so a recycled row never keeps a stale icon.
        helper.setText(R.id.tv_driver, item.getName())
                .setImageResource(R.id.iv_state, item.isChoose() ? R.mipmap.icon_chosse : R.mipmap.icon_not_choose);

    }
}

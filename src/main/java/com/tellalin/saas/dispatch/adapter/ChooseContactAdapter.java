/*
 * Shows company contacts for selection, each name beside a fixed driver icon, in the search row
 * layout that the taker and route type pickers also use.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.ComanyContactBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 *  选择联系人时的adapter
 */
public class ChooseContactAdapter extends BaseQuickAdapter<ComanyContactBean, BaseViewHolder> {

    public ChooseContactAdapter(@Nullable List<ComanyContactBean> data) {
        super(R.layout.item_search_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComanyContactBean item) {
        bindContactItem(helper, item);
    }

    protected void bindContactItem(BaseViewHolder helper, ComanyContactBean item) {
        // The name comes from getNam, and the icon is the same for every row whatever the item.
        helper.setText(R.id.tv_name, item.getNam())
               .setImageResource(R.id.iv_type, R.mipmap.icon_driver_title);
    }

}

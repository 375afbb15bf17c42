/*
 * Lists order-taking staff for selection, each row showing the taker's name beside a fixed driver
 * icon, in the search row layout shared with the contact and route type pickers.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.TaskTakerBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 *  选择接单人员时的adapter
 */
public class ChooseTakerAdapter extends BaseQuickAdapter<TaskTakerBean, BaseViewHolder> {

    public ChooseTakerAdapter(@Nullable List<TaskTakerBean> data) {
        super(R.layout.item_search_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTakerBean item) {
        bindTakerItem(helper, item);
    }

    protected void bindTakerItem(BaseViewHolder helper, TaskTakerBean item) {
        // The icon does not depend on the item; only the name varies per row.
        helper.setText(R.id.tv_name, item.getName())
               .setImageResource(R.id.iv_type, R.mipmap.icon_driver_title);
    }

}

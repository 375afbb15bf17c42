/*
 * Lists labels as plain text rows, binding getLabel of each LabelBean into tv_label.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LabelBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public LabelAdapter(@Nullable List<LabelBean> data) {
        super(R.layout.item_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
            bindLabel(helper,item);

    }

    protected void bindLabel(BaseViewHolder helper, LabelBean item) {
        // No selection or click state is bound, so rows differ only by their text.
        helper.setText(R.id.tv_label,item.getLabel());
    }
}

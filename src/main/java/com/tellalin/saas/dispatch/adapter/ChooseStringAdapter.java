/*
 * Shows selectable text options. A chosen option gets a visible check icon and green text, while
 * the others hide the icon and use dark text.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.ChoseStringBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 可选择的数据列表数据适配器
 */

public class ChooseStringAdapter extends BaseQuickAdapter<ChoseStringBean, BaseViewHolder> {

    private Context mContext;

    public ChooseStringAdapter(Context Context, @Nullable List<ChoseStringBean> data) {
        super(R.layout.item_state, data);
        mContext = Context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseStringBean item) {
        bindChoseStringItem(helper,item);
    }

    protected void bindChoseStringItem(BaseViewHolder helper, ChoseStringBean item) {
        // Icon visibility and text color are set in both states on every bind, so a recycled row
        // never keeps the look of its previous option. The colors come from the context given to
        // the constructor.
        helper.setText(R.id.tv_name,item.getName())
                .setGone(R.id.iv_state,item.isChoose())
                .setTextColor(R.id.tv_name,item.isChoose() ? mContext.getResources().getColor(R.color.green_488): mContext.getResources().getColor(R.color.black_26));
    }
}

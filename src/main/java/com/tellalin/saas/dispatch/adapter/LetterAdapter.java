/*
 * Renders index letters and highlights the chosen one.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LetterBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class LetterAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {

    public LetterAdapter( @Nullable List<LetterBean> data) {
        super(R.layout.item_letter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LetterBean item) {
            bindLetter(helper,item);

    }

    protected void bindLetter(BaseViewHolder helper, LetterBean item) {

        // A chosen letter gets white text on the round green background. Others get black_33 text
        // on a transparent background, so reused rows lose an earlier highlight. Colors use the
        // inherited mContext.
        helper.setText(R.id.tv_letter,item.getLetter())
                .setTextColor(R.id.tv_letter,item.isChoose()?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.black_33))
                .setBackgroundRes(R.id.tv_letter,item.isChoose()?R.drawable.bg_green_889_round:R.color.transparent);

    }
}

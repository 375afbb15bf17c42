/*
 * Shows the already chosen regions as a vertical path. Each row's connector lines and dot come
 * from its first and last flags, so lines link neighboring rows without running past the ends.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.StringBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 选择城市页面->已选省市区的adapter
 */

public class ChooseCityTopAdapter extends BaseQuickAdapter<StringBean, BaseViewHolder> {

    public ChooseCityTopAdapter(@Nullable List<StringBean> data) {
        super(R.layout.item_choose_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringBean item) {
        bindCityTopItem(helper, item);
    }

    protected void bindCityTopItem(BaseViewHolder helper, StringBean item) {
        // The first row hides its upper line and the last row its lower line; middle rows show
        // both.
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.view_top_line, !item.isFirst())
                .setGone(R.id.view_bottom_line,!item.isLast());
        // Only the first and last rows set the dot image. A single row that is both gets the last
        // image, because that step runs second.
        if(item.isFirst()){
            helper.setImageResource(R.id.iv_round,R.drawable.bg_green_9a_round);
        }
        if(item.isLast()){
            helper.setImageResource(R.id.iv_round,R.drawable.bg_green9a_round);
        }
    }
}

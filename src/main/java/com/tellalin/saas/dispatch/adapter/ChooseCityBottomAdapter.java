/*
 * Lists cities to pick from, reusing the row layout of the selected-path list but hiding both
 * connector lines and the dot, so each row shows only the city name.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CityBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 选择城市页面->选择城市的adapter
 */

public class ChooseCityBottomAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public ChooseCityBottomAdapter(@Nullable List<CityBean> data) {
        super(R.layout.item_choose_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        bindCityBottomItem(helper, item);
    }

    protected void bindCityBottomItem(BaseViewHolder helper, CityBean item) {
        // setGone with false makes these views GONE, so they take no space and the name row stays
        // compact.
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.view_top_line, false)
                .setGone(R.id.view_bottom_line, false)
                .setGone(R.id.iv_round, false);
    }
}

/*
 * Shows brand or type options as a plain text list. A flag fixed at construction decides whether
 * each row shows the item's brand or its name.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CarBrandAndTypeBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 车辆品牌/类型的适配器
 */
public class CarBrandAdapter extends BaseQuickAdapter<CarBrandAndTypeBean, BaseViewHolder> {

    public CarBrandAdapter(@Nullable List<CarBrandAndTypeBean> data, boolean carBrand) {
        super(R.layout.item_white_text, data);
        isCarBrand = carBrand;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandAndTypeBean item) {
        bindCarBrandItem(helper, item);
    }

    /**
     * Field initializers run before the constructor body, so the constructor argument always
     * overwrites this true.
     */
    private boolean isCarBrand = true;

    protected void bindCarBrandItem(BaseViewHolder helper, CarBrandAndTypeBean item) {
        helper.setText(R.id.tv_name, isCarBrand ? item.getBrand() :item.getName());
    }

}

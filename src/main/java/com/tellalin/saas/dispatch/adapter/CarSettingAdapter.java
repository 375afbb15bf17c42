/*
 * Binds editable car requirement rows showing brand, type with seat count, seat count and vehicle
 * count. Taps on the brand, type, count and delete areas are routed to the item-child click
 * listener.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CarSettingBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 设置车辆页面的数据适配器
 */
public class CarSettingAdapter extends BaseQuickAdapter<CarSettingBean, BaseViewHolder> {

    public CarSettingAdapter(@Nullable List<CarSettingBean> data) {
        super(R.layout.item_add_car_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSettingBean item) {
        bindCarSettingItem(helper, item);
    }

    protected void bindCarSettingItem(BaseViewHolder helper, CarSettingBean item) {
        // The type text gets the seat count appended only when a type is set: type "X" with seat
        // "7" reads "X — 7座". The delete area shows only while the list holds more than one row,
        // and rows bound earlier keep their state until rebound.
        helper.setText(R.id.tv_car_brand, item.getCarBrand())
                .setText(R.id.tv_car_type, item.getCarType() + ((TextUtils.isEmpty(item.getCarType())) ? "" : (" — " + item.getSeatNumber() + "座")))
                .setText(R.id.tv_car_seating, item.getSeatNumber())
                .setText(R.id.tv_car_count, item.getVehicleNumber())
                .setGone(R.id.ll_del_all, (mData.size() > 1))
                .addOnClickListener(R.id.ll_car_count)
                .addOnClickListener(R.id.ll_car_type)
                .addOnClickListener(R.id.ll_car_brand)
                .addOnClickListener(R.id.ll_del_all);
    }
}

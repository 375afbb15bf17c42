/*
 * Lists vehicles by number plate. The tip text is hidden on every row, and the state label is
 * shown only when the usable flag equals "0".
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CarInfoBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 车辆列表的适配器
 */

public class CarAdapter extends BaseQuickAdapter<CarInfoBean, BaseViewHolder> {

    private Context mContext;

    public CarAdapter(Context Context, @Nullable List<CarInfoBean> data) {
        super(R.layout.item_car, data);
        mContext = Context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfoBean item) {
        bindCarItem(helper, item);
    }

    protected void bindCarItem(BaseViewHolder helper, CarInfoBean item) {
        // Comparing from the literal side means a null usable flag just hides the state label
        // instead of throwing.
        helper.setText(R.id.tv_car, item.getNumberPlate())
                .setGone(R.id.tv_tip, false)
                .setGone(R.id.tv_state,"0".equals(item.getIsUsable()));
    }
}

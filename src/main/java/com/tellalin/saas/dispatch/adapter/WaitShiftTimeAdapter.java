/*
 * Shows a row of start times inside a task row: each item is a time string, cast in convert and
 * passed through TimeUtils.convertStringTime into tv_time of the iten_time layout.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 等班时间段线班次
 */
public class WaitShiftTimeAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any non-String item throws ClassCastException here.
        bindTime(helper, (String) item);
    }

    public WaitShiftTimeAdapter(@Nullable List data) {
        super(R.layout.iten_time, data);
    }

    /**
     * 填充 车辆等待时间
     */
    protected void bindTime(BaseViewHolder helper, String data) {
        helper.setText(R.id.tv_time, TimeUtils.convertStringTime(data));
    }

}

/*
 * Lists shift start times, one row per LineBean, and puts the raw getStartTime string into
 * tv_time.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LineBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class CommuteShiftTimeAdapter extends BaseQuickAdapter<LineBean, BaseViewHolder> {
    public CommuteShiftTimeAdapter(@Nullable List<LineBean> data) {
        super(R.layout.iten_time, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineBean item) {
            bindShiftTime(helper,item);

    }

    protected void bindShiftTime(BaseViewHolder helper, LineBean item) {
        // Unlike LineAdapter, the time is not passed through TimeUtils.convertStringTime, so it
        // shows exactly as stored.
        helper.setText(R.id.tv_time,item.getStartTime());



    }
}

/*
 * Lists drivers found by label. Each row has a driver icon, the name and up to three label chips
 * taken from a comma-separated string.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.DriverBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class DriverByLabelAdapter extends BaseQuickAdapter<DriverBean, BaseViewHolder> {
    public DriverByLabelAdapter(@Nullable List<DriverBean> data) {
        super(R.layout.item_search_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverBean item) {
            bindDriverByLabel(helper,item);

    }

    protected void bindDriverByLabel(BaseViewHolder helper, DriverBean item) {
        helper.setImageResource(R.id.iv_type, R.mipmap.icon_driver_head)
                .setText(R.id.tv_name, item.getName());

        // labelNames is split on commas, and String.split drops trailing empty pieces. So "A,B,"
        // gives two labels, while "A,,B" gives three with an empty middle one.
        String[] labels = null;
        if (TextUtils.isEmpty(item.getLabelNames())) {
            labels = null;
        } else {
            labels = item.getLabelNames().split(",");

        }
        // The branch depends on the label count. "A" fills tv_remark only and hides the other two.
        // "A,B" fills tv_remark and tv_remark1 and hides tv_remark2.
        if (labels != null && labels.length == 1) {
            helper.setText(R.id.tv_remark, labels[0])
                    .setBackgroundRes(R.id.tv_remark, R.drawable.bg_da_2)
                    .setGone(R.id.tv_remark, true)
                    .setGone(R.id.tv_remark1, false)
                    .setGone(R.id.tv_remark2, false);
        } else if (labels != null && labels.length == 2) {
            helper.setText(R.id.tv_remark, labels[0])
                    .setBackgroundRes(R.id.tv_remark, R.drawable.bg_da_2)
                    .setGone(R.id.tv_remark, true)
                    .setGone(R.id.tv_remark1, true)
                    .setText(R.id.tv_remark1, labels[1])
                    .setBackgroundRes(R.id.tv_remark1, R.drawable.bg_da_2)
                    .setGone(R.id.tv_remark2, false);
        } else if (labels != null && labels.length == 3) {
            // Three labels fill all three chips. With no labels or more than three, no branch
            // runs, and the chips keep whatever visibility and text they already had.
            helper.setText(R.id.tv_remark, labels[0])
                    .setBackgroundRes(R.id.tv_remark, R.drawable.bg_da_2)
                    .setGone(R.id.tv_remark, true)
                    .setGone(R.id.tv_remark1, true)
                    .setText(R.id.tv_remark1, labels[1])
                    .setBackgroundRes(R.id.tv_remark1, R.drawable.bg_da_2)
                    .setGone(R.id.tv_remark2, true)
                    .setText(R.id.tv_remark2, labels[2])
                    .setBackgroundRes(R.id.tv_remark2, R.drawable.bg_da_2);
        }


    }
}

/*
 * Binds each route bean into the iten_line row, showing its route code and colouring the row by
 * two flags: whether the route's scheduled status is "1" and whether it is chosen. convert casts
 * the raw item and hands it to bindRouteItem, so the list must hold only LineListBean objects.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LineListBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class LineListAdapter extends BaseQuickAdapter {

    /**
     * Used only to resolve colour resources while binding.
     */
    private Context mContext;

    /**
     * 线路实例化
     *
     * @param mContext context
     * @param data     线路列表
     */
    public LineListAdapter(Context mContext, @Nullable List<LineListBean> data) {
        super(R.layout.iten_line, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        LineListBean route = (LineListBean) item;
        bindRouteItem(helper, route);
    }
    protected void bindRouteItem(BaseViewHolder helper, LineListBean route) {
        helper.setText(R.id.tv_line_no, route.getRouteCode());
        // Status "1" selects the red palette and any other status the green one. Within each
        // palette, a chosen row gets white text on the filled background, and an unchosen row gets
        // coloured text on the white-backed drawable.
        if (!route.getScheduledStatus().equals("1")) {
            if (route.isChoose()) {
                helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_line_no, R.drawable.bg_green88_2);
            } else {
                helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.green_88))
                        .setBackgroundRes(R.id.tv_line_no, R.drawable.bg_green88_white_2);
            }
        } else {
            if (route.isChoose()) {
                helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.white))
                        .setBackgroundRes(R.id.tv_line_no, R.drawable.red4c_2);
            } else {
                helper.setTextColor(R.id.tv_line_no, mContext.getResources().getColor(R.color.red_4c))
                        .setBackgroundRes(R.id.tv_line_no, R.drawable.red4c_wgite_2);
            }
        }

    }
}

/*
 * Lists a line's stations in item_support_station, drawing connector lines between rows and
 * enlarging the chosen station, whose state button reads differently. The state view is registered
 * as a child click target, so taps on it reach the base adapter's child-click listener. size is
 * set from the constructor's list and reset in setNewData; renderSupportStation compares layout
 * positions with it.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LineDetailsBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class SupportStationAdapter extends BaseQuickAdapter {

    private Context mContext;
    /**
     * Number of rows, used to spot the last one; the constructor replaces the -1 start value with
     * the list's size.
     */
    private int size = -1;

    public SupportStationAdapter(Context mContext, @Nullable List<LineDetailsBean.StationInfo> data) {
        super(R.layout.item_support_station, data);
        this.mContext = mContext;
        size=data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderSupportStation(helper, (LineDetailsBean.StationInfo) item);
    }


    protected void renderSupportStation(BaseViewHolder helper, LineDetailsBean.StationInfo item) {

        // With a single station, position 0 also equals size - 1, and this first branch wins, so
        // that row shows only the bottom line.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.view_up, false).setGone(R.id.view_bottom, true);
        } else if (helper.getLayoutPosition() == size - 1) {
            helper.setGone(R.id.view_up, true).setGone(R.id.view_bottom, false);
        } else {
            helper.setGone(R.id.view_up, true).setGone(R.id.view_bottom, true);
        }

        ((TextView)helper.getView(R.id.tv_station_name)).setTextSize(item.isChoose()?20:15);
        ((TextView)helper.getView(R.id.tv_station_state)).setTextSize(item.isChoose()?15:13);
        helper.setText(R.id.tv_station_name, item.getStationName()).setText(R.id.tv_station_state, item.isChoose() ? "下一站" : "设为下一站").setTextColor(R.id.tv_station_state, item.isChoose() ? mContext.getResources().getColor(R.color.black_26) : mContext.getResources().getColor(R.color.white))
                .setBackgroundRes(R.id.tv_station_state, item.isChoose() ? R.drawable.bg_white : R.drawable.bg_green88_2).setImageResource(R.id.iv_type, item.isChoose()?R.drawable.icon_6f_round_size_13:R.drawable.icon_6f_round).addOnClickListener(R.id.tv_station_state);



    }

    @Override
    public void setNewData(@Nullable List data) {
        super.setNewData(data);
        // Null data yields a count of 0.
        size = data == null ? 0 : data.size();
    }
}

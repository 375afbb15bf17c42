/*
 * Draws a numbered vertical station list into item_station, with connector lines above and below
 * each marker and distinct colors for the first, last and middle stops. The list size is cached in
 * stationSum at construction and in setNewData. renderStation compares each row's layout position
 * with it to pick the style.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.LineDetailsBean;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class StationAdapter extends BaseQuickAdapter {

    /**
     * Assigned only in the constructor and in setNewData; null data leaves the previous count in
     * place.
     */
    private int stationSum;

    public StationAdapter(@Nullable List data) {
        super(R.layout.item_station, data);
        if (data != null) {
            stationSum = data.size();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderStation(helper, (LineDetailsBean.StationInfo) item);
    }


    protected void renderStation(BaseViewHolder helpe, LineDetailsBean.StationInfo item) {
        // The shown number is one-based, so position 0 displays "1".
        helpe.setText(R.id.tv_station_name, item.getStationName()).setText(R.id.tv_time, TimeUtils.convertStringTime(item.getStationTime()))
                .setText(R.id.tv_station_position, String.valueOf(helpe.getLayoutPosition() + 1));
        if (helpe.getLayoutPosition() == 0) {
            // The first stop hides its top line, and hides its bottom line only when it is the
            // sole stop (stationSum 1). Because this check runs first, a one-item list shows a
            // green marker rather than the last-stop red one.
            helpe.setBackgroundRes(R.id.tv_station_position, R.drawable.green_green_round).setGone(R.id.line_top, false).setGone(R.id.line_bottom, stationSum == 1 ? false : true).setTextColor(R.id.tv_station_position, mContext.getResources().getColor(R.color.white));
        } else if (helpe.getLayoutPosition() == stationSum - 1) {
            helpe.setBackgroundRes(R.id.tv_station_position, R.drawable.red_red_round).setGone(R.id.line_top, true).setGone(R.id.line_bottom, false).setTextColor(R.id.tv_station_position, mContext.getResources().getColor(R.color.white));
        } else {
            // Middle stops, for example position 2 of 5, show both lines and a gray number.
            helpe.setBackgroundRes(R.id.tv_station_position, R.drawable.red_45_round).setGone(R.id.line_top, true).setGone(R.id.line_bottom, true).setTextColor(R.id.tv_station_position, mContext.getResources().getColor(R.color.gray_ac));
        }


    }

    @Override
    public void setNewData(@Nullable List data) {
        super.setNewData(data);
        if (data != null) {
            // Refreshing the count here keeps the last-row check in line with the replaced list.
            stationSum = data.size();
        }
    }
}

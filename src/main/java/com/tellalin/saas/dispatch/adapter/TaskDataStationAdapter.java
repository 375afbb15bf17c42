/*
 * Renders start and end station pairs into item_start_end_station, with a chosen or unchosen icon
 * and a color scheme picked by status and selection. Status "1" uses red styling and every other
 * status uses green; chosen items get a filled background and white text. Colors come from
 * mContext, the field inherited from BaseQuickAdapter.
 */
package com.tellalin.saas.dispatch.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.TaskDataByTaskTypeBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class TaskDataStationAdapter extends BaseQuickAdapter {

    public TaskDataStationAdapter(List data) {
        super(R.layout.item_start_end_station, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderTaskDataStation(helper, (TaskDataByTaskTypeBean) item);
    }


    protected void renderTaskDataStation(BaseViewHolder helper, TaskDataByTaskTypeBean item) {
        // The icon depends only on the chosen flag, so it is set once before the status branches.
        helper.setText(R.id.tv_start_name, item.getStartStationName()).setText(R.id.tv_end_name, item.getEndStationName()).setImageResource(R.id.iv_state, item.isChose() ? R.mipmap.icon_station_chose : R.mipmap.icon_station_not_chose);
        // Unlike TaskDataNameAdapter, here status "1" is the red case; for example status "1" and
        // chosen gives white text on the red4c_2 fill.
        if (!item.getStatus().equals("1")) {
            if (item.isChose()) {
                // Start name, end name and the whole item background change together so the pair
                // reads as one chip.
                helper.setTextColor(R.id.tv_start_name, mContext.getResources().getColor(R.color.white)).setTextColor(R.id.tv_end_name, mContext.getResources().getColor(R.color.white)).setBackgroundRes(R.id.ll_item, R.drawable.bg_green88_2);
            } else {
                helper.setTextColor(R.id.tv_start_name, mContext.getResources().getColor(R.color.green_88)).setTextColor(R.id.tv_end_name, mContext.getResources().getColor(R.color.green_88)).setBackgroundRes(R.id.ll_item, R.drawable.bg_green88_white_2);
            }
        } else {
            if (item.isChose()) {
                helper.setTextColor(R.id.tv_start_name, mContext.getResources().getColor(R.color.white)).setTextColor(R.id.tv_end_name, mContext.getResources().getColor(R.color.white)).setBackgroundRes(R.id.ll_item, R.drawable.red4c_2);
            } else {
                helper.setTextColor(R.id.tv_start_name, mContext.getResources().getColor(R.color.red_4c)).setTextColor(R.id.tv_end_name, mContext.getResources().getColor(R.color.red_4c)).setBackgroundRes(R.id.ll_item, R.drawable.red4c_wgite_2);
            }

        }


    }
}

/*
 * Fills iten_time rows from ShiftBean items, showing either a vehicle plate or a formatted start
 * time, depending on a business type set on the adapter, and highlighting chosen rows. The
 * business type is read only when a row is rendered. So call setBusinessType before the list
 * binds, or notify the adapter afterwards.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.ShiftBean;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;

import java.util.List;

public class ShiftTimeAdapter extends BaseQuickAdapter {

    private Context mContext;
    /**
     * Starts empty, so by default every row shows the start time.
     */
    private  String businessType="";
    public ShiftTimeAdapter(Context mContext, @Nullable List<ShiftBean> data) {
        super(R.layout.iten_time, data);
        this.mContext = mContext;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderShiftTime(helper,(ShiftBean) item);
    }


    protected void renderShiftTime(BaseViewHolder helper, ShiftBean item) {
        // With businessType "2" the row shows the plate, or a fixed placeholder text when the
        // plate is empty; any other value shows the start time converted by
        // TimeUtils.convertStringTime.
        helper.setText(R.id.tv_time, "2".equals(businessType) ?(TextUtils.isEmpty(item.getVehicleNumberPlate())?"暂无车辆":item.getVehicleNumberPlate()):TimeUtils.convertStringTime(item.getStartTime()));
        if(item.isChose()){
            // Background and text color are set on both branches so recycled rows always match
            // their own chosen flag.
            helper.setBackgroundRes(R.id.tv_time,R.drawable.bg_green9a_2).setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.white));
        }else{
            helper.setBackgroundRes(R.id.tv_time,R.drawable.bg_black99__2).setTextColor(R.id.tv_time,mContext.getResources().getColor(R.color.gray_99));
        }


    }
}

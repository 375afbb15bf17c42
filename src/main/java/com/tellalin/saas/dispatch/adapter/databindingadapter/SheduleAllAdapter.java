/*
 * Binds item_shift_schdule_databinding rows, the shifts under each line on the re-plan screen.
 * Inflating and click routing come from the shared base adapter; unlike the scheduling list, the
 * bean's position is left as it is.
 */
package com.tellalin.saas.dispatch.adapter.databindingadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yz.data.bean.ScheduleShiftBean;
import com.tellalin.saas.dispatch.databinding.ItemShiftSchduleDatabindingBinding;

import java.util.List;

/**
 * 重排页面每条线路下的班次列表（item_shift_schdule_databinding）.
 */
public class SheduleAllAdapter extends ShiftBindingAdapter<ItemShiftSchduleDatabindingBinding> {

    public SheduleAllAdapter(Context context, List<ScheduleShiftBean> data) {
        super(context, data);
    }

    @Override
    protected ItemShiftSchduleDatabindingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false; RecyclerView attaches the row view itself.
        return ItemShiftSchduleDatabindingBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void setData(ItemShiftSchduleDatabindingBinding binding, ScheduleShiftBean bean, int position) {
        // The bean's position is not set here, so its title number is whatever the bean already
        // holds.
        binding.setData(bean);
    }
}

/*
 * Binds item_shift_databinding rows for the scheduling screen. The shared base adapter creates the
 * rows and routes the clicks; this class only inflates the layout and hands each row its bean,
 * numbering it first.
 */
package com.tellalin.saas.dispatch.adapter.databindingadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yz.data.bean.ScheduleShiftBean;
import com.tellalin.saas.dispatch.databinding.ItemShiftDatabindingBinding;

import java.util.List;

/**
 * 排班页面的班次列表（item_shift_databinding）.
 */
public class SchedulingShiftAdapter extends ShiftBindingAdapter<ItemShiftDatabindingBinding> {

    public SchedulingShiftAdapter(Context context, List<ScheduleShiftBean> data) {
        super(context, data);
    }

    @Override
    protected ItemShiftDatabindingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        return ItemShiftDatabindingBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void setData(ItemShiftDatabindingBinding binding, ScheduleShiftBean bean, int position) {
        // 1-based number of the row in the title (车辆N / 维修计划N), as the re-plan list numbers its shifts
        bean.setPosition(position + 1);
        // Set after setPosition, so a row at position 0 shows number 1 once the pending bindings
        // run.
        binding.setData(bean);
    }
}

package com.tellalin.saas.dispatch.adapter.databindingadapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yz.data.bean.ScheduleShiftBean;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.databinding.OnItemToucherListener;
import com.tellalin.saas.dispatch.databinding.ItemShiftDatabindingBinding;

import java.util.List;

/**
 * 排班页面的班次列表（item_shift_databinding）. Each row is bound to its ScheduleShiftBean through data binding, so edits of the bean
 * refresh the row by themselves and typed times are written back into the bean. Clicks on
 * rl_car, rl_driver, iv_del_car and iv_del_driver go to the OnItemToucherListener with the
 * row's position.
 */
public class SchedulingShiftAdapter extends RecyclerView.Adapter<SchedulingShiftAdapter.ViewHolder> {
    private Context mContext;
    private List<ScheduleShiftBean> mData;
    private OnItemToucherListener onItemToucherListener;

    public SchedulingShiftAdapter(Context context, List<ScheduleShiftBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemToucherListener(OnItemToucherListener onItemToucherListener) {
        this.onItemToucherListener = onItemToucherListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemShiftDatabindingBinding binding = ItemShiftDatabindingBinding.inflate(LayoutInflater.from(mContext), parent, false);
        final ViewHolder holder = new ViewHolder(binding);
        View.OnClickListener childClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemToucherListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemToucherListener.onItemChildClick(v, holder.getAdapterPosition());
                }
            }
        };
        binding.rlCar.setOnClickListener(childClick);
        binding.rlDriver.setOnClickListener(childClick);
        binding.ivDelCar.setOnClickListener(childClick);
        binding.ivDelDriver.setOnClickListener(childClick);
        // 展开/收起班次详情
        binding.rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.llView.getVisibility() == View.VISIBLE) {
                    binding.llView.setVisibility(View.GONE);
                    binding.ivState.setImageResource(R.mipmap.icon_arrow_open);
                } else {
                    binding.llView.setVisibility(View.VISIBLE);
                    binding.ivState.setImageResource(R.mipmap.icon_arrow_close);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 1-based number of the row in the title (车辆N / 维修计划N), as the re-plan list numbers its shifts
        mData.get(position).setPosition(position + 1);
        holder.binding.setData(mData.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemShiftDatabindingBinding binding;

        ViewHolder(ItemShiftDatabindingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

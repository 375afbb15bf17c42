/*
 * Base RecyclerView adapter for the shift lists, generic over the row's binding class. A subclass
 * supplies inflate and setData, and onCreateViewHolder wires the click listeners once for each
 * view holder. onBindViewHolder gives the row its bean and runs the bindings at once. The
 * child-click listener looks up the holder's current adapter position at click time, so a row that
 * has been moved or removed since it was bound reports the right position or none.
 */
package com.tellalin.saas.dispatch.adapter.databindingadapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.yz.data.bean.ScheduleShiftBean;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.databinding.OnItemToucherListener;

import java.util.List;

/**
 * 班次列表 of the scheduling screens. Each row is bound to its ScheduleShiftBean through data binding, so edits of the
 * bean refresh the row by themselves and typed times are written back into the bean. Clicks on rl_car, rl_driver,
 * iv_del_car and iv_del_driver go to the OnItemToucherListener with the row's position; rl_time folds ll_view.
 */
abstract class ShiftBindingAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<ShiftBindingAdapter.ViewHolder<B>> {
    protected Context mContext;
    /**
     * Kept by reference, so the caller changes this same list and then calls notify to refresh the
     * rows.
     */
    protected List<ScheduleShiftBean> mData;
    /**
     * May stay null; child clicks are then ignored.
     */
    private OnItemToucherListener onItemToucherListener;

    ShiftBindingAdapter(Context context, List<ScheduleShiftBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnItemToucherListener(OnItemToucherListener onItemToucherListener) {
        this.onItemToucherListener = onItemToucherListener;
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void setData(B binding, ScheduleShiftBean bean, int position);

    @NonNull
    @Override
    public ViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the adapter's context for the inflater rather than the parent's.
        final B binding = inflate(LayoutInflater.from(mContext), parent);
        final ViewHolder<B> holder = new ViewHolder<>(binding);
        View root = binding.getRoot();
        // One listener per holder, shared by the four child views; the view passed to it tells
        // them apart.
        View.OnClickListener childClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is being removed or not yet laid out, so the click is
                // dropped.
                if (onItemToucherListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemToucherListener.onItemChildClick(v, holder.getAdapterPosition());
                }
            }
        };
        root.findViewById(R.id.rl_car).setOnClickListener(childClick);
        root.findViewById(R.id.rl_driver).setOnClickListener(childClick);
        root.findViewById(R.id.iv_del_car).setOnClickListener(childClick);
        root.findViewById(R.id.iv_del_driver).setOnClickListener(childClick);
        // Looked up once here, so the fold toggle does not search the row on every click.
        final View llView = root.findViewById(R.id.ll_view);
        final ImageView ivState = root.findViewById(R.id.iv_state);
        // 展开/收起班次详情
        root.findViewById(R.id.rl_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fold state lives in the view itself and onBindViewHolder does not reset it,
                // so a reused row keeps the state it had.
                if (llView.getVisibility() == View.VISIBLE) {
                    llView.setVisibility(View.GONE);
                    ivState.setImageResource(R.mipmap.icon_arrow_open);
                } else {
                    llView.setVisibility(View.VISIBLE);
                    ivState.setImageResource(R.mipmap.icon_arrow_close);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<B> holder, int position) {
        // The row's position is passed on because SchedulingShiftAdapter uses it as the row
        // number.
        setData(holder.binding, mData.get(position), position);
        // Runs the bindings now rather than on the next frame, so the row never appears with the
        // previous bean's values.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the binding so that onBindViewHolder can reach it without searching the view again.
     */
    static class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final B binding;

        ViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds the days of the calendar dialog. Each day is a white cell whose text is dimmed when the
 * day can neither be clicked nor is chosen; chosen days get a success icon, and today gets a fixed
 * label in red.
 */
package com.tellalin.saas.dispatch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CalenderBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 日历弹窗的adapter
 */
public class CalendarDialogAdapter extends BaseQuickAdapter<CalenderBean, BaseViewHolder> {

    public CalendarDialogAdapter(@Nullable List<CalenderBean> data) {
        super(R.layout.item_day, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalenderBean item) {
        bindCalendarDialogDay(helper, item);
    }

    protected void bindCalendarDialogDay(BaseViewHolder helper, CalenderBean item) {
        helper.getConvertView().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // A chosen day keeps dark text even when it is not clickable.
        if ((!item.isClick()) && !item.isChoose()) {
            helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.gray_c8));

        } else {
            helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.black_25));
        }

        if (item.isChoose()) {
            helper.setImageResource(R.id.iv_state, R.mipmap.icon_succeed)
                    .setGone(R.id.iv_state, true);
        } else {
            helper.setGone(R.id.iv_state, false);

        }

        // This runs after the color step, so today's red overrides the gray or black set above.
        // Other days show the whole date string, not only its day part.
        if (item.isToday()) {
            helper.setText(R.id.tv_day, "今天")
                    .setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.red_10));
        } else {
            helper.setText(R.id.tv_day, item.getDate());
        }
    }
}

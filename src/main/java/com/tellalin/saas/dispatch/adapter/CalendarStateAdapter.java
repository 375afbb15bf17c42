/*
 * Binds each day of the attendance calendar: the day number, then a state icon picked from the
 * work type, then the today label, then the chosen highlight. They are applied in that order, so
 * later steps override earlier text colors.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yz.data.bean.CalenderBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 出勤日历的数据适配器
 */
public class CalendarStateAdapter extends BaseQuickAdapter<CalenderBean, BaseViewHolder> {

    private Context mContext;

    public CalendarStateAdapter(Context Context, @Nullable List<CalenderBean> data) {
        super(R.layout.item_day_state, data);
        mContext = Context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalenderBean item) {
        bindCalendarStateDay(helper, item);
    }

    protected void bindCalendarStateDay(BaseViewHolder helper, CalenderBean item) {
        // The day number is the third dash-separated part of the date parsed as an integer, so
        // "09" becomes 9. An empty date gives blank text; any other date must have a numeric third
        // part.
        helper.setText(R.id.tv_day, TextUtils.isEmpty(item.getDate()) ? "" : String.valueOf(Integer.parseInt(item.getDate().split("-")[2])))
                .setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.black_25));

        if (!TextUtils.isEmpty(item.getDate())) {
            // Work type "1" or "3" shows the blank background, "2" the rest icon, and any other
            // non-empty value the leave icon. An empty type or an empty date falls back to the
            // blank background.
            if ("1".equals(item.getWorkType()) || "3".equals(item.getWorkType())) {
                //为工作日
                helper.setImageResource(R.id.iv_state, R.drawable.bg_white);
            } else if ("2".equals(item.getWorkType())) {
                //为休息日
                helper.setImageResource(R.id.iv_state, R.mipmap.icon_xiu);
            } else if (!TextUtils.isEmpty(item.getWorkType())) {
                //请假
                helper.setImageResource(R.id.iv_state, R.mipmap.icon_jia);
            } else {
                helper.setImageResource(R.id.iv_state, R.drawable.bg_white);
            }
        } else {
            helper.setImageResource(R.id.iv_state, R.drawable.bg_white);
        }

        if (item.isToday()) {
            helper.setText(R.id.tv_day, "今天")
                    .setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.red_10));
        }

        // A chosen day gets white text, which overrides today's red, on the orange round
        // background.
        if (item.isChoose()) {
            helper.setBackgroundRes(R.id.iv_bg, R.drawable.orange_round)
                    .setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.iv_bg, R.drawable.bg_white);
        }
    }
}

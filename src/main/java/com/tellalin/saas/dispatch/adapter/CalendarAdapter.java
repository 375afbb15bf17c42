/*
 * Draws each day of the scheduling calendar: the day number, a status label and a background
 * picked from the schedule status, then the today and selected markers. Rows are recycled, so each
 * bind first resets the text colors and the green background. It then applies the status, today
 * and choose steps in that order, and each later step can override an earlier one.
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
 * 排班页面的日历
 */
public class CalendarAdapter extends BaseQuickAdapter<CalenderBean, BaseViewHolder> {

    private Context mContext;

    public CalendarAdapter(@Nullable List<CalenderBean> data, Context Context) {
        super(R.layout.item_day, data);
        mContext = Context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalenderBean item) {
        bindCalendarDay(helper, item);
    }

    protected void bindCalendarDay(BaseViewHolder helper, CalenderBean item) {
        // The day text is the third dash-separated part of the date parsed as an integer, so "07"
        // shows as 7. A non-empty date needs at least three parts with a numeric third; an empty
        // date shows no number.
        helper.setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.white))
                .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.white))
                .setText(R.id.tv_day, TextUtils.isEmpty(item.getDate()) ? "" :
                        String.valueOf(Integer.parseInt(item.getDate().split("-")[2])))
                .setImageResource(R.id.iv_bg, R.color.green_88);

        switch (item.getStatus()) {
            case "0": {
                // The yellow shape follows the neighbors. With both neighbors it uses bg_yellow,
                // with only a previous day bg_yellow_right_round, with only a next day
                // bg_yellow_left_round, and with neither bg_yellow_round.
                int drawable = (item.isHaveUp()) ? ((item.isHaveNext()) ? R.drawable.bg_yellow : R.drawable.bg_yellow_right_round) :
                        (item.isHaveNext()) ? R.drawable.bg_yellow_left_round : R.drawable.bg_yellow_round;
                helper.setText(R.id.tv_state, mContext.getString(R.string.not_schedule))
                        .setGone(R.id.tv_state, true)
                        .setImageResource(R.id.iv_bg, drawable);
            }
            break;
            case "1": {
                helper.setText(R.id.tv_state, mContext.getString(R.string.already_schedule))
                        .setGone(R.id.tv_state, true);
            }
            break;
            default: {
                helper.setText(R.id.tv_state, "")
                        .setGone(R.id.tv_state, false);
            }
            break;
        }


        // Today replaces the number with a fixed label and sets the overlay image; whether that
        // overlay is visible is decided by the choose step below.
        if (item.isToday()) {
            helper.setText(R.id.tv_day, "今天")
                    .setImageResource(R.id.iv_bg_bg, R.drawable.bg_white_round_1);

        }

        // A chosen day shows the overlay with the white round image, replacing today's image, and
        // switches both texts to green. An unchosen day keeps the overlay only if it is today.
        if (item.isChoose()) {
            helper.setGone(R.id.iv_bg_bg, true)
                    .setImageResource(R.id.iv_bg_bg, R.drawable.bg_white_round)
                    .setTextColor(R.id.tv_day, mContext.getResources().getColor(R.color.green_488))
                    .setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.green_ad));
        } else {

            if (item.isToday()) {
                helper.setGone(R.id.iv_bg_bg, true);
            } else {
                helper.setGone(R.id.iv_bg_bg, false);
            }

        }
    }
}

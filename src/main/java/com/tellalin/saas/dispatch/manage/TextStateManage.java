package com.tellalin.saas.dispatch.manage;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.tellalin.saas.dispatch.R;

/**
 * 任务状态文字颜色，与任务列表（TaskListAdapter）相同的配色。
 */
public class TextStateManage {

    /**
     * @param scheduledStatus 任务状态 1..8
     * @param flag            both callers pass false; the colours are the same either way
     */
    public static void setStateTextColor(Context context, TextView textView, String scheduledStatus, boolean flag) {
        int color;
        if ("1".equals(scheduledStatus)) {//待排班
            color = R.color.red_47;
        } else if ("2".equals(scheduledStatus)) {//未发车
            color = R.color.orange_08;
        } else if ("3".equals(scheduledStatus)) {//准备开始
            color = R.color.yellow_d00;
        } else if ("4".equals(scheduledStatus)) {//进行中
            color = R.color.green_7e;
        } else if ("5".equals(scheduledStatus) || "6".equals(scheduledStatus)) {//结束
            color = R.color.gray_a5;
        } else if ("7".equals(scheduledStatus) || "8".equals(scheduledStatus)) {
            color = R.color.red_00;
        } else {
            // An unknown status keeps the current colour.
            return;
        }
        textView.setTextColor(ContextCompat.getColor(context, color));
    }
}

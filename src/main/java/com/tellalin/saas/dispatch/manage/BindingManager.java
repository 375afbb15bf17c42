/*
 * Data-binding adapters that set a schedule row's views from a ScheduleShiftBean. Three of them
 * show or hide a view by combining scheduled status "1" with a set of class status codes. The
 * fourth builds the item title from the business type. Each adapter reads only the bean and writes
 * only its own view.
 */
package com.tellalin.saas.dispatch.manage;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yz.data.bean.ScheduleShiftBean;

public class BindingManager {

    /**
     * 任务状态
     */
    @BindingAdapter("viewState")
    public static void viewState(ImageView imageView, ScheduleShiftBean bean) {
        // The view shows only when scheduled status is "1" and class status is "4", "5" or "6".
        // These are the driver codes ("4", "6") and the car codes ("5", "6") below taken together.
        // For example, status "1" with class "5" shows this icon and the car text but hides the
        // driver text.
        if (bean.getScheduledStatus().equals("1") && ("4".equals(bean.getClassesStatus()) || "5".equals(bean.getClassesStatus()) || "6".equals(bean.getClassesStatus()))) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * 驾驶员信息状态
     */
    @BindingAdapter("setDriverState")
    public static void setDriverState(TextView textView, ScheduleShiftBean bean) {
        if (bean.getScheduledStatus().equals("1") && ("4".equals(bean.getClassesStatus()) || "6".equals(bean.getClassesStatus()))) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 车辆信息状态
     */
    @BindingAdapter("setCarState")
    public static void setCarState(TextView textView, ScheduleShiftBean bean) {
        if (bean.getScheduledStatus().equals("1") && ("5".equals(bean.getClassesStatus()) || "6".equals(bean.getClassesStatus()))) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * item标题显示规则
     */
    @BindingAdapter("setTitle")
    public static void setTitle(TextView textView, ScheduleShiftBean bean) {
        // Business type "2" gives the vehicle label plus position, and "3" gives the
        // maintenance-plan label plus position. Any other type falls back to the shift label, two
        // spaces and the start time.
        if (bean.getBusinessType().equals("2")) {
            textView.setText("车辆" + bean.getPosition());
        } else if (bean.getBusinessType().equals("3")) {
            textView.setText("维修计划" + bean.getPosition());
        } else {
            textView.setText("班次  " + bean.getStartTime());
        }
    }
}

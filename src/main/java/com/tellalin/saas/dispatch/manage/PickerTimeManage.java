/*
 * Builds a bottom-sheet date picker once, in the constructor, with the pickerview library. It
 * offers year, month and day, from today up to a fixed date ten years ahead. The picked date is
 * reported as a "yyyy-MM-dd" string through onReturnDate. show opens the prebuilt picker, and
 * setReturnDate must be called before the user confirms. The cancel button only dismisses. Confirm
 * calls returnData, which fires onTimeSelect, and then dismisses. The dialog window is anchored to
 * the bottom, stretched to screen width and given a slide animation.
 */
package com.tellalin.saas.dispatch.manage;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yz.utils.ScreenUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;

import java.util.Calendar;
import java.util.Date;

public class PickerTimeManage {

    private Context mContext;
    private ViewGroup view;
    /**
     * Null until setReturnDate is called. onTimeSelect calls it with no check, so it has to be set
     * before the user confirms.
     */
    private onReturnDate returnDate;

    private TimePickerView pvCustomTime;

    public PickerTimeManage(Context mContext, ViewGroup view) {
        this.mContext = mContext;
        this.view = view;
        initCustomTimePicker();
    }

    public void show() {
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }


    /**
     * 底部 -- 自定义控件
     */
    private void initCustomTimePicker() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The start date is today, built from the formatted current year, month and day. The month
        // is reduced by 1 because Calendar months start at 0, so "03" becomes 2. Hour and minute
        // keep the current time from getInstance.
        startDate.set(Integer.parseInt(TimeUtils.getNowDate("yyyy")), Integer.parseInt(TimeUtils.getNowDate("MM")) - 1, Integer.parseInt(TimeUtils.getNowDate("dd")));
        Calendar endDate = Calendar.getInstance();
        // Month index 2 is March in Calendar. The last selectable date is therefore March 28 of
        // the year ten years after the current one.
        endDate.set(Integer.parseInt(TimeUtils.getNowDate("yyyy")) + 10, 2, 28);

        // setType turns on only the year, month and day columns. The six-entry label and offset
        // arrays still follow the library's six-column order.
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are formatted, so any time part of the Date is dropped.
                returnDate.setOnDate(TimeUtils.dateFormat(date, "yyyy-MM-dd"));
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLineSpacingMultiplier(1.6f)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Both views are looked up in R.layout.dialog_date, so that layout must
                        // contain tv_cancel and tv_confirm.
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the date currently on the wheels to
                                // onTimeSelect, and only then is the picker dismissed.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .build();

        // getDialog returns a dialog here because isDialog(true) was set. When it is null, the
        // width and animation changes below are skipped.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            params.width = ScreenUtils.getScreenWidth(mContext);
            // The container gets full-width, bottom-aligned parameters with no side margins, so
            // the picker spans the whole screen.
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    public interface onReturnDate {
        void setOnDate(String date);
    }

    /**
     * Replaces any earlier callback. Only the last one set receives the confirmed date.
     */
    public void setReturnDate(onReturnDate returnDate) {
        this.returnDate = returnDate;
    }
}

/*
 * Builds a bottom-anchored date and time wheel dialog and hands the chosen moment back as text.
 * The constructor builds the picker once; show opens it, and the caller must set the callback
 * through setReturnDate before the user confirms. The wheels show year, month, day, hour and
 * minute, ranging from midnight today to the last minute of the year ten years ahead. The custom
 * layout's confirm button calls returnData, which runs the select listener, and then closes the
 * dialog; cancel only closes it.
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

/**
 * Bottom date and time picker in a dialog. The chosen moment is returned as "yyyy-MM-dd HH:mm"
 * through onReturnDate: the order screen adds durations to it and compares the times.
 */
public class PickerViewManage {

    /**
     * Used to build the picker and to read the screen width.
     */
    private Context mContext;
    private ViewGroup view;
    private onReturnDate returnDate;

    /**
     * Built once in the constructor and reused on each show, so the wheels keep their last
     * position between openings.
     */
    private TimePickerView pvCustomTime;

    public PickerViewManage(Context mContext, ViewGroup view) {
        this.mContext = mContext;
        this.view = view;
        // The picker exists as soon as the constructor returns, so show can be called right away.
        initCustomTimePicker();
    }

    public void show() {
        // The null check only covers a build that did not complete.
        if (pvCustomTime != null) {
            pvCustomTime.show();
        }
    }

    /**
     * 底部 -- 年月日时分
     */
    private void initCustomTimePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Calendar months are 0-based, so the month read as MM is reduced by 1; today's date at
        // 00:00 becomes the earliest moment that can be picked.
        Calendar startDate = Calendar.getInstance();
        // From today on, for ten years.
        startDate.set(Integer.parseInt(TimeUtils.getNowDate("yyyy")), Integer.parseInt(TimeUtils.getNowDate("MM")) - 1, Integer.parseInt(TimeUtils.getNowDate("dd")), 0, 0);
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so in year Y the range ends at Y+10-12-31 23:59.
        endDate.set(Integer.parseInt(TimeUtils.getNowDate("yyyy")) + 10, 11, 31, 23, 59);

        // The listener receives the wheels' moment and formats it as yyyy-MM-dd HH:mm, for example
        // a choice of 8:05 on the fifth of March becomes "…-03-05 08:05".
        pvCustomTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // setReturnDate must have been called before the user confirms.
                returnDate.setOnDate(TimeUtils.dateFormat(date, "yyyy-MM-dd HH:mm"));
            }
        }).setContentTextSize(18).setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setLineSpacingMultiplier(1.6f)
                .isCenterLabel(false)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.dialog_date, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Both buttons come from R.layout.dialog_date, which replaces the
                        // library's own title bar.
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_confirm = (TextView) v.findViewById(R.id.tv_confirm);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the dialog without calling returnData, so
                                // onTimeSelect is not fired and the caller gets no date.
                                pvCustomTime.dismiss();
                            }
                        });

                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheels' moment first.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();

        // The dialog window and container are adjusted after build so the picker sits at the
        // bottom of the screen.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            // The full screen width is set explicitly so the dialog spans the screen edge to edge.
            params.width = ScreenUtils.getScreenWidth(mContext);
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Slide animation and bottom gravity make the dialog open upward from the bottom
                // edge.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Receives the chosen moment formatted as yyyy-MM-dd HH:mm.
     */
    public interface onReturnDate {
        void setOnDate(String date);
    }

    /**
     * Replaces any earlier callback, so only the latest one gets the date.
     */
    public void setReturnDate(onReturnDate returnDate) {
        this.returnDate = returnDate;
    }
}

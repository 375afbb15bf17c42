/*
 * Working replacement of Android-PickerView 4.x (com.bigkoo.pickerview), written from this app's
 * calls. The wheels are android.widget.NumberPicker views of the caller's layout.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * A date / time picker: up to six wheels (year, month, day, hours, minutes, seconds) in the caller's
 * layout, each with its full range (years from the range date, months 1..12, days 1..31), so they can be
 * set in any order. returnData() hands the wheels' date, kept within the month and the range date, to
 * the OnTimeSelectListener.
 */
public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};

    private final PickerOptions mPickerOptions;
    private final Context context;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private ViewGroup rootView;
    private ViewGroup contentContainer;
    private Dialog mDialog;

    public TimePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        context = pickerOptions.context;
        initView();
    }

    private void initView() {
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View content = LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(content);
        }

        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        int[] min = {mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            NumberPicker wheel = contentContainer.findViewById(id);
            final String label = mPickerOptions.labels[i] == null ? "" : mPickerOptions.labels[i];
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setWrapSelectorWheel(false);
            wheel.setValue(values[i]);
            wheel.setVisibility(mPickerOptions.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }

        if (mPickerOptions.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * The date the wheels show. A day past the month's end becomes its last day, and a day outside the
     * range date becomes the range's first / last day (the time of day is kept).
     */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        Calendar limit = null;
        if (mPickerOptions.startDate != null && dayOf(calendar) < dayOf(mPickerOptions.startDate)) {
            limit = mPickerOptions.startDate;
        } else if (mPickerOptions.endDate != null && dayOf(calendar) > dayOf(mPickerOptions.endDate)) {
            limit = mPickerOptions.endDate;
        }
        if (limit != null) {
            calendar.set(limit.get(Calendar.YEAR), limit.get(Calendar.MONTH), limit.get(Calendar.DAY_OF_MONTH));
        }
        return calendar.getTime();
    }

    private static int dayOf(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null && context instanceof Activity) {
            ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(rootView);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Sends the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), null);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}

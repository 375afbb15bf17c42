/*
 * Working replacement of Android-PickerView 4.x (com.bigkoo.pickerview), written from this app's
 * calls. The wheels are android.widget.NumberPicker views of the caller's layout.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}

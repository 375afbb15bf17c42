/*
 * Checks an hour and a minute typed into two EditTexts as a 24-hour time. The instance is set up
 * with getInstance, setDate, setHourEt and setMinuEt. init must come last, since it attaches
 * watchers to both fields. Each watcher saves the text before an edit and puts it back when the
 * new value goes past its limit (23 for hours, 59 for minutes). When the date is today or earlier,
 * a complete time at or before the current time shows a warning toast.
 */
package com.tellalin.saas.dispatch.manage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.orhanobut.logger.Logger;
import com.yz.utils.TimeUtils;
import com.yz.utils.ToastHelper;

public class EditTextTimeManage {
    private EditText etHours;
    private EditText etMinute;
    private String hour = "";
    private String minute = "";
    /**
     * True only when setDate got a date of today or earlier. It stays false if setDate is skipped
     * or gets an empty date.
     */
    private boolean isShowTip = false;

    public static EditTextTimeManage getInstance() {
        return new EditTextTimeManage();
    }

    public EditTextTimeManage setDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // Dashes are removed so the date reads as one eight-digit year-month-day number. That
            // number orders the same way as the date and can be compared with today in the same
            // form.
            this.isShowTip = Integer.parseInt(date.replaceAll("-", "").trim()) <= Integer.parseInt(TimeUtils.getNowDate("yyyyMMdd"));
        }
        return this;
    }

    public EditTextTimeManage setHourEt(EditText etHours) {
        this.etHours = etHours;
        return this;
    }

    public EditTextTimeManage setMinuEt(EditText etMinute) {
        this.etMinute = etMinute;
        return this;
    }


    /**
     * Both EditTexts must be set before this call, since each watcher reads and writes both
     * fields.
     */
    public void init() {
        etHours.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps the text from before the edit so that an out-of-range result can be put
                // back.
                hour = String.valueOf(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value above 23 puts the saved text back with the cursor after its first
                // character. For example, typing "5" after "2" gives "25", which becomes "2"
                // again. That setText runs the watcher once more with "2", which passes.
                if (!TextUtils.isEmpty(s) && Integer.parseInt(String.valueOf(s)) > 23) {
                    etHours.setText(hour);
                    etHours.setSelection(1);
                } else {
                    // Once two hour digits are typed and the minute field is empty, focus moves to
                    // the minute field.
                    if (s.length() == 2 && etMinute.getText().toString().length() == 0) {
                        etMinute.setFocusable(true);
                        etMinute.setFocusableInTouchMode(true);
                        etMinute.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isShowTip) {
                    if (s.toString().length() == 2 && etMinute.getText().toString().trim().length() == 2) {
                        Logger.i(s.toString() + etMinute.getText().toString().trim() + "===========" + TimeUtils.getNowDate("HHmm"));
                        // The hour and minute strings are joined and read as an HHmm number. For
                        // example, "09" and "30" give 930, which is compared with the current time
                        // in the same form. A time equal to now also counts as too early.
                        if (Integer.parseInt(s.toString() + etMinute.getText().toString().trim()) <= Integer.parseInt(TimeUtils.getNowDate("HHmm"))) {
                            ToastHelper.showShortToast("任务时间早于当前时间！");
                        }
                    }
                }
            }
        });

        etMinute.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                minute = String.valueOf(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same revert rule with a limit of 59. For example, typing "7" after "6" gives
                // "67", which goes back to "6".
                if (!TextUtils.isEmpty(s) && Integer.parseInt(String.valueOf(s)) > 59) {
                    etMinute.setText(minute);
                    etMinute.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isShowTip) {
                    if (s.toString().length() == 2 && etHours.getText().toString().trim().length() == 2) {
                        // Same check as the hour watcher, run when the minute field is the one
                        // completed second.
                        if (Integer.parseInt(etHours.getText().toString().trim() + s.toString()) <= Integer.parseInt(TimeUtils.getNowDate("HHmm"))) {
                            ToastHelper.showShortToast("任务时间早于当前时间！");
                        }
                    }
                }
            }
        });
    }
}

/*
 * Lets a user change a task's start time by typing hours and minutes, then sends the new time to
 * the server. setData fills the tip and resets the inputs, setTime supplies the sale date used for
 * both validation and the request, and setStatusListener receives the outcome; all three should
 * run before confirm is tapped. On confirm, a two-digit hour and minute that is not earlier than
 * now is posted through updateTime. The observer then reports success, errors and login expiry
 * through toasts and the listener.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yz.data.bean.TaskBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.TimeUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.manage.EditTextTimeManage;

import java.util.HashMap;
import java.util.Map;

public class UpdateTimeDialog extends Dialog {


    @BindView(R.id.et_hours)
    EditText etHours;
    @BindView(R.id.et_minute)
    EditText etMinute;

    private Context mContext;
    private TaskBean taskBean;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private String date;
    private DialogResultStatus resultStatus;

    private String oldHours = "";
    private String oldMinute = "";

    public UpdateTimeDialog(@NonNull Context mContext) {
        super(mContext, R.style.dialog_width_304);
        this.mContext = mContext;
        View window = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_time, null);
        this.setContentView(window);
        ButterKnife.bind(this, window);
    }

    /**
     * Hands the sale date and both inputs to the shared EditTextTimeManage instance, calling init
     * after its setters. getAnomalyReason must be non-null, because contains is called on it.
     */
    public UpdateTimeDialog setData(TaskBean taskBean) {
        this.taskBean = taskBean;
        EditTextTimeManage.getInstance()
                .setDate(taskBean.getSaleDate())
                .setHourEt(etHours)
                .setMinuEt(etMinute)
                .init();
        String str_tip = taskBean.getAnomalyReason();
        // Removes every occurrence of "未进行" from the reason before it is shown as the tip.
        if (taskBean.getAnomalyReason().contains("未进行")) {
            str_tip = taskBean.getAnomalyReason().replaceAll("未进行", "");
        }
        tvTip.setText(str_tip);
        if (!TextUtils.isEmpty(taskBean.getStartTime())) {
            // Takes the first two colon-separated parts of the converted start time, so the
            // converted text must contain a colon or index 1 throws.
            oldHours = TimeUtils.convertStringTime(taskBean.getStartTime()).split(":")[0];
            oldMinute = TimeUtils.convertStringTime(taskBean.getStartTime()).split(":")[1];
        }

        // Clears both inputs and focuses the hours field, so each reuse of the dialog starts
        // empty.
        etHours.setText("");
        etMinute.setText("");
        etHours.setFocusable(true);
        etHours.setFocusableInTouchMode(true);
        etHours.requestFocus();
        return this;
    }

    public UpdateTimeDialog setTime(String date) {
        this.date = date;
        return this;
    }

    public UpdateTimeDialog setStatusListener(DialogResultStatus status) {
        this.resultStatus = status;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String hours = etHours.getText().toString();
                String minute = etMinute.getText().toString();
                if (hours.length() == 2 && minute.length() == 2) {
                    // Builds yyyyMMddHHmm from the date with dashes removed plus the inputs; for
                    // example, date digits D with "09" and "30" give D0930. The time is rejected
                    // if it is earlier than the current minute, and the break skips the request.
                    if (Long.parseLong(date.replaceAll("-", "") + hours + minute) < Long.parseLong(TimeUtils.getNowDate("yyyyMMddHHmm"))) {
                        ToastHelper.showShortToast("请输入有效时间");
                        break;
                    }

                    Map params = new HashMap<>();
                    // startTime is sent as the four-character HHmm text, for example "0930", while
                    // saleDate keeps the date exactly as passed to setTime.
                    params.put("startTime", hours + minute);
                    params.put("id", taskBean.getId());
                    params.put("saleDate", date);
                    HttpMethods.getInStance().updateTime(params).subscribe(new CustomObserver() {
                        @Override
                        protected void handleData(Object o) {
                            // Casts the response to String. Success shows a toast and calls
                            // dialogDismiss, and this code never calls dismiss itself.
                            onUpdateSuccess((String) o);
                        }

                        protected void onUpdateSuccess(String o) {
                            ToastHelper.showShortToast("修改成功");
                            if (resultStatus != null) {
                                resultStatus.dialogDismiss();
                            }
                        }

                        @Override
                        protected void showError(String error) {
                            ToastHelper.showShortToast(error);
                        }

                        @Override
                        protected void handleLoginExpired(String error) {
                            ToastHelper.showShortToast(error);
                            if (resultStatus != null) {
                                resultStatus.intentLogin();
                            }
                        }
                    });

                } else if (hours.length() == 0 && minute.length() == 0) {
                    ToastHelper.showShortToast("请输入时间");
                } else if (hours.length() >= 2 && minute.length() >= 2) {
                    // yyyyMMddHHmm does not fit in an int
                    if (Long.parseLong(date.replaceAll("-", "") + hours + minute) < Long.parseLong(date.replaceAll("-", "") + TimeUtils.getNowDate("HHmm"))) {
                        // Reached when both inputs are at least two characters but not both
                        // exactly two, for example "123" and "45". No request is sent; the toast
                        // is chosen by comparing the input against the current HHmm on the setTime
                        // date.
                        ToastHelper.showShortToast("请输入有效时间");
                    } else {
                        ToastHelper.showShortToast("格式错误");
                    }
                } else {
                    // Covers the case where at least one input is shorter than two characters and
                    // the two are not both empty.
                    ToastHelper.showShortToast("格式错误");
                }
                break;
        }
    }
}

/*
 * A dialog that shows a task's driver, plate and check-in time and collects mileage, departure
 * time and a note for an exception report. Callers chain setData, the optional tip and
 * cancel-label setters and setStatusListener, then show it. Confirm sends the task id and the
 * three entered fields through signError. Success and expired login reach the caller only through
 * the DialogResultStatus listener, while errors show a toast. Cancel only dismisses.
 */
package com.tellalin.saas.dispatch.dialog;

import android.annotation.SuppressLint;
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

import com.orhanobut.logger.Logger;
import com.yz.data.bean.TaskBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;

import java.util.HashMap;
import java.util.Map;

public class ErrorHandleDialog extends Dialog {
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_car_no)
    EditText tvCarNo; // 车牌号
    @BindView(R.id.tv_actual_time)
    EditText tvActualTime; // 实际上岗时间
    @BindView(R.id.et_mileage)
    EditText etMileage; // 实际里程
    @BindView(R.id.et_actual_car_time)
    EditText etActualCarTime; // 实际发车时间
    @BindView(R.id.et_note)
    EditText etNote; // 备注
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Task passed to setData; confirm reads its id, so setData must run before the confirm button
     * is pressed.
     */
    private TaskBean lineBean;
    /**
     * Optional listener; every use is null-checked, so without it a successful submit has no
     * visible effect.
     */
    private DialogResultStatus resultStatus;

    @SuppressLint("SetTextI18n")
    public ErrorHandleDialog(@NonNull Context context) {
        super(context, R.style.stop_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exception, null);
        setContentView(view);
        // Fills the @BindView fields from the inflated view, so setData and the other setters work
        // only after this line.
        ButterKnife.bind(this, view);
        Logger.i("===" + context.getClass().getSimpleName());
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel://关闭
                dismiss();
                break;
            case R.id.tv_confirm://确定异常
                Map<String, Object> param = new HashMap<>();
                // Only the id comes from the task; the driver, plate and check-in time shown in
                // the dialog are not sent.
                param.put("id", lineBean.getId());
                // Values are sent as raw text with no validation, so empty fields go out as empty
                // strings.
                param.put("realMileage", etMileage.getText().toString()); // 实际里程
                param.put("realPickCarTime", etActualCarTime.getText().toString()); // 实际发车时间
                param.put("remarks", etNote.getText().toString()); // 备注

                HttpMethods.getInStance().signError(param)
                        .subscribe(new CustomObserver<String>() {
                            @Override
                            protected void handleData(String s) {
                                handleSuccess(s);
                            }

                            // Not an override; it is reached only through handleData above.
                            protected void handleSuccess(String s) {
                                if (resultStatus != null) {
                                    // The dialog does not dismiss itself on success; closing it is
                                    // left to the listener.
                                    resultStatus.dialogDismiss();
                                }
                            }

                            @Override
                            protected void showError(String msg) {
                                ToastHelper.showShortToast(msg);
                            }

                            @Override
                            protected void handleLoginExpired(String msg) {
                                // Expired login shows the message and then hands navigation to the
                                // listener.
                                ToastHelper.showShortToast(msg);
                                if (resultStatus != null) {
                                    resultStatus.intentLogin();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    /*设置任务数据*/
    public ErrorHandleDialog setData(TaskBean data) {
        this.lineBean = data;
        // Resets the cancel label each time, so setIsHandle must be called after setData to keep
        // its label.
        tvCancel.setText("暂时跳过");
        tvDriver.setText(TextUtils.isEmpty(data.getDriverName()) ? "" : data.getDriverName()); // 司机
        tvCarNo.setText(TextUtils.isEmpty(data.getVehicleNumberPlate()) ? "" : data.getVehicleNumberPlate()); // 车牌号
        tvActualTime.setText(TextUtils.isEmpty(data.getCheckStartTime()) ? "" : data.getCheckStartTime()); // 实际上岗时间
        // Entry fields are cleared so a reused dialog starts empty for the new task.
        etMileage.setText("");
        etActualCarTime.setText("");
        etNote.setText(""); // 备注

        // Both getScheduledStatus and getBusinessType must be non-null here; GONE also frees the
        // tip's layout space.
        if (data.getScheduledStatus().equals("8") || data.getBusinessType().equals("3")) {
            tvTip.setVisibility(View.GONE);
        }
        Logger.i(data.getScheduledStatus() + "====" + data.getIsSupport());
        return this;
    }

    /*暂时跳过 为 取消*/
    public ErrorHandleDialog setIsHandle() {
        tvCancel.setText("取消");
        return this;
    }

    /**
     * 根据是否支持设置提示显隐
     *
     * @param issupport 为true时隐藏提示
     */
    public ErrorHandleDialog isSupport(boolean issupport) {
        // A later isSupport call overrides the GONE set by setData; INVISIBLE keeps the tip's
        // space.
        tvTip.setVisibility(issupport ? View.INVISIBLE : View.VISIBLE);
        return this;
    }

    /*隐藏提示*/
    public ErrorHandleDialog setGoneTip() {
        tvTip.setVisibility(View.INVISIBLE);
        return this;
    }

    /*设置回调状态*/
    public ErrorHandleDialog setStatusListener(DialogResultStatus status) {
        this.resultStatus = status;
        return this;
    }
}

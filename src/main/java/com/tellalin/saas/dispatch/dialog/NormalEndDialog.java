/*
 * Shows a task's route and stations with an optional remark. On confirm, it sends the trimmed
 * remark and task id to normalFinish, with no end-type choice. setData must run before confirm
 * because the request reads the task id. The outcome goes to the DialogResultStatus callback, and
 * on success with no callback the dialog stays open.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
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
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 结束行程
 */
public class NormalEndDialog extends Dialog {
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.ev_remark)
    EditText evRemark;

    /**
     * Callback for success and expired login; every use of it checks for null.
     */
    public NormalEndDialog setResult(DialogResultStatus result) {
        this.resultStatus = result;
        return this;
    }

    private DialogResultStatus resultStatus;
    private TaskBean taskBean;

    /**
     * Views are bound here, so setData can be called right after construction.
     */
    public NormalEndDialog(@NonNull Context context) {
        super(context, R.style.stop_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_end, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Clears any remark left from an earlier task before filling in the new one.
     */
    public NormalEndDialog setData(TaskBean taskBean) {
        this.taskBean = taskBean;
        evRemark.setText("");
        tvTaskName.setText(taskBean.getRouteName());
        tvStartEnd.setText(taskBean.getStartStationName() + "-" + taskBean.getEndStationName());
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                Map<String, Object> map = new HashMap<>();
                // A blank remark is sent as an empty string, not null.
                map.put("remarks", evRemark.getText().toString().trim());
                map.put("id", taskBean.getId());
                HttpMethods.getInStance().normalFinish(map)
                        .subscribe(new CustomObserver() {
                            @Override
                            protected void handleData(Object data) {
                                handleSuccess((String) data);
                            }

                            // Closing on success is left to the callback's dialogDismiss.
                            protected void handleSuccess(String message) {
                                if (resultStatus != null) {
                                    resultStatus.dialogDismiss();
                                }
                            }

                            @Override
                            protected void showError(String message) {
                                ToastHelper.showShortToast(message);
                            }

                            @Override
                            protected void handleLoginExpired(String message) {
                                ToastHelper.showShortToast(message);
                                if (resultStatus != null) {
                                    resultStatus.intentLogin();
                                }
                            }
                        });
                break;
        }
    }
}

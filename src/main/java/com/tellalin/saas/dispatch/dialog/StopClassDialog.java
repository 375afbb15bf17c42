/*
 * Collects a reason for stopping the task given to setData and submits it to the server. setData
 * fills the route and start-end labels and clears the reason field. On confirm, the reason must
 * not be blank; the task id and reason are then sent through suspendedClasses. The outcome goes to
 * the DialogResultStatus from setResult: success calls dialogDismiss, an expired login shows the
 * message and calls intentLogin, and any other error only shows a toast.
 */
package com.tellalin.saas.dispatch.dialog;

import android.annotation.SuppressLint;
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
 * 停班的dialog
 */
public class StopClassDialog extends Dialog {

    @BindView(R.id.tv_line_no)
    TextView tvLineNo;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.et_stop_why)
    EditText etStopWhy;
    private TaskBean lineBean;
    /**
     * Optional; when it is unset the request still runs, but only the toasts give feedback.
     */
    private DialogResultStatus resultStatus;

    @SuppressLint("SetTextI18n")
    public StopClassDialog(@NonNull Context context) {
        super(context, R.style.stop_Dialog_style);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_stopclass, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Trimming rejects input made only of spaces. For example, "  " trims to length 0
                // and shows the reminder toast. The text that gets sent is the untrimmed original,
                // spaces included.
                if (etStopWhy.getText().toString().trim().length() > 0) {
                    Map<String, Object> map = new HashMap<>();
                    // lineBean is the TaskBean from the most recent setData call.
                    map.put("id", lineBean.getId());
                    map.put("remarks", etStopWhy.getText().toString());
                    HttpMethods.getInStance().suspendedClasses(map).subscribe(new CustomObserver() {
                        @Override
                        protected void handleData(Object o) {
                            // The server result is cast to String before onSuccess, which does not
                            // read the value and only notifies the listener.
                            onSuccess((String) o);
                        }

                        protected void onSuccess(String o) {
                            // The dialog does not dismiss itself on success; calling dialogDismiss
                            // on the result listener is the only signal.
                            if (resultStatus != null)
                                resultStatus.dialogDismiss();
                        }

                        @Override
                        protected void showError(String msg) {
                            ToastHelper.showShortToast(msg);
                        }

                        @Override
                        protected void handleLoginExpired(String msg) {
                            ToastHelper.showShortToast(msg);
                            if (resultStatus != null)
                                resultStatus.intentLogin();
                        }
                    });
                } else {
                    ToastHelper.showLongToast("请输入停班原因");
                }

                break;
        }
    }

    public StopClassDialog setResult(DialogResultStatus resultStatus) {
        this.resultStatus = resultStatus;
        return this;
    }

    @SuppressLint("SetTextI18n")
    public StopClassDialog setData(TaskBean lineBean) {
        this.lineBean = lineBean;
        tvLineNo.setText(lineBean.getRouteName());
        // Joins the two station names with a hyphen, so "A" and "B" give "A-B".
        tvStartEnd.setText(lineBean.getStartStationName() + "-" + lineBean.getEndStationName());
        // Clearing the reason lets one dialog instance be reused for another task without carrying
        // over the previous text.
        etStopWhy.setText("");
        return this;
    }
}

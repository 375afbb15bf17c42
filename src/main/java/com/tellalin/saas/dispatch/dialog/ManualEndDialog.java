/*
 * Shows a task's route name and start-end stations and lets the user end the trip either normally
 * or as an error end that needs a typed reason. setData must run before confirm, since confirm
 * reads the task. It also resets the radio buttons, remark and support toggle, so one instance can
 * be reused for another task. On confirm, an error end with the support toggle on sends nothing to
 * the server: it posts a sticky EventSupportBean and calls the callback's otherHandle. Every other
 * valid choice sends the status and remarks to manualFinish and reports the outcome through the
 * DialogResultStatus callback.
 */
package com.tellalin.saas.dispatch.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventSupportBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 结束行程
 */
public class ManualEndDialog extends Dialog {
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_start_end)
    TextView tvStartEnd;
    @BindView(R.id.ev_remark)
    EditText evRemark;
    @BindView(R.id.rb_error_end)
    RadioButton rbErrorEnd;
    @BindView(R.id.rb_normal_end)
    RadioButton rbNormalEnd;
    @BindView(R.id.tv_support)
    TextView tvSupport;
    @BindView(R.id.ll_error_why)
    LinearLayout llErrorWhy;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Kept to look up colors when the support toggle is restyled.
     */
    private Context mContext;
    private TaskBean taskBean;
    /**
     * Both are recomputed on each valid confirm from the radio buttons and the remark box, then
     * put into the manualFinish request.
     */
    private String scheduledStatus;
    private String remarks;
    /**
     * Only copied into the support event; the manualFinish request never uses it.
     */
    private int viewType;
    /**
     * Flipped by each tap on tv_support and set back to false by setData; it matters only together
     * with an error end.
     */
    private boolean isSupport = false;

    /**
     * Callback for success, support hand-off and expired login; when it is null, a successful
     * request makes the dialog dismiss itself.
     */
    public ManualEndDialog setResult(DialogResultStatus result) {
        this.resultStatus = result;
        return this;
    }

    private DialogResultStatus resultStatus;

    public ManualEndDialog setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    /**
     * Views are bound before initView because initView attaches a listener to rbErrorEnd.
     */
    public ManualEndDialog(@NonNull Context context) {
        super(context, R.style.stop_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manual_end, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mContext = context;
        initView();
    }

    private void initView() {
        rbErrorEnd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The reason panel is shown only while error end is checked, so it hides again
                // when the user switches back to normal end.
                llErrorWhy.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Resets every input to a normal end with an empty remark and the support toggle off, so state
     * from an earlier task does not carry over.
     */
    @SuppressLint("SetTextI18n")
    public ManualEndDialog setData(TaskBean taskBean) {
        this.taskBean = taskBean;
        tvTaskName.setText(taskBean.getRouteName());
        tvStartEnd.setText(taskBean.getStartStationName() + "-" + taskBean.getEndStationName());
        rbErrorEnd.setClickable(true);
        rbErrorEnd.setChecked(false);
        rbNormalEnd.setChecked(true);
        rbNormalEnd.setClickable(true);
        evRemark.setText("");
        // For business type "3" the support toggle is hidden, and because the flag is cleared
        // below, the user cannot turn it on.
        if ("3".equals(taskBean.getBusinessType())) {
            tvSupport.setVisibility(View.GONE);
        } else {
            tvSupport.setVisibility(View.VISIBLE);
        }
        isSupport = false;
        // Off styling, the same drawable and color as the off branch of a tv_support tap.
        tvSupport.setBackgroundResource(R.drawable.bg_318ccb_ffffff_12);
        tvSupport.setTextColor(mContext.getResources().getColor(R.color.blue_cb));
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm, R.id.tv_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Guards the case where neither end type is checked.
                if (!rbNormalEnd.isChecked() && !rbErrorEnd.isChecked()) {
                    ToastHelper.showShortToast("请选择结束类型");
                    return;
                }
                // An error end needs a remark that is not blank after trimming. For example, "  "
                // trims to length 0 and hits the next branch, while " late " passes and is stored
                // untrimmed.
                if (rbErrorEnd.isChecked() && evRemark.getText().toString().trim().length() > 0) {
                    scheduledStatus = "6";
                    remarks = evRemark.getText().toString();
                } else if (rbErrorEnd.isChecked() && evRemark.getText().toString().trim().length() == 0) {
                    ToastHelper.showShortToast("请输入原因");
                    return;
                } else {
                    // Any other case is a normal end, which sends null remarks even if text was
                    // typed.
                    scheduledStatus = "5";
                    remarks = null;
                }
                // Support hand-off. The remark is sent trimmed here, unlike the untrimmed remarks
                // of the request path, and the event is sticky so a subscriber that registers
                // later still receives it.
                if (rbErrorEnd.isChecked() && isSupport) {
                    EventSupportBean bean = new EventSupportBean();
                    bean.setRemark(evRemark.getText().toString().trim());
                    bean.setErrorEnd(true);
                    bean.setTaskBean(taskBean);
                    bean.setViewType(viewType);
                    EventBusUtils.postSticky(bean);
                    resultStatus.otherHandle();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("scheduledStatus", scheduledStatus);//正常结束5，异常结束6
                    map.put("remarks", remarks);
                    // Requires setData to have run, since the task id is read here.
                    map.put("id", taskBean.getId());
                    HttpMethods.getInStance().manualFinish(map)
                            .subscribe(new CustomObserver() {
                                @Override
                                protected void handleData(Object data) {
                                    handleSuccess((String) data);
                                }

                                protected void handleSuccess(String message) {
                                    // Both branches with a callback call dialogDismiss, leaving
                                    // the closing to the caller; only without a callback does the
                                    // dialog close itself.
                                    if (isSupport && resultStatus != null) {
                                        resultStatus.dialogDismiss();
                                    } else if (resultStatus != null) {
                                        resultStatus.dialogDismiss();
                                    } else {
                                        ManualEndDialog.this.dismiss();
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
                }
                break;
            case R.id.tv_support:
                // Each tap flips the flag and swaps to the filled or outlined style to match it.
                isSupport = !isSupport;
                if (isSupport) {
                    tvSupport.setBackgroundResource(R.drawable.bg_ffffff_318ccb_12);
                    tvSupport.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvSupport.setBackgroundResource(R.drawable.bg_318ccb_ffffff_12);
                    tvSupport.setTextColor(mContext.getResources().getColor(R.color.blue_cb));
                }
                break;
        }
    }
}

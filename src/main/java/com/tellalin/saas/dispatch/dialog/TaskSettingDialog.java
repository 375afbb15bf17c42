/*
 * Shows a bottom menu of actions for one task. setScheduledStatus stores the TaskBean and shows
 * only the options allowed for its scheduled status. Tapping an option passes that TaskBean to the
 * matching method of the listener from setOnViewClickListener, then closes the dialog; cancel only
 * closes it. Options are filtered only inside setScheduledStatus, so until it runs the layout's
 * own visibility applies and taps pass a null task.
 */
package com.tellalin.saas.dispatch.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yz.data.bean.TaskBean;
import com.yz.utils.ScreenUtils;
import com.tellalin.saas.dispatch.R;

import java.util.Objects;

/**
 * 任务设置弹窗
 */
@SuppressLint("NonConstantResourceId")
public class TaskSettingDialog extends Dialog {

    /**
     * Used for layout inflation and for the screen-width lookup in initView.
     */
    private Context mContext;
    @BindView(R.id.ll_support)
    LinearLayout llSupport;
    @BindView(R.id.ll_normal_end)
    LinearLayout llNormalEnd;
    @BindView(R.id.ll_error_end)
    LinearLayout llErrorEnd;
    @BindView(R.id.ll_delay_begin)
    LinearLayout llDelayBegin;
    @BindView(R.id.ll_again)
    LinearLayout llAgain;
    @BindView(R.id.ll_update_time)
    LinearLayout llUpdateTime;
    @BindView(R.id.ll_stop)
    LinearLayout llStop;
    @BindView(R.id.ll_manual_end)
    LinearLayout llManualEnd;
    @BindView(R.id.ll_scheduling)
    LinearLayout llScheduling;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private onViewClickListener viewClickListener;
    /**
     * Empty until setScheduledStatus copies them from the task; controlView reads both.
     */
    private String scheduledStatus = "";
    private String businessType = "";
    private TaskBean taskBean;

    public TaskSettingDialog(@NonNull Context context) {
        super(context, R.style.black_Dialog_style);
        mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_setting, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // Anchors the dialog to the bottom of the screen and applies the dialog_anim window
            // animation.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);
        }
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        // Only the width is changed, set to the full screen width so the menu spans edge to edge;
        // the height stays as the style and layout give it.
        params.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.ll_support, R.id.ll_normal_end, R.id.ll_error_end, R.id.ll_delay_begin, R.id.ll_again,
            R.id.ll_update_time, R.id.ll_stop, R.id.tv_cancel, R.id.ll_manual_end, R.id.ll_scheduling})
    public void onViewClicked(View view) {
        // Each option follows the same pattern: notify the listener if one is set, then dismiss,
        // so the dialog closes even without a listener. The task passed is whatever
        // setScheduledStatus last stored, or null if it never ran.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.ll_support:
                if (viewClickListener != null)
                    viewClickListener.onSupport(taskBean);

                dismiss();
                break;
            case R.id.ll_normal_end:
                if (viewClickListener != null)
                    viewClickListener.onNormalEnd(taskBean);

                dismiss();
                break;
            case R.id.ll_error_end:
                if (viewClickListener != null)
                    viewClickListener.onErrorEnd(taskBean);

                dismiss();
                break;
            case R.id.ll_delay_begin:
                if (viewClickListener != null)
                    viewClickListener.onDelayBegin(taskBean);

                dismiss();
                break;
            case R.id.ll_again:
                if (viewClickListener != null)
                    viewClickListener.onAgain(taskBean);

                dismiss();
                break;
            case R.id.ll_update_time:
                if (viewClickListener != null)
                    viewClickListener.onUpdateTime(taskBean);

                dismiss();
                break;
            case R.id.ll_stop:
                if (viewClickListener != null)
                    viewClickListener.onStop(taskBean);

                dismiss();
                break;
            case R.id.ll_manual_end:
                if (viewClickListener != null) {
                    viewClickListener.onManualEnd(taskBean);
                }
                dismiss();
                break;
            case R.id.ll_scheduling:
                if (viewClickListener != null) {
                    viewClickListener.onScheduling(taskBean);
                }

                dismiss();
                break;
        }
    }

    /**
     * Hides the nine option rows but not cancel. Each status branch can then start from nothing
     * and show only its own options.
     */
    private void hidAll() {
        llSupport.setVisibility(View.GONE);
        llNormalEnd.setVisibility(View.GONE);
        llErrorEnd.setVisibility(View.GONE);
        llDelayBegin.setVisibility(View.GONE);
        llAgain.setVisibility(View.GONE);
        llUpdateTime.setVisibility(View.GONE);
        llStop.setVisibility(View.GONE);
        llManualEnd.setVisibility(View.GONE);
        llScheduling.setVisibility(View.GONE);
    }

    /**
     * One method per option row; each receives the task the dialog was configured with.
     */
    public interface onViewClickListener {

        void onSupport(TaskBean taskbean);

        void onNormalEnd(TaskBean taskbean);

        void onErrorEnd(TaskBean taskbean);

        void onDelayBegin(TaskBean taskbean);

        void onAgain(TaskBean taskbean);

        void onUpdateTime(TaskBean taskbean);

        void onStop(TaskBean taskbean);

        void onManualEnd(TaskBean taskbean);

        void onScheduling(TaskBean taskbean);
    }

    public TaskSettingDialog setOnViewClickListener(onViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
        return this;
    }

    /**
     * 調度管控
     *
     * @param taskbean
     */
    public TaskSettingDialog setScheduledStatus(TaskBean taskbean) {
        // taskBean must be stored before controlView runs, because the status "7" branch reads its
        // isSupport value.
        this.scheduledStatus = taskbean.getScheduledStatus();
        this.taskBean = taskbean;
        this.businessType = taskbean.getBusinessType();
        controlView();
        return this;
    }

    //控制显隐藏的选项目
    private void controlView() {
        // Status values map to options as follows: "1" shows scheduling and stop, "2" and "3" show
        // again and stop, and "4" shows manual end. "7" and "8" show end options. Any other value
        // skips hidAll, so the rows keep the visibility set by the layout or by a previous call on
        // this dialog.
        if ("1".equals(scheduledStatus)) {
            hidAll();
            llScheduling.setVisibility(View.VISIBLE);
            llStop.setVisibility(View.VISIBLE);
        } else if ("2".equals(scheduledStatus)) {
            hidAll();
            //重新催班
            llAgain.setVisibility(View.VISIBLE);
            //停班
            llStop.setVisibility(View.VISIBLE);
        } else if ("3".equals(scheduledStatus)) {
            hidAll();
            llAgain.setVisibility(View.VISIBLE);
            //停班
            llStop.setVisibility(View.VISIBLE);
        } else if ("4".equals(scheduledStatus)) {
            hidAll();
            //手动完成
            llManualEnd.setVisibility(View.VISIBLE);
        } else if ("7".equals(scheduledStatus)) {
            // Status "7" always offers error end. Normal end, and support unless businessType is
            // "3", appear only when isSupport is "0", empty or "3". For example, isSupport "1"
            // leaves only error end. isSupport "0" with businessType "3" shows error end and
            // normal end.
            hidAll();
            //异常结束
            llErrorEnd.setVisibility(View.VISIBLE);
            //正常结束
            if ("0".equals(taskBean.getIsSupport()) || "".equals(taskBean.getIsSupport()) || "3".equals(taskBean.getIsSupport())) {
                llNormalEnd.setVisibility(View.VISIBLE);
                // Support is nested under the isSupport check, so it never shows without normal
                // end.
                if (!businessType.equals("3"))
                    llSupport.setVisibility(View.VISIBLE);
            }
        } else if ("8".equals(scheduledStatus)) {
            // Unlike "7", status "8" offers normal and error end without checking isSupport and
            // never offers support.
            hidAll();
            //正常结束
            llNormalEnd.setVisibility(View.VISIBLE);
            //异常结束
            llErrorEnd.setVisibility(View.VISIBLE);
        }
    }
}

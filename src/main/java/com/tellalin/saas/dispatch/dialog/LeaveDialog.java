/*
 * A dialog for entering rest or leave time as separate hour and minute fields. setType picks the
 * mode, where "1" is rest and any other value shows the leave-type row. The constructor starts
 * loading leave types from the server and preselects the first one. Confirm checks that all four
 * time fields are filled, then calls onRest or onLeave on the onViewClick callback with hour and
 * minute joined into one string, and dismisses. The leave-type popup is built lazily from the
 * loaded list.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.WorkLeaveBean;
import com.yz.data.bean.event.EventLogin;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.DisplayUtils;
import com.yz.utils.EventBusUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.WorkLeaveAdapter;
import com.tellalin.saas.dispatch.manage.EditTextTimeManage;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;
import com.tellalin.saas.dispatch.widget.CustomDecoration;

import java.util.List;

/**
 * 请假、休息dialog
 */
public class LeaveDialog extends Dialog {
    @BindView(R.id.tv_type)
    TextView tvType; // 请假类型
    @BindView(R.id.et_begin_hours)
    EditText etBeginHours; // 开始时间-小时
    @BindView(R.id.et_begin_minute)
    EditText etBeginMinute; // 开始时间-分钟
    @BindView(R.id.et_end_hours)
    EditText etEndHours; // 结束时间-小时
    @BindView(R.id.et_end_minute)
    EditText etEndMinute; // 结束时间-分钟
    @BindView(R.id.tv_title)
    TextView tvTitle; // 标题
    @BindView(R.id.rl_type)
    RelativeLayout rlType; // 请假类型栏

    private Context mContext;

    private View contentView;
    private PopupWindow popupWindow;
    /**
     * Optional; when it is null, confirm just dismisses.
     */
    private onViewClick viewClick;
    /**
     * Selected leave type, preset to the first loaded item and replaced on a popup click; it stays
     * null until the list arrives.
     */
    private WorkLeaveBean leaveBean;
    /**
     * Checked in confirm, where "1" means rest and "2" means leave; for any other value confirm
     * dismisses without a callback.
     */
    private String type;

    /**
     * Filled asynchronously by getLeaveList; the popup adapter and item clicks both index into
     * this same list.
     */
    private List<WorkLeaveBean> workLeaveBeanList;

    public LeaveDialog(@NonNull Context context) {
        super(context, R.style.stop_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_leave, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mContext = context;
        // The request runs on every construction, and the response can arrive after the dialog is
        // already showing.
        getLeaveList();
        // Each chain sets the hour and minute fields and then calls init on the shared instance,
        // so the begin and end pairs are set up one after the other.
        EditTextTimeManage.getInstance().setHourEt(etBeginHours).setMinuEt(etBeginMinute).init();
        EditTextTimeManage.getInstance().setHourEt(etEndHours).setMinuEt(etEndMinute).init();
    }

    @OnClick({R.id.tv_type, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                String beginHours = etBeginHours.getText().toString().trim();
                String beginMinute = etBeginMinute.getText().toString().trim();
                String endHours = etEndHours.getText().toString().trim();
                String endMinute = etEndMinute.getText().toString().trim();

                // Order matters: begin hour "08" with minute "" passes the first two checks and
                // fails the third with a format error, while both begin fields empty fails first.
                if (TextUtils.isEmpty(beginHours) && TextUtils.isEmpty(beginMinute)) {
                    ToastHelper.showShortToast("请完善信息");
                    return;
                } else if (TextUtils.isEmpty(endHours) && TextUtils.isEmpty(endMinute)) {
                    ToastHelper.showShortToast("请完善信息");
                    return;
                } else if (TextUtils.isEmpty(beginHours) || TextUtils.isEmpty(beginMinute)
                        || TextUtils.isEmpty(endHours) || TextUtils.isEmpty(endMinute)) {
                    ToastHelper.showShortToast("时间格式错误");
                    return;
                }

                if (viewClick != null && "1".equals(type)) { // 休息
                    // Hour and minute are joined with no separator or padding, so "08" and "30"
                    // give "0830" and "8" and "5" give "85".
                    viewClick.onRest(beginHours + beginMinute, endHours + endMinute);
                } else if (viewClick != null && "2".equals(type)) { // 请假
                    if (leaveBean != null) {
                        viewClick.onLeave(leaveBean.getWorkType(), beginHours + beginMinute, endHours + endMinute);
                    } else {
                        // The early return keeps the dialog open so the user can pick a type.
                        ToastHelper.showShortToast("请选择请假类型！");
                        return;
                    }
                }
                dismiss();
                break;
            case R.id.tv_type:
                showPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 请假集合
     */
    private void getLeaveList() {
        HttpMethods.getInStance().getWorkTypeList().subscribe(new CustomObserver<List<WorkLeaveBean>>() {
            @Override
            protected void handleData(List<WorkLeaveBean> data) {
                workLeaveBeanList = data;
                // An empty or null result leaves leaveBean null, which blocks a leave confirm.
                if (workLeaveBeanList != null && workLeaveBeanList.size() > 0) {
                    leaveBean = workLeaveBeanList.get(0);
                    tvType.setText(leaveBean.getWorkTypeName());
                }
            }

            @Override
            protected void showError(String msg) {
                ToastHelper.showShortToast(msg);
            }

            @Override
            protected void handleLoginExpired(String msg) {
                ToastHelper.showShortToast(msg);
                // Posts a sticky login event and opens LoginActivity from the dialog's context.
                EventBusUtils.postSticky(new EventLogin());
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
    }

    /*设置当前状态，类型，text*/
    public LeaveDialog setType(String type) {
        this.type = type;
        etEndMinute.setText("");
        etEndHours.setText("");
        etBeginMinute.setText("");
        etBeginHours.setText("");
        if ("1".equals(type)) {
            tvTitle.setText("休息时间");
            rlType.setVisibility(View.GONE);
        } else {
            tvTitle.setText("请假信息");
            rlType.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /*显示请假类型*/
    private void showPopupWindow() {
        // The popup is built once on first open. A list that arrives later is added to it on the
        // next open.
        if (popupWindow == null) {
            contentView = View.inflate(mContext, R.layout.pup_work, null);
            // Width 160dp, height wraps content; the final true makes it focusable.
            popupWindow = new PopupWindow(contentView, DisplayUtils.dp2px(mContext, 160), WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_white_round5));
            popupWindow.setFocusable(true);

            CustomDecoration customDecoration = new CustomDecoration(mContext, DividerItemDecoration.VERTICAL, R.drawable.view_line, 0);
            RecyclerView rvState = contentView.findViewById(R.id.rv_state);
            rvState.addItemDecoration(customDecoration);
            rvState.setLayoutManager(new LinearLayoutManager(mContext));

            rvState.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is valid for workLeaveBeanList because the adapter is built
                    // from that same list.
                    leaveBean = workLeaveBeanList.get(position);
                    tvType.setText(leaveBean.getWorkTypeName());
                    popupWindow.dismiss();
                }
            });
        }
        RecyclerView rvList = contentView.findViewById(R.id.rv_state);
        // The adapter is attached only once, on the first open after a non-empty list has loaded.
        if (rvList.getAdapter() == null && workLeaveBeanList != null && workLeaveBeanList.size() > 0) {
            rvList.setAdapter(new WorkLeaveAdapter(workLeaveBeanList));
        }
        // Drops the list 10 pixels below the type label.
        popupWindow.showAsDropDown(tvType, 0, 10);
    }

    /*设置回调*/
    public LeaveDialog setViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }

    /*请假回调*/
    public interface onViewClick {
        void onRest(String beginTime, String endTime);

        void onLeave(String workType, String beginTime, String endTime);
    }
}

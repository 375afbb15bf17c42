/*
 * Shows route types in a screen-wide dialog anchored to the bottom of the screen. Each row toggles
 * its own selected flag, and an "all" row toggles every flag at once. setData must be called
 * first, because setChose, row taps and both buttons read and change the same routeTypeList in
 * place; after each change the list is pushed back to the adapter so it redraws. isAllChose and
 * the ivChose icon are kept in step so the all-row knows which way to toggle. Confirm joins the
 * selected ids with commas and hands them to the onViewClick listener.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.RouteTypeBean;
import com.yz.utils.ScreenUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ChoseTaskTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChoseTaskTypeDialog extends Dialog {

    @BindView(R.id.iv_chose)
    ImageView ivChose;
    @BindView(R.id.tv_route_name)
    TextView tvRouteName;
    @BindView(R.id.rv_route_type)
    RecyclerView rvRouteType;
    private Context mContext;

    private onViewClick viewClick;

    private ChoseTaskTypeAdapter taskTypeAdapter;

    private List<RouteTypeBean> routeTypeList;
    /**
     * True when every item is selected; it decides whether a tap on the all-row selects everything
     * or clears everything.
     */
    private boolean isAllChose = true;

    public interface onViewClick {
        /**
         * Receives the selected ids separated by commas, with no trailing comma.
         */
        void onConfirm(String taskTypeIds);
    }

    public ChoseTaskTypeDialog(@NonNull Context context) {
        super(context, R.style.windowFrame_Dialog_style);
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_route_type, null);
        setContentView(view);
        // initRvTaskType uses rvRouteType, so the views must be bound before it runs.
        ButterKnife.bind(this, view);

        initView();

        initRvTaskType();
    }


    private void initRvTaskType() {
        taskTypeAdapter = new ChoseTaskTypeAdapter(new ArrayList<>());
        rvRouteType.setLayoutManager(new LinearLayoutManager(mContext));
        rvRouteType.setAdapter(taskTypeAdapter);

        rvRouteType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped item inside routeTypeList itself, so position must index the
                // same list that setData gave the adapter.
                routeTypeList.get(position).setChose(!routeTypeList.get(position).isChose());
                // Scans for any unselected item and stops at the first one found.
                boolean isNotAllChose = false;
                for (RouteTypeBean bean : routeTypeList) {
                    if (!bean.isChose()) {
                        isNotAllChose = true;
                        break;
                    }
                }
                // icon_route_chose is shown while at least one item is unselected, and
                // icon_route_not_chose once all are selected; setChose and the all-row use the
                // same pairing.
                ivChose.setImageResource(isNotAllChose ? R.mipmap.icon_route_chose : R.mipmap.icon_route_not_chose);
                isAllChose = !isNotAllChose;
                taskTypeAdapter.setNewData(routeTypeList);
            }
        });
    }


    /**
     * 传值
     */
    public ChoseTaskTypeDialog setData(List<RouteTypeBean> data) {
        // Keeps the caller's list rather than a copy, so later toggles change the caller's beans
        // as well.
        routeTypeList = data;
        taskTypeAdapter.setNewData(routeTypeList);
        return this;
    }

    public ChoseTaskTypeDialog setChose(String ids) {
        // A null or empty id string means every type is selected.
        if (TextUtils.isEmpty(ids)) {
            for (RouteTypeBean type : routeTypeList) {
                type.setChose(true);
            }
            ivChose.setImageResource(R.mipmap.icon_route_not_chose);
            taskTypeAdapter.setNewData(routeTypeList);
            isAllChose = true;
            return this;
        }
        // Only the listed ids are set to true; unlisted items keep whatever flag they already had.
        // For example, ids "2,5" against unselected items 2, 5 and 9 marks 2 and 5 and leaves 9
        // unselected, so isAllChose ends false and the partial icon is shown.
        String[] split = ids.split(",");
        isAllChose = true;
        for (int i = 0; i < routeTypeList.size(); i++) {
            for (int j = 0; j < split.length; j++) {
                if (routeTypeList.get(i).getId().equals(split[j])) {
                    routeTypeList.get(i).setChose(true);
                }
            }
            if (!routeTypeList.get(i).isChose()) {
                isAllChose = false;
            }
        }
        ivChose.setImageResource(isAllChose ? R.mipmap.icon_route_not_chose : R.mipmap.icon_route_chose);
        return this;
    }

    /**
     * 设置控件监听
     */
    public ChoseTaskTypeDialog setOnViewClickListener(onViewClick click) {
        this.viewClick = click;
        return this;
    }

    private void initView() {
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialog_anim);

        }

        // requireNonNull throws if the dialog has no window; the width is set to the full screen
        // width so the dialog spans edge to edge.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(params);
    }

    @OnClick({R.id.ll_all, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                // From a partial selection the all-row selects everything; from a full selection
                // it clears everything.
                if (!isAllChose) {
                    for (RouteTypeBean bean : routeTypeList) {
                        bean.setChose(true);
                    }
                    isAllChose = true;
                    ivChose.setImageResource(R.mipmap.icon_route_not_chose);
                } else {
                    isAllChose = false;
                    ivChose.setImageResource(R.mipmap.icon_route_chose);
                    for (RouteTypeBean bean : routeTypeList) {
                        bean.setChose(false);
                    }
                }
                taskTypeAdapter.setNewData(routeTypeList);
                break;
            case R.id.tv_confirm:
                // Confirm is refused with a toast unless at least one item is selected.
                boolean isChose = false;
                for (RouteTypeBean bean : routeTypeList) {
                    if (bean.isChose()) {
                        isChose = true;
                        break;
                    }
                }
                if (!isChose) {
                    ToastHelper.showLongToast("至少选择一个任务类型");
                    return;
                }
                StringBuilder ids = new StringBuilder();
                for (RouteTypeBean bean : routeTypeList) {
                    if (bean.isChose()) {
                        ids.append(bean.getId()).append(",");
                    }
                }
                if (TextUtils.isEmpty(ids)) {
                    ToastHelper.showShortToast("请选择任务类型！");
                    return;
                }
                // Drops the trailing comma left by the loop, so "3,7," becomes "3,7".
                String choose = ids.toString().substring(0, ids.toString().length() - 1);
                // viewClick must be set with setOnViewClickListener before confirm is tapped.
                viewClick.onConfirm(choose);
                break;
        }
    }
}

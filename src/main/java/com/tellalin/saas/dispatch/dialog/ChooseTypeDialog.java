/*
 * Shows a list of route types at full width, pinned to the bottom of the screen, and reports the
 * tapped type to a listener before closing. Callers load items with setData and register the
 * listener with setViewClick, and both calls can be chained. Only setData changes the list height,
 * and only for lists longer than ten items.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.RouteTypeBean;
import com.yz.utils.DisplayUtils;
import com.yz.utils.ScreenUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ChooseTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseTypeDialog extends Dialog {
    @BindView(R.id.rv_type)
    RecyclerView      rvType;
    @BindView(R.id.ll_view)
    LinearLayout      llView;
    private Context           mContext;
    private ChooseTypeAdapter typeAdapter;
    private onViewClick       viewClick;

    /**
     * Binding comes before initView and initRv, which depend on the bound list and on mContext.
     */
    public ChooseTypeDialog(Context context) {
        super(context, R.style.window_version_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_type, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mContext = context;
        initView();
        initRv();
    }

    private void initRv() {
        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        typeAdapter = new ChooseTypeAdapter(new ArrayList<>());
        rvType.setAdapter(typeAdapter);
        rvType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter by position, and the dialog closes even
                // without a listener.
                if (viewClick != null) {
                    viewClick.onItemClick(typeAdapter.getItem(position));
                }
                dismiss();
            }
        }); 
    }

    public ChooseTypeDialog setData(List<RouteTypeBean> data) {
        typeAdapter.setNewData(data);
        ViewGroup.LayoutParams params = rvType.getLayoutParams();
        // Logs the list's current measured height next to a value derived from the screen height.
        // The result is only logged and does not affect layout.
        Logger.i("==========" + rvType.getMeasuredHeight() + "=========" + (ScreenUtils.getScreenHeight(mContext) * 537 / 667 - DisplayUtils.dp2px(mContext, 55)));
        // More than 10 items cap the height at ten 48dp rows. dp2px runs once and its result is
        // then multiplied, so a 48dp row of 96px gives 960px. With 10 or fewer items the height is
        // left as it currently is.
        if (data.size() > 10) {
            params.height = DisplayUtils.dp2px(mContext, 48) * 10;
        }
        rvType.setLayoutParams(params);

        return this;
    }

    public ChooseTypeDialog setViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }

    private void initView() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.dialog_anim);
        }
        // 宽度铺满屏幕
        WindowManager.LayoutParams lp = Objects.requireNonNull(getWindow()).getAttributes();
        // Stretches the window to the screen width so the sheet spans edge to edge.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(lp);
    }

    public interface onViewClick {
        void onItemClick(RouteTypeBean routeTypeBean);
    }

    /**
     * The close icon dismisses without calling the listener.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}

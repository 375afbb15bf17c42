/*
 * Shows a list of company contacts at full width, pinned to the bottom of the screen, and reports
 * the tapped contact to a listener before closing. The caller fills the list through setData after
 * construction and registers the listener with setViewClick. Both methods return the dialog so
 * calls can be chained.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.ComanyContactBean;
import com.yz.utils.DisplayUtils;
import com.yz.utils.ScreenUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ChooseContactAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseContactDialog extends Dialog {
    @BindView(R.id.rv_contact)
    RecyclerView         rvContact;
    private Context             mContext;
    private ChooseContactAdapter contactAdapter;
    private onViewClick          viewClick;

    /**
     * Views are bound before initView and initRv run, because initRv sets up the bound list.
     */
    public ChooseContactDialog(Context context) {
        super(context, R.style.window_version_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_contact, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mContext = context;
        initView();
        initRv();
    }

    private void initRv() {
        rvContact.setLayoutManager(new LinearLayoutManager(mContext));
        contactAdapter = new ChooseContactAdapter(new ArrayList<>());
        rvContact.setAdapter(contactAdapter);
        rvContact.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped contact is taken from the adapter by position. The dialog closes
                // whether or not a listener is set.
                if (viewClick != null) {
                    viewClick.onItemClick(contactAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces the list contents and sizes the list. With 7 or more contacts the height is capped
     * at 330dp; fewer get 55dp each, so 3 contacts give 165dp and 6 already reach 330dp.
     */
    public ChooseContactDialog setData(List<ComanyContactBean> data) {
        contactAdapter.setNewData(data);
        ViewGroup.LayoutParams params = rvContact.getLayoutParams();
        if(data.size()>=7){
            params.height = DisplayUtils.dp2px(mContext,330);
        }else {
            params.height = DisplayUtils.dp2px(mContext,data.size()*55);
        }
        rvContact.setLayoutParams(params);

        return this;
    }

    public ChooseContactDialog setViewClick(onViewClick viewClick) {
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
        // Widens the window to the screen width so the sheet spans edge to edge.
        lp.width = ScreenUtils.getScreenWidth(mContext);
        getWindow().setAttributes(lp);
    }

    /**
     * Receives the contact picked from the list.
     */
    public interface onViewClick {
        void onItemClick(ComanyContactBean contactBean);
    }

    /**
     * The close icon only dismisses; no callback fires.
     */
    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }
}

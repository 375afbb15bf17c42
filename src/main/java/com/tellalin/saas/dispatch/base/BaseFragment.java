/*
 * Base fragment that inflates its layout once, keeps it in rootView and hands the same view back
 * when the view is created again, after detaching it from any old parent. The first inflation runs
 * initView, which binds views and builds the presenter through createPresenter. onViewCreated runs
 * initData once per instance and onViewReady on every view creation. It also offers toast,
 * loading-dialog and logout helpers. onDestroy unbinds the views and then calls cleanUp, which
 * hides the dialog.
 */
package com.tellalin.saas.dispatch.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yz.data.bean.event.EventLogin;
import com.yz.data.http.RetofitHttp;
import com.yz.utils.EventBusUtils;
import com.yz.utils.SharedPreferencesUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.dialog.LoadDialog;
import com.tellalin.saas.dispatch.jpush.JpushHelper;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;

/**
 * <p>
 * 所有的Fragment基类
 */

public abstract class BaseFragment<P> extends Fragment {

    protected View rootView;
    private LoadDialog loadDialog;
    protected P presenter;
    protected Unbinder unbinder;
    protected boolean needInit = true;//是否需要初始化数据
    protected boolean isViewCreated;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives the view lifecycle, so a later pass reuses the inflated tree and
        // initView runs only on the first inflation.
        if (rootView == null) {
            View view = inflater.inflate(getLayoutId(), container, false);
            initView(view);
            rootView = view;
        } else {
            // The kept view may still sit in the previous container, and Android throws
            // IllegalStateException when a view that already has a parent is added to another.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needInit) {
            // The flag is cleared first, so a reused view does not reload data; a subclass can set
            // it back to true to load again.
            needInit = false;
            initData();
        }
        // Set before onViewReady so code that checks it, such as VpBaseFragment's loading guard,
        // sees the view as ready.
        isViewCreated = true;
        onViewReady();
    }

    /**
     * 获取根视图id
     *
     * @return
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 加载View
     *
     * @param root
     */
    protected void initView(View root) {
        if (unbinder == null) {
            /* 绑定GUI */
            unbinder = ButterKnife.bind(this, root);
        }
        // Runs only with initView, so the presenter is normally built once per instance.
        presenter = createPresenter();
    }

    protected void initData() {
    }

    protected void onViewReady() {
    }

    protected abstract P createPresenter();

    /**
     * 打开Activity 不关闭当前
     *
     * @param activity
     */
    protected void openActivity(Class activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    /**
     * 显示长时toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        // Null or empty messages are skipped silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showLongToast(msg);
        }
    }

    public void intentLogin() {
        // Logout order: wipe preferences, token and push alias, then post a sticky EventLogin so
        // subscribers that register later still receive it, then open login without finishing the
        // host activity.
        SharedPreferencesUtils.clearAll(getActivity());
        RetofitHttp.cleanToken();
        JpushHelper.deleAlias();
        EventBusUtils.postSticky(new EventLogin());
        openActivity(LoginActivity.class);
    }

    /**
     * 显示提示框
     */
    public void showLoading() {
        // The dialog is created lazily and reused for later calls.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(getActivity());
        }
        loadDialog.show();
    }

    public void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding happens here, not when the view is destroyed, because rootView and its
        // bindings are kept until the fragment dies.
        if (unbinder != null) {
            unbinder.unbind();
        }
        cleanUp();
        super.onDestroy();
    }

    /**
     * Overrides should call super so the loading dialog is still dismissed.
     */
    protected void cleanUp() {
        hideLoading();
    }
}

/*
 * Base class for the app's activities, generic in the presenter type. onCreate sets the layout
 * from getLayoutId, then calls initView, which binds views with ButterKnife and creates the
 * presenter, then initData. It also offers helpers for toasts, hiding the keyboard, a lazily
 * created loading dialog and logout. onDestroy runs cleanUp first, then dismisses the dialog,
 * unbinds the views and finally calls super.
 */
package com.tellalin.saas.dispatch.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yz.data.bean.event.EventLogin;
import com.yz.data.http.RetofitHttp;
import com.yz.utils.EventBusUtils;
import com.yz.utils.SharedPreferencesUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.dialog.LoadDialog;
import com.tellalin.saas.dispatch.jpush.JpushHelper;
import com.tellalin.saas.dispatch.manage.EditTextManage;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;

/**
 * <p>
 * 所有的Activity基类，钩子与BaseFragment同名
 */

public abstract class BaseActivity<P> extends AppCompatActivity {

    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadDialog loadDialog;
    protected P presenter;
    protected Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // initView binds the views and creates the presenter; initData runs after it, so the
        // adapters built in initView already exist.
        initView(savedInstanceState);
        initData();
    }

    /**
     * 获取根视图id
     *
     * @return
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 加载View，子类先调用super
     *
     * @param savedInstanceState
     */
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Views are bound only once; an unbinder that is already set means they are bound.
        if (unbinder == null) {
            /* 绑定GUI */
            unbinder = ButterKnife.bind(this);
        }
        // The presenter is created after binding, so createPresenter can already use the bound
        // views.
        presenter = createPresenter();
    }

    protected void initData() {
    }

    protected abstract P createPresenter();

    /**
     * 打开Activity 不关闭当前
     *
     * @param activity
     */
    protected void openActivity(Class activity) {
        Intent intent = new Intent(this, activity);
        startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        // When nothing has focus, the window's decor view is passed instead.
        EditTextManage.hideKeyboard(view != null ? view : getWindow().getDecorView());
    }

    /**
     * 显示长时toast
     *
     * @param msg
     */
    public void showToast(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showLongToast(msg);
        }
    }

    /**
     * Preferences are cleared before the alias is deleted; deleAlias reads none of them. The event
     * is sticky, so subscribers that register later still get it. The current activity is not
     * finished here.
     */
    public void intentLogin() {
        SharedPreferencesUtils.clearAll(this);
        RetofitHttp.cleanToken();
        JpushHelper.deleAlias();
        EventBusUtils.postSticky(new EventLogin());
        openActivity(LoginActivity.class);
    }

    /**
     * 显示提示框
     */
    public void showLoading() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        loadDialog.show();
    }

    public void hideLoading() {
        // hideLoading can be called even if no dialog was ever created or shown.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Subclasses stop their presenter in cleanUp; a second onDestroy here would post
        // NoticeDeaialsPresenter's sticky event twice.
        cleanUp();
        // A loading dialog still showing goes with the screen.
        hideLoading();
        // unbinder stays null when a subclass overrides initView without calling super.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 释放资源，子类调用super
     */
    protected void cleanUp() {
    }
}

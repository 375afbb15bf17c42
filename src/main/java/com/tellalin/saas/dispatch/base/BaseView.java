package com.tellalin.saas.dispatch.base;

import android.content.Context;

/**
 * Callbacks a presenter uses. BaseFragment already supplies all of them except getContext, which
 * comes from Fragment.
 */
public interface BaseView {
    /**
     * 显示Toast
     *
     * @param msg
     */
    void showToast(String msg);

    /**
     * 获取Context
     *
     * @return
     */
    Context getContext();

    /**
     * 请求登陆
     */
    void intentLogin();

    /**
     * 显示提示框
     */
    void showLoading();

    /**
     * 隐藏提示框
     */
    void hideLoading();
}

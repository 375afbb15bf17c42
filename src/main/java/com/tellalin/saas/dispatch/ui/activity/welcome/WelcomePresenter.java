/*
 * Runs the startup chain for the welcome screen: storage permission, then a server version check,
 * then a login decision from saved credentials. A denied permission, an empty version response or
 * a failed request each fall through to login(). An update response hands control to the view's
 * dialog or download instead.
 */
package com.tellalin.saas.dispatch.ui.activity.welcome;

import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yz.data.bean.VersionBean;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.data.http.RetofitHttp;
import com.yz.utils.AppUtils;
import com.yz.utils.SharedPreferencesUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;
import com.tellalin.saas.dispatch.jpush.JpushHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter {
    WelcomePresenter(WelcomeContract.View mView) {
        super(mView);
    }

    @Override
    public void checkPermission() {
        // Storage permission is requested only when it is missing; the version check runs whether
        // it was already held or has just been granted.
        if (!AndPermission.hasPermissions(mView.getContext(), Permission.Group.STORAGE)) {
            AndPermission.with(mView.getContext())
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            //进行版本检测
                            checkVersion();
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Denial does not block startup: after the warning toast the version
                            // check is skipped and login runs directly.
                            mView.showToast("拒绝该权限后版本更新无法正常使用！");
                            login();
                        }
                    })
                    .start();
        } else {
            //进行版本检测
            checkVersion();
        }
    }

    @Override
    public void checkVersion() {
        // Request parameters are the fixed category "dispatch" and the installed app's version
        // code.
        Map<String, Object> map = new HashMap<>();
        map.put("category", "dispatch");
        map.put("versionRecord", AppUtils.getVersionCode(mView.getContext()));
        // The subscription is kept in compositeSubscription from BasePresenter.
        compositeSubscription.add(HttpMethods.getInStance().updateVersionBean(map)
                .subscribe(new CustomObserver<VersionBean>() {
                    @Override
                    protected void handleData(VersionBean versionBean) {
                        // A null body is treated as no update and goes straight to login.
                        if (versionBean == null) {
                            login();
                        } else {
                            // Only the exact string "0" shows the closable dialog; any other
                            // value, null included, starts the download at once with no prompt.
                            if ("0".equals(versionBean.getIsForce())) {
                                mView.haveNewVersion(versionBean);
                            } else {
                                mView.updateVersion(versionBean.getDownloadUrl());
                            }
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                        // After the error toast the version step is abandoned, and login decides
                        // the next screen.
                        login();
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {

                    }
                })
        );
    }

    @Override
    public void login() {
        // All four saved values are read with an empty-string default, so a missing key counts as
        // empty.
        String phone = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "phone", ""));
        String pwd = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "pwd", ""));
        String token = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "token", ""));
        String jpushRegistration = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "JPUSH_ID", ""));
        // If any one of phone, password, token or push id is empty, the user goes to the login
        // screen; all four must be present to skip it.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(token) || TextUtils.isEmpty(jpushRegistration)) {
            mView.loginError();
        } else {
            // The saved token is installed in the HTTP layer and the push tag and alias are set
            // before the view opens the main screen.
            RetofitHttp.initToken(token);
            JpushHelper.setATagAlias();
            mView.loginSuccess();
        }
    }

    @Override
    public void onDestroy() {

    }
}

/*
 * Splash screen that starts the startup chain from initData by handing control to
 * WelcomePresenter. The presenter checks storage permission and the app version, then calls back
 * here to show an update dialog, start a download, or leave for the main or login screen. The
 * version dialog is built once and reused. Its close and update buttons feed back into the
 * presenter's login step or this activity's download. Both login outcomes record app status 1 and
 * finish this activity, so it is not left on the back stack.
 */
package com.tellalin.saas.dispatch.ui.activity.welcome;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.yz.data.bean.VersionBean;
import com.yz.utils.BarUtils;
import com.yz.utils.ScreenUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.VersionInfoDialog;
import com.tellalin.saas.dispatch.manage.AppStatusManager;
import com.tellalin.saas.dispatch.manage.version.DownLoadAndSetUpAPK;
import com.tellalin.saas.dispatch.ui.activity.login.LoginActivity;
import com.tellalin.saas.dispatch.ui.activity.newmain.NewMainActivity;

public class WelcomeActivity extends BaseActivity implements WelcomeContract.View {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private VersionInfoDialog versionInfoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    /**
     * Protected factory, so a subclass can supply another WelcomePresenter; createPresenter
     * returns whatever this builds, and the casts in this class expect that type.
     */
    protected WelcomePresenter newPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        BarUtils.setTranslucentStatusBar(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        // Background height is 359/445 of the screen height, truncated: on a 1920px screen that is
        // 1920*359/445 = 1548.9, so 1548. The cast assumes ivBg sits in a RelativeLayout.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight(WelcomeActivity.this) * 359d / 445d);
        ivBg.setLayoutParams(layoutParams);
    }


    @Override
    protected void initData() {
        // super.initData runs first; the permission check that follows starts the whole startup
        // chain.
        super.initData();
        ((WelcomePresenter) presenter).checkPermission();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loginSuccess() {
        // Status 1 is set before the next screen opens, on both login outcomes.
        AppStatusManager.getInstance().setAppStatus(1);
        openActivity(NewMainActivity.class);
        finish();
    }

    @Override
    public void loginError() {
        AppStatusManager.getInstance().setAppStatus(1);
        openActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void haveNewVersion(final VersionBean versionBean) {
        // The dialog and its listener are created only on the first update prompt; later calls
        // refresh the version info and show it again.
        if (versionInfoDialog == null) {
            versionInfoDialog = new VersionInfoDialog(this)
                    .setOnViewClick(new VersionInfoDialog.onViewClick() {
                        @Override
                        public void onClose() {
                            ((WelcomePresenter) presenter).login();
                        }

                        @Override
                        public void onUpdateVersion(String downloadUrl) {
                            updateVersion(downloadUrl);
                        }
                    });
        }
        versionInfoDialog.setVersionInfo(versionBean).show();
    }

    @Override
    public void updateVersion(String downLoadUrl) {
        // On download failure the user sees a toast and startup falls through to the saved-login
        // check; no other outcome is handled here.
        new DownLoadAndSetUpAPK().DownLoadAndSetUpAPK(WelcomeActivity.this, downLoadUrl, new DownLoadAndSetUpAPK.LoadFailure() {
            @Override
            public void onLoadFailureListener() {
                showToast("下载失败");
                ((WelcomePresenter) presenter).login();
            }
        });
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // A dialog still showing when the activity is torn down would leak its window, so it is
        // dismissed here.
        if (versionInfoDialog != null) {
            if (versionInfoDialog.isShowing()) {
                versionInfoDialog.dismiss();
            }
        }
    }
}

/*
 * Fills the title bar, and a label with the installed version name, then asks the presenter to
 * check for an update. It reacts to the presenter's three answers: a reusable dialog for an
 * optional update, an immediate download for a forced one, and a toast when there is none. The
 * dialog's update button leads into the same download path as a forced update. cleanUp dismisses a
 * dialog still on screen and calls the presenter's onDestroy before the base class's cleanUp.
 */
package com.tellalin.saas.dispatch.ui.activity.version;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yz.data.bean.VersionBean;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.VersionInfoDialog;
import com.tellalin.saas.dispatch.manage.version.DownLoadAndSetUpAPK;

/**
 * 版本更新: shows the installed version and checks the server for a newer one, which is offered
 * in the version dialog and downloaded and installed like at launch.
 */
public class VersionActivity extends BaseActivity<VersionPresenter> implements VersionContract.View {
    private TextView tvVersion;
    private VersionInfoDialog versionInfoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.icon_white_back);
        ((TextView) findViewById(R.id.tv_title)).setText("版本更新");
        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvVersion = findViewById(R.id.tv_version);
        try {
            // versionName is read from the package manager for this app's own package; if the
            // lookup throws, the label keeps the text from the layout.
            tvVersion.setText("当前版本：V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.checkVersion();
    }

    @Override
    public void haveNewVersion(VersionBean versionBean) {
        // The dialog is built once with its click listener and kept in the field; each later
        // answer only sets the new version info on it and shows it again.
        if (versionInfoDialog == null) {
            versionInfoDialog = new VersionInfoDialog(this)
                    .setOnViewClick(new VersionInfoDialog.onViewClick() {
                        @Override
                        public void onClose() {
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
    public void updateVersion(String downloadUrl) {
        // Download and install are handed to DownLoadAndSetUpAPK with this activity; only a
        // failure reports back here, as a toast.
        new DownLoadAndSetUpAPK().DownLoadAndSetUpAPK(this, downloadUrl, new DownLoadAndSetUpAPK.LoadFailure() {
            @Override
            public void onLoadFailureListener() {
                showToast("下载失败");
            }
        });
    }

    @Override
    public void noNewVersion() {
        showToast("已是最新版本");
    }

    /**
     * The presenter reads the installed version code through this context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void cleanUp() {
        if (versionInfoDialog != null && versionInfoDialog.isShowing()) {
            versionInfoDialog.dismiss();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.cleanUp();
    }
}

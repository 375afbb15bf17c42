/*
 * Shows a version's description in a scrollable text view and offers close and update actions.
 * setVersionInfo must run before the update button is tapped, because that path reads the download
 * URL from the stored VersionBean. Both actions go through the listener set by setOnViewClick.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yz.data.bean.VersionBean;
import com.tellalin.saas.dispatch.R;

public class VersionInfoDialog extends Dialog {
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    private Context mContext;
    private VersionBean versionBean;

    public VersionInfoDialog(@NonNull Context mContext) {
        super(mContext, R.style.version_Dialog_style);
        this.mContext = mContext;
        View window = LayoutInflater.from(mContext).inflate(R.layout.dialog_version_info, null);
        this.setContentView(window);
        ButterKnife.bind(this, window);
        // Outside taps do not dismiss the dialog, and ScrollingMovementMethod lets a long
        // description scroll inside the TextView.
        setCanceledOnTouchOutside(false);
        tvVersionInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private onViewClick viewClick;

    public VersionInfoDialog setVersionInfo(VersionBean versionBean) {
        this.versionBean = versionBean;
        tvVersionInfo.setText(versionBean.getDescribe());
        return this;
    }

    public VersionInfoDialog setOnViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }

    @OnClick({R.id.iv_close, R.id.tv_update_version})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Each button dismisses the dialog only when a listener is set; without one, taps
                // leave it open. Dismissal happens before the callback, which in the update case
                // receives the download URL.
                if (viewClick != null) {
                    dismiss();
                    viewClick.onClose();
                }
                break;
            case R.id.tv_update_version:
                if (viewClick != null) {
                    dismiss();
                    viewClick.onUpdateVersion(versionBean.getDownloadUrl());
                }
                break;
        }
    }


    public interface onViewClick {
        void onClose();

        void onUpdateVersion(String download);
    }
}

/*
 * Shows download progress for a version update. setProgress moves the bar and shows the same value
 * with a percent sign, and setProgressSize shows a size text supplied by the caller. The dialog
 * cannot be cancelled by the back key or an outside touch.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tellalin.saas.dispatch.R;

public class UpdateVersionDialog extends Dialog {
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_size)
    TextView tvSize;
    private Context mContext;
    public UpdateVersionDialog(@NonNull Context mContext) {
        super(mContext,R.style.callAndSend_Dialog_style);
        this.mContext = mContext;
        View window = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_version,null);
        this.setContentView(window);
        ButterKnife.bind(this,window);
        setCancelable(false);
    }
    public void setProgress(int progress){
        this.progress.setProgress(progress);
        // The value, for example 42, goes to the bar unchanged and appears as "42%"; the bar's
        // maximum from the layout decides how full it looks.
        tvProgress.setText(progress+"%");
    }

    public void setProgressSize(String size) {
        tvSize.setText(size);
    }
}

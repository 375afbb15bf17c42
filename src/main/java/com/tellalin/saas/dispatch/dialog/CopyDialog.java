/*
 * Shows a confirm/cancel dialog and passes each button tap to an optional onViewClick listener.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellalin.saas.dispatch.R;

public class CopyDialog extends Dialog {
    private onViewClick viewClick;

    public interface onViewClick {
        void onCommit();

        void cancel();
    }

    public CopyDialog(Context context) {
        // The layout is inflated and bound here, so both buttons respond as soon as the dialog
        // exists.
        super(context, R.style.callAndSend_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_copy, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }


    /**
     * Returns this, so setting the listener can be chained with other calls on the dialog.
     */
    public CopyDialog setOnViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // With no listener set, taps do nothing; the dialog does not dismiss itself here,
                // so closing it is left to the listener.
                if (viewClick != null) {
                    viewClick.cancel();
                }
                break;
            case R.id.tv_confirm:
                if (viewClick != null) {
                    viewClick.onCommit();
                }
                break;
        }
    }
}

/*
 * Shows a confirm-or-cancel dialog for undoing a schedule. The constructor inflates the layout and
 * binds its clicks, cancel dismisses the dialog, and confirm calls the listener set through
 * setOnViewClick.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellalin.saas.dispatch.R;

/**
 * @describe:取消排厂
 */

public class UndoScheduleDialog extends Dialog {
    private Context mContext;
    private onViewClick viewClick;

    public UndoScheduleDialog(@NonNull Context mContext) {
        super(mContext, R.style.callAndSend_Dialog_style);
        this.mContext = mContext;
        View window = LayoutInflater.from(mContext).inflate(R.layout.dialog_undo_schdule, null);
        this.setContentView(window);
        // Binds against the inflated root, so both click ids must exist in that layout or binding
        // throws.
        ButterKnife.bind(this, window);
    }


    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm does not dismiss the dialog. With no listener set the tap does nothing,
                // so closing the dialog after confirm is left to onConfirm.
                if (viewClick != null) {
                    viewClick.onConfirm();
                }
                break;
        }
    }

    public UndoScheduleDialog setOnViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }

    public interface onViewClick {
        void onConfirm();
    }

}

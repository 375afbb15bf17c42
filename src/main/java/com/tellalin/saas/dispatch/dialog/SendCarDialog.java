/*
 * Shows a confirm/cancel dialog built from the dialog_send layout. Cancel closes it, and confirm
 * calls onSendCar on the listener passed to setOnViewClick. Butter Knife routes both clicks to
 * onViewClicked through the generated binding.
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

public class SendCarDialog extends Dialog {

    private onViewClick viewClick;

    public SendCarDialog(@NonNull Context context) {
        super(context, R.style.callAndSend_Dialog_style);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_send, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns this so setup can be chained after the constructor.
     */
    public SendCarDialog setOnViewClick(onViewClick onViewClick) {
        this.viewClick = onViewClick;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // Confirm leaves the dialog open, so closing it after sending is up to the listener.
            case R.id.tv_confirm:
                viewClick.onSendCar();

                break;
        }
    }

    public interface onViewClick {
        void onSendCar();
    }
}

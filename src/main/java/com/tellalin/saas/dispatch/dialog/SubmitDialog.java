/*
 * Asks the user to confirm a submission using the dialog_submit layout. Cancel closes the dialog,
 * and confirm calls otherHandle on the DialogResultStatus given to setResult, if one was set.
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

public class SubmitDialog extends Dialog {

    private DialogResultStatus resultStatus;

    public SubmitDialog(@NonNull Context context) {
        super(context, R.style.callAndSend_Dialog_style);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_submit, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Returns this for chaining after the constructor.
     */
    public SubmitDialog setResult(DialogResultStatus resultStatus) {
        this.resultStatus = resultStatus;
        return this;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // With no result listener, confirm does nothing. Either way the dialog stays open
                // until the listener or cancel closes it.
                if (resultStatus != null)
                    resultStatus.otherHandle();

                break;
        }
    }

}

/*
 * A loading dialog that uses the loading style and the dialog_loading layout; a touch outside the
 * dialog does not close it.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.tellalin.saas.dispatch.R;

/**
 * 加载提示框
 */
public class LoadDialog extends Dialog {


    public LoadDialog(Context context) {
        super(context, R.style.loading);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_loading, null));
        setCanceledOnTouchOutside(false);
    }

}

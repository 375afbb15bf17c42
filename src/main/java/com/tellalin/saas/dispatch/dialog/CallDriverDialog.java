/*
 * Asks the user to confirm a call to a driver. The chained setters fill in the name and phone,
 * cancel closes the dialog, and call is passed to the registered onViewClick while the dialog
 * stays open.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellalin.saas.dispatch.R;

public class CallDriverDialog extends Dialog {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    private onViewClick viewClick;

    public CallDriverDialog(@NonNull Context context) {
        super(context, R.style.callAndSend_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_call_driver, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }


    public CallDriverDialog setDriver(String name) {
        // Puts "联系" in front of the name. Each setter returns this so calls can be chained.
        tvName.setText("联系" + name);
        return this;
    }

    public CallDriverDialog setPhone(String phone) {
        tvPhone.setText(phone);
        return this;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_call:
                // setOnViewClick must be called before call is tapped, because viewClick is used
                // without a null check.
                viewClick.onCallDriver();
                break;
            default:
                break;
        }

    }

    public CallDriverDialog setOnViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }


    public interface onViewClick {
        void onCallDriver();
    }
}

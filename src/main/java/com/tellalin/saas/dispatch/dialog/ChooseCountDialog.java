/*
 * Asks the user for a vehicle count, checks that it lies between 1 and 50, and passes the trimmed
 * text to a listener; cancel is forwarded as well. Neither button dismisses the dialog, so the
 * listener decides when to close it.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;

public class ChooseCountDialog extends Dialog {
    @BindView(R.id.et_count)
    EditText etCount;
    private Context  mContext;
    private Activity mActivity;
    private onViewClick viewClick;

    public ChooseCountDialog(Context context) {
        super(context, R.style.callAndSend_Dialog_style);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_count, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public ChooseCountDialog setOnViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
        return this;
    }

    /**
     * Exposes the input field so callers can read or change its text directly.
     */
    public EditText getEtCount() {
        return etCount;
    }

    public ChooseCountDialog setActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    /**
     * onCommit receives the checked count as text, not as a number.
     */
    public interface onViewClick {
        void cancel();
        void onCommit(String count);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Empty or whitespace-only input is rejected with a toast before any parsing.
                if (TextUtils.isEmpty(etCount.getText().toString().trim())) {
                    ToastHelper.showShortToast("请输入车辆数量");
                    return;
                }
                // Checks the parsed number's range: "0" and "51" are rejected, while " 12 " passes
                // and reaches onCommit as "12".
                if (Integer.parseInt(etCount.getText().toString().trim()) <= 0 || Integer.parseInt(etCount.getText().toString().trim()) > 50) {
                    ToastHelper.showShortToast("车辆数量只能是1~50");
                    return;
                }
                if (viewClick != null) {
                    viewClick.onCommit(etCount.getText().toString().trim());
                }
                break;

            case R.id.tv_cancel:
                if(viewClick!=null){
                    viewClick.cancel();
                }
                break;

        }
    }
}

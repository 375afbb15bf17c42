/*
 * Two static keyboard helpers. One makes an EditText focusable, focuses it and sets the activity
 * window to keep the soft keyboard visible. The other asks the input method service to hide the
 * keyboard for the window holding a given view.
 */
package com.tellalin.saas.dispatch.manage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框弹框键盘弹出管理
 */

public class EditTextManage {

    /**
     * 获取焦点弹出键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The soft input mode belongs to the whole activity window, so it stays set after this
        // field loses focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    /**
     * 键盘隐藏
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the input method service is not available, nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}

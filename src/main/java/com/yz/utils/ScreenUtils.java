/*
 * Reads the screen size from display metrics, and dims or restores the activity window.
 */
package com.yz.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 弹出 PopupWindow 时窗口变暗(true)，关闭时恢复(false)
     */
    public static void windowIsShadow(Activity activity, boolean isShadow) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Alpha applies to the whole window: 0.6 dims it behind a PopupWindow and 1 restores it.
        // The changed params must be set back on the window to take effect.
        params.alpha = isShadow ? 0.6f : 1f;
        activity.getWindow().setAttributes(params);
    }
}

/*
 * Shows short or long toasts through a stored application context, so callers pass no Context;
 * until init runs, and for a null or empty message, nothing is shown.
 */
package com.yz.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 不需要 Context 的吐司，Application 启动时 init。空消息不显示
 */
public class ToastHelper {
    private static Context context;

    public static void init(Context appContext) {
        // The application context is kept, so an Activity passed in is not held by the static
        // field.
        context = appContext.getApplicationContext();
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context, msg, duration).show();
    }
}

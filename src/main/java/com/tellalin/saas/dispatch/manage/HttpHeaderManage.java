/*
 * Reads the saved "token" preference as text, with an empty-string default, and passes it to
 * RetofitHttp.initToken.
 */
package com.tellalin.saas.dispatch.manage;

import android.content.Context;

import com.yz.data.http.RetofitHttp;
import com.yz.utils.SharedPreferencesUtils;

public class HttpHeaderManage {


    /**
     * 初始化
     */
    public static void addHeader(Context context) {
        String sp = String.valueOf(SharedPreferencesUtils.getParam(context, "token", ""));
        RetofitHttp.initToken(sp);
    }
}

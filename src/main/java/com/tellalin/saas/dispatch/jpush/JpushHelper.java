package com.tellalin.saas.dispatch.jpush;

import android.text.TextUtils;

import com.yz.utils.SharedPreferencesUtils;
import com.tellalin.saas.dispatch.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名：the alias is the user id that login stores under "JPUSH_ID".
 */
public class JpushHelper {
    /**
     * Sequence number handed to JPush with each alias call; the result callback would carry it.
     */
    private static final int ALIAS_SEQUENCE = 1;

    /**
     * 设置别名. Does nothing while no user id is stored.
     */
    public static void setATagAlias() {
        String alias = String.valueOf(SharedPreferencesUtils.getParam(MyApplication.getInstance(), "JPUSH_ID", ""));
        if (!TextUtils.isEmpty(alias)) {
            JPushInterface.setAlias(MyApplication.getInstance(), ALIAS_SEQUENCE, alias);
        }
    }

    /**
     * 删除别名. It reads no preferences: logout clears them before calling this.
     */
    public static void deleAlias() {
        JPushInterface.deleteAlias(MyApplication.getInstance(), ALIAS_SEQUENCE);
    }
}

/*
 * Plain stand-in for the JPush SDK (cn.jpush.android.api), written from what the app's JpushHelper
 * needs. No push service: the alias is only kept in memory.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debugEnable) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias now set, or null (stand-in: for tests). */
    public static String getAlias() {
        return alias;
    }
}

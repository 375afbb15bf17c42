/*
 * Stores and reads typed values in one private preferences file. setParam picks the putter from
 * the value's runtime type, and getParam picks the getter from the default's type. A key must
 * therefore be read with a default of the type it was written with, or SharedPreferences throws
 * ClassCastException. Writes use apply, so later reads see them at once while the disk write
 * happens in the background.
 */
package com.yz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存登录信息，一个文件。键：token、name、phone、pwd、city、centerLatLng、JPUSH_ID(用户 id)
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "dispatch_share_data";

    /**
     * 按 value 的类型保存(String、Integer、Boolean、Float、Long，其他存为字符串)
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types such as Double are stored through toString, so getParam returns them
            // only as String. A null value stores null, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply does not report failure; the value is in memory at once, and the file is written
        // later.
        editor.apply();
    }

    /**
     * 按 defaultObject 的类型读取，没有时返回 defaultObject
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null or non-primitive default reads the key as String; a Double default of 1.5 returns
        // the stored string, or "1.5" if nothing is stored.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 清除全部(退出登录)
     */
    public static void clearAll(Context context) {
        // Removes every key in this file, including any that are not about login.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}

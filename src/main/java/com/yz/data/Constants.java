/*
 * Holds the shared string keys, type codes, page indices and status codes that other code compares
 * against, plus two mutable static values that every reader and writer in the process shares.
 */
package com.yz.data;

import android.os.Environment;

public class Constants {
    /**
     * The keys from TOKEN through USER_PWD are plain string names, so every reader and writer of a
     * stored value must use the same constant.
     */
    public static final String TOKEN = "token";
    public static final String USER_ID = "id";
    public static final String USER_CITY = "city";
    public static final String CITY_LATLNG = "centerLatLng";
    public static final String USER_NAME = "name";
    public static final String USER_PHONE = "phone";
    public static final String USER_PWD = "pwd";

    public static final String commuting = "1";//通勤班
    public static final String charter = "2";//包车班
    public static final String shuttleBus = "3";//摆渡班
    /**
     * The three page indices run 0, 1, 2 in that order.
     */
    public final static int TODAY_PAGE = 0;
    public final static int BEFORE_PAGE = 1;
    public final static int AFTER_PAGE = 2;

    public final static int STATUS_NORMAL = 1;
    public final static int STATUS_RECYVLE = -1;

    /**
     * Evaluated once, when the class is first loaded. The trailing slash lets callers append a
     * file name directly.
     */
    public static final String filePath = Environment.getExternalStorageDirectory() + "/SaasBus/";

    /**
     * Not final, so one process-wide value is shared, and it is null until something assigns it.
     */
    public static String chooseDay;
    public static float scale=0.2f;

    ////////////////////////////////////////////////////////////////////////
    ////消息运营状态
    ///////////////////////////////////////////////////////////////////////
    public static final String notScheduling = "1";//未排班
    /**
     * The status codes are the strings "1" to "6", so they are matched with equals, not numeric
     * comparison.
     */
    public static final String notSend = "2";//已排班未发车
    public static final String haveSend = "3";//已排班已发车
    public static final String ing = "4";//行中
    public static final String normalEnd = "5";//正常结束
    public static final String errorEnd = "6";//异常结束
}

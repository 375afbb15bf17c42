/*
 * Converts dp to pixels using the display density.
 */
package com.yz.utils;

import android.content.Context;

public class DisplayUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds the value: 5 dp at density 2.75 is 13.75, which gives
        // 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

package com.tellalin.saas.dispatch.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Height helpers for the calendar that expands and collapses.
 */
public class HiddenAnimUtils {

    /**
     * Measures the view again with the given layout height (a pixel value, or
     * ViewGroup.LayoutParams.WRAP_CONTENT = -2 for its content height) and writes the measured
     * pixel height back into its layout params, so getLayoutParams().height is concrete afterwards.
     */
    public static void refreshView(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = height >= 0
                ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        params.height = view.getMeasuredHeight();
        view.setLayoutParams(params);
    }
}

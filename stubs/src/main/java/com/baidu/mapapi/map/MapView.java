/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty view (no child views) that owns one BaiduMap. Lifecycle and control calls do nothing.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setMapCustomEnable(boolean enable) {
    }

    public static void setCustomMapStylePath(String customMapStylePath) {
    }

    public final BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void setLogoPosition(LogoPosition position) {
    }
}

/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}

/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi.map;

public final class BaiduMapOptions {

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }
}

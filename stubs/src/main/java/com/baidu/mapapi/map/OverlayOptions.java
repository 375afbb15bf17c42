/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi.map;

/**
 * Describes an overlay to add with BaiduMap.addOverlay.
 */
public abstract class OverlayOptions {

    abstract Overlay getOverlay();
}

/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi), written from this app's calls. It draws
 * nothing; it keeps what the app hands it so that the app runs and tests can look.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final String title;

    Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Stand-in: for tests. */
    public String getTitle() {
        return title;
    }
}

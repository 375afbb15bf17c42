/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search), written from this app's calls.
 * It has no address data: a reverse geocode answers "not found" unless the Java system property
 * dispatch.geocoder gives an address as "city,district,street,streetNumber".
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}

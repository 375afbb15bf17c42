/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search), written from this app's calls.
 * It has no address data: a reverse geocode answers "not found" unless the Java system property
 * dispatch.geocoder gives an address as "city,district,street,streetNumber".
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}

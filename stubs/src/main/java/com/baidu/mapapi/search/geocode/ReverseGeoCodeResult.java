/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search), written from this app's calls.
 * It has no address data: a reverse geocode answers "not found" unless the Java system property
 * dispatch.geocoder gives an address as "city,district,street,streetNumber".
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private AddressComponent addressDetail;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    void setAddressDetail(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    public static class AddressComponent {
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }
}

/*
 * Plain stand-in for the Baidu search SDK (com.baidu.mapapi.search), written from this app's calls.
 * It has no address data: a reverse geocode answers "not found" unless the Java system property
 * dispatch.geocoder gives an address as "city,district,street,streetNumber".
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Answers each reverse geocode on the main thread afterwards, as the SDK does.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        String[] parts = System.getProperty("dispatch.geocoder", "").split(",", -1);
        if (parts.length == 4) {
            ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
            address.city = parts[0];
            address.district = parts[1];
            address.street = parts[2];
            address.streetNumber = parts[3];
            result.setAddressDetail(address);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}

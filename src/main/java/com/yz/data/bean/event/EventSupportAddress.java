/*
 * Pairs a LineDetailsBean with a latitude and longitude. Unlike most beans here, no getter
 * substitutes a default, so each one returns null when its field was not set.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.LineDetailsBean;

public class EventSupportAddress {
    private LineDetailsBean detailsBean;
    private Double latitude;
    private Double longitude;

    public LineDetailsBean getDetailsBean() {
        return detailsBean;
    }

    public void setDetailsBean(LineDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}

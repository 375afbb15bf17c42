/*
 * Holds a vehicle's position and heading as text; each getter returns "" for an unset value.
 */
package com.yz.data.bean;

public class CarGpsBean {
    /**
     * The coordinates are Strings, so numeric use needs parsing, and Double.parseDouble on the ""
     * from a missing value throws NumberFormatException.
     */
    private String lat;
    private String lng;
    private String vehicleNum;//车牌号
    private String direction;//车头方向

    public String getLat() {
        return lat == null ? "" : lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng == null ? "" : lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getVehicleNum() {
        return vehicleNum == null ? "" : vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    public String getDirection() {
        return direction == null ? "" : direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}

/*
 * Holds a user's token, id, name, phone, city name and a map-center coordinate string, all as
 * text. Every getter returns "" when its value is null, so callers test for emptiness rather than
 * null.
 */
package com.yz.data.bean;

public class UserInfoBean {
    private String token;
    private String id;
    private String name;
    private String phone;
    private String cityName;
    private String centerLatLng;

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Holds one combined string. Nothing here parses or checks its format, and it reads back as ""
     * when unset.
     */
    public String getCenterLatLng() {
        return centerLatLng == null ? "" : centerLatLng;
    }

    public void setCenterLatLng(String centerLatLng) {
        this.centerLatLng = centerLatLng;
    }
}

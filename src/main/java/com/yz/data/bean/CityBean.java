/*
 * Describes a place that can hold child places of the same type, forming a tree; the name and
 * coordinates are text, with "" for missing values.
 */
package com.yz.data.bean;

import java.util.List;

public class CityBean {
    private String name;
    private String lat;
    private String lng;
    private List<CityBean> childs;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    /**
     * The list is returned as stored, so a node without children may give null rather than an
     * empty list.
     */
    public List<CityBean> getChilds() {
        return childs;
    }

    public void setChilds(List<CityBean> childs) {
        this.childs = childs;
    }
}

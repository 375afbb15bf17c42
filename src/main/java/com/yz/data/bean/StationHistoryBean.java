/*
 * Stores one previously used station: a name, remarks and a single coordinate string. Each getter
 * returns "" for null.
 */
package com.yz.data.bean;

public class StationHistoryBean {
    private String name;
    private String remarks;
    private String lnglat;//经度,纬度

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns one string, so callers must split it on the comma themselves and handle "" when it
     * is unset.
     */
    public String getLnglat() {
        return lnglat == null ? "" : lnglat;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }
}

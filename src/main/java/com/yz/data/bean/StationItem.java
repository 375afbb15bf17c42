/*
 * Represents one station choice. It holds a stored name, a display name, remarks, a start/end
 * marker, coordinates, and two flags: whether it is selected and whether it came from a Baidu
 * address. The string getters return "" for null, while the Double coordinates stay null until
 * set.
 */
package com.yz.data.bean;

public class StationItem {
    private String stationName;
    private String showName;
    private String remarks;
    private String sort;//1 起点 2 终点
    /**
     * Latitude and longitude are separate boxed Doubles here, unlike the single text pair in
     * StationHistoryBean, so each one can be null on its own.
     */
    private Double latitude;
    private Double longitude;
    private boolean isChoose;
    private boolean isBaiduAddress;//是否百度地址

    public String getStationName() {
        return stationName == null ? "" : stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getShowName() {
        return showName == null ? "" : showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Returns "" when unset, which matches neither "1" nor "2".
     */
    public String getSort() {
        return sort == null ? "" : sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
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

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isBaiduAddress() {
        return isBaiduAddress;
    }

    public void setBaiduAddress(boolean baiduAddress) {
        isBaiduAddress = baiduAddress;
    }
}

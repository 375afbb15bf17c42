/*
 * Collects the fields of one route detail: ids, name, support and scheduling flags, business and
 * price type, sale price and car count. All of them are filled through setters. Most string
 * getters map null to an empty string, so a flag such as isSupport can be tested with equals("Y")
 * without a null check.
 */
package com.yz.data.bean.event;

public class EventRouteDetail {

    private String id;//线路详情id
    private String routeName;//线路名称
    private String routeId;//线路ID
    private String isSupport;//是否支持内勤转载，Y支持
    /**
     * Stored as a string code; getBusinessType gives an empty string when it was never set, which
     * matches none of the codes.
     */
    private String businessType;//业务类型(0:班次，1：组合套餐，2：包车)
    private String scheduledStatus;//是否发班，Y发班
    private String priceType;//线路详情价格=备调费，差价/笔差
    private Double salePrice;//备调费
    private String shiftTimeId;//发班的班次ID
    private String carCount;//车辆数

    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouteName() {
        return routeName==null?"":routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteId() {
        return routeId==null?"":routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getIsSupport() {
        return isSupport==null?"":isSupport;
    }

    public void setIsSupport(String support) {
        isSupport = support;
    }

    public String getBusinessType() {
        return businessType==null?"":businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getScheduledStatus() {
        return scheduledStatus==null?"":scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    public String getPriceType() {
        return priceType==null?"":priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    /**
     * The boxed value is returned as stored, so it can be null, and unboxing it to a double
     * without a check throws NullPointerException.
     */
    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public String getShiftTimeId() {
        return shiftTimeId==null?"":shiftTimeId;
    }

    public void setShiftTimeId(String shiftTimeId) {
        this.shiftTimeId = shiftTimeId;
    }

    /**
     * Unlike the other string getters, this one has no null guard, and the count stays a string
     * that callers must parse themselves.
     */
    public String getCarCount() {
        return carCount;
    }

    public void setCarCount(String carCount) {
        this.carCount = carCount;
    }
}

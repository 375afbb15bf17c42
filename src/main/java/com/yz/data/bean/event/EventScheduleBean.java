/*
 * Carries one task's details: ids for the task, route, route type, check type and end station,
 * along with the route name, business type, date, support and price-type values, a state name, a
 * scheduled status, a schedule mode and a sale price. The setters store values without any checks.
 * The string getters return "" for null, and salePrice is the only field that is a boxed Double
 * and can be null.
 */
package com.yz.data.bean.event;

/**
 * 进入排班页面的任务(粘性事件)
 */
public class EventScheduleBean {
    private String id;
    private String routeTypeId;
    private String routeName;
    private String businessType;
    private String date;//yyyy-MM-dd
    private String routeId;
    private String isSupport;
    private String priceType;
    private String state;//状态名称
    /**
     * scheduledStatus has the same name as the field in LineListBean, where "1" marks scheduled.
     * Nothing here ties it to state.
     */
    private String scheduledStatus;
    private String scheduleType;//1 排班 2 重排 3 不更新班次
    private String checkTypeId;
    private String endStationId;
    /**
     * Boxed, so a missing price stays null. Unboxing it without a check throws
     * NullPointerException.
     */
    private Double salePrice;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouteTypeId() {
        return routeTypeId == null ? "" : routeTypeId;
    }

    public void setRouteTypeId(String routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public String getRouteName() {
        return routeName == null ? "" : routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRouteId() {
        return routeId == null ? "" : routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getIsSupport() {
        return isSupport == null ? "" : isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public String getPriceType() {
        return priceType == null ? "" : priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getScheduledStatus() {
        return scheduledStatus == null ? "" : scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    /**
     * Returns "" when unset, which equals none of the three listed mode codes.
     */
    public String getScheduleType() {
        return scheduleType == null ? "" : scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getCheckTypeId() {
        return checkTypeId == null ? "" : checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public String getEndStationId() {
        return endStationId == null ? "" : endStationId;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }
}

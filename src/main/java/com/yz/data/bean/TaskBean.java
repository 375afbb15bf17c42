/*
 * Carries the details of one scheduled task as plain fields, mostly text: dates and times, route
 * and station ids and names, vehicle and driver data, status codes and check data. Values come in
 * through setters and leave through getters, and no method reads another field or computes
 * anything. Every String getter turns a null field into an empty string, so callers can compare or
 * display text without null checks. salePrice and startTimeList are returned exactly as stored and
 * may be null.
 */
package com.yz.data.bean;

import java.util.List;

public class TaskBean {

    /**
     * Date and time fields are kept as raw strings; nothing here parses or checks their format, so
     * any comparison, ordering or arithmetic on them is left to the caller.
     */
    private String saleDate;
    private String startDateTime;
    private String endDateTime;
    private String scheduledCode;
    private String routeId;
    private String vehicleId;
    private String vehicleNumber;
    private String vehicleNumberPlate;
    private String driverName;
    private String driverPhone;
    private String driverManualTime;
    private String routeName;
    private String endStationName;
    private String startStationName;
    private String priceType;
    private String businessType;
    private String pickCarTime;
    /**
     * Held as text rather than a number, so a caller must parse it before doing arithmetic; an
     * unset value reads back as an empty string, which Integer.parseInt rejects with
     * NumberFormatException.
     */
    private String timeOutMin;
    /**
     * The status code and the status name below are independent fields; setting one does not
     * update the other, so code that changes the status must set both to keep them matching.
     */
    private String scheduledStatus;
    private String scheduledStatusName;
    private String routeTypeName;
    private String orderRemarks;//备注
    private String id;
    /**
     * The only numeric field. As a boxed Double it can hold null, and getSalePrice passes that
     * null through, so unboxing it to double without a check throws NullPointerException.
     */
    private Double salePrice;
    private String driverId;
    /**
     * Stored as text, so an unset seat count reads back as an empty string rather than zero.
     */
    private String seatNumber; //座位数
    private String costIncludeName;
    private String checkTypeId;//查验类型
    private String checkTime;//查验时间
    private String checkStartTime;//查验开始时间
    private String isSupport;//是否支援
    /**
     * The list reference is stored and returned as given, with no copy made in this class, so
     * changes through the caller's reference and through the getter's result affect the same list.
     */
    private List<String> startTimeList;
    private String endStationId;
    private String startStationId;
    /**
     * isDelayed, isNotDay and isSupport are flags held as strings rather than booleans, so tests
     * must compare text, and an unset flag reads as an empty string, not as false.
     */
    private String isDelayed;
    private String isNotDay;
    private String anomalyReason;
    private String routeTypeId;
    private String classesStatus;
    private String startTime;
    private String endTime;
    private String consumeTime;

    /**
     * An unset field reads back as an empty string; the same null-to-empty rule applies in every
     * String getter here, so a getter never returns null for text but cannot tell an unset value
     * from one set to an empty string.
     */
    public String getIsDelayed() {
        return isDelayed == null ? "" : isDelayed;
    }

    public void setIsDelayed(String isDelayed) {
        this.isDelayed = isDelayed;
    }

    public String getCheckStartTime() {
        return checkStartTime == null ? "" : checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getRouteTypeId() {
        return routeTypeId == null ? "" : routeTypeId;
    }

    public void setRouteTypeId(String routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public String getConsumeTime() {
        return consumeTime == null ? "" : consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getRouteName() {
        return routeName == null ? "" : routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getEndStationName() {
        return endStationName == null ? "" : endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getStartStationName() {
        return startStationName == null ? "" : startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getEndStationId() {
        return endStationId == null ? "" : endStationId;
    }

    public void setEndStationId(String endStationId) {
        this.endStationId = endStationId;
    }

    public String getStartStationId() {
        return startStationId == null ? "" : startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
    }

    /**
     * Unlike the String getters, this returns the stored value unchanged, null included.
     */
    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public String getScheduledCode() {
        return scheduledCode == null ? "" : scheduledCode;
    }

    public void setScheduledCode(String scheduledCode) {
        this.scheduledCode = scheduledCode;
    }

    public String getRouteId() {
        return routeId == null ? "" : routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    /**
     * startTime and startDateTime are separate fields with no link between them, and the same
     * holds for endTime and endDateTime; setting one leaves its partner unchanged.
     */
    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDateTime() {
        return startDateTime == null ? "" : startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndDateTime() {
        return endDateTime == null ? "" : endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getDriverId() {
        return driverId == null ? "" : driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVehicleId() {
        return vehicleId == null ? "" : vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate == null ? "" : vehicleNumberPlate;
    }

    public void setVehicleNumberPlate(String vehicleNumberPlate) {
        this.vehicleNumberPlate = vehicleNumberPlate;
    }

    public String getScheduledStatus() {
        return scheduledStatus == null ? "" : scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    /**
     * classesStatus is kept apart from scheduledStatus; neither is derived from the other.
     */
    public String getClassesStatus() {
        return classesStatus == null ? "" : classesStatus;
    }

    public void setClassesStatus(String classesStatus) {
        this.classesStatus = classesStatus;
    }

    public String getScheduledStatusName() {
        return scheduledStatusName == null ? "" : scheduledStatusName;
    }

    public void setScheduledStatusName(String scheduledStatusName) {
        this.scheduledStatusName = scheduledStatusName;
    }

    public String getIsSupport() {
        return isSupport == null ? "" : isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public String getDriverManualTime() {
        return driverManualTime == null ? "" : driverManualTime;
    }

    public void setDriverManualTime(String driverManualTime) {
        this.driverManualTime = driverManualTime;
    }

    /**
     * An id set to null reads back as an empty string, so a test for a missing id should check
     * isEmpty rather than null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTimeOutMin() {
        return timeOutMin == null ? "" : timeOutMin;
    }

    public void setTimeOutMin(String timeOutMin) {
        this.timeOutMin = timeOutMin;
    }

    public String getPriceType() {
        return priceType == null ? "" : priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getRouteTypeName() {
        return routeTypeName == null ? "" : routeTypeName;
    }

    public void setRouteTypeName(String routeTypeName) {
        this.routeTypeName = routeTypeName;
    }

    public String getAnomalyReason() {
        return anomalyReason == null ? "" : anomalyReason;
    }

    public void setAnomalyReason(String anomalyReason) {
        this.anomalyReason = anomalyReason;
    }

    public String getSeatNumber() {
        return seatNumber == null ? "" : seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getSaleDate() {
        return saleDate == null ? "" : saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getPickCarTime() {
        return pickCarTime == null ? "" : pickCarTime;
    }

    public void setPickCarTime(String pickCarTime) {
        this.pickCarTime = pickCarTime;
    }

    public String getCheckTypeId() {
        return checkTypeId == null ? "" : checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public String getCheckTime() {
        return checkTime == null ? "" : checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * Returns null when the list was never set, unlike the String getters, so iterate only after a
     * null check.
     */
    public List<String> getStartTimeList() {
        return startTimeList;
    }

    public void setStartTimeList(List<String> startTimeList) {
        this.startTimeList = startTimeList;
    }

    public String getDriverPhone() {
        return driverPhone == null ? "" : driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getOrderRemarks() {
        return orderRemarks == null ? "" : orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public String getVehicleNumber() {
        return vehicleNumber == null ? "" : vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getCostIncludeName() {
        return costIncludeName == null ? "" : costIncludeName;
    }

    public void setCostIncludeName(String costIncludeName) {
        this.costIncludeName = costIncludeName;
    }

    public String getIsNotDay() {
        return isNotDay == null ? "" : isNotDay;
    }

    public void setIsNotDay(String isNotDay) {
        this.isNotDay = isNotDay;
    }
}

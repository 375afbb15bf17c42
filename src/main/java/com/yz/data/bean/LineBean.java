/*
 * Describes one scheduled run of a route: its times, driver, vehicle, stations and status codes,
 * all kept as Strings. Each getter returns "" in place of null, so reading never needs a null
 * check, but a caller cannot tell an unset field from an empty one.
 */
package com.yz.data.bean;

public class LineBean {
    private String id;
    /**
     * The times are text in whatever format they arrive in; comparing or ordering them needs
     * parsing, because string order matches time order only when every value has the same
     * fixed-width format.
     */
    private String startTime;
    private String driverName;
    /**
     * driverName and driverPhone are plain copied Strings, not a reference to a driver bean, so
     * they do not change when a driver record does.
     */
    private String driverPhone;
    private String routeCode;
    private String vehicleNumberPlate;
    private String startStationName;
    private String endStationName;
    private String pickCarTime;
    private String checkStartTime;
    /**
     * routeType, classesStatus and scheduledStatus are codes compared as text with equals; an
     * unset code reads "" and matches no code.
     */
    private String routeType;
    private String classesStatus;
    /**
     * CommutingLineBean carries its own scheduledStatus for the whole list; the two fields are
     * separate, and nothing here keeps them in step.
     */
    private String scheduledStatus;
    /**
     * id, routeId and scheduledId are three independent fields; no method derives one from
     * another, so each must be set from its own source value.
     */
    private String routeId;
    private String scheduledId;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone == null ? "" : driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getRouteCode() {
        return routeCode == null ? "" : routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate == null ? "" : vehicleNumberPlate;
    }

    public void setVehicleNumberPlate(String vehicleNumberPlate) {
        this.vehicleNumberPlate = vehicleNumberPlate;
    }

    public String getStartStationName() {
        return startStationName == null ? "" : startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getEndStationName() {
        return endStationName == null ? "" : endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getPickCarTime() {
        return pickCarTime == null ? "" : pickCarTime;
    }

    public void setPickCarTime(String pickCarTime) {
        this.pickCarTime = pickCarTime;
    }

    public String getCheckStartTime() {
        return checkStartTime == null ? "" : checkStartTime;
    }

    public void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public String getRouteType() {
        return routeType == null ? "" : routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getClassesStatus() {
        return classesStatus == null ? "" : classesStatus;
    }

    public void setClassesStatus(String classesStatus) {
        this.classesStatus = classesStatus;
    }

    public String getScheduledStatus() {
        return scheduledStatus == null ? "" : scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    public String getRouteId() {
        return routeId == null ? "" : routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getScheduledId() {
        return scheduledId == null ? "" : scheduledId;
    }

    public void setScheduledId(String scheduledId) {
        this.scheduledId = scheduledId;
    }
}

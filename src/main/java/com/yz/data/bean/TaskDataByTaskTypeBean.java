/*
 * Describes one selectable route entry: start and end stations, route id, code, type, name,
 * status, business type and check type, plus a selection flag. Every String getter returns an
 * empty string in place of null, so text fields never read as null. The selection flag is a
 * primitive that starts false and is changed only through setChose, letting a list of these beans
 * track which entries are picked.
 */
package com.yz.data.bean;

public class TaskDataByTaskTypeBean {

    private String startStationId;
    private String startStationName;
    private String endStationId;
    private String endStationName;
    private String routeId;
    private String routeCode;
    private String routeType;
    private String routeName;
    private String status;
    private String businessType;
    private String checkTypeId;
    /**
     * Primitive boolean, so it cannot be null and is false until setChose(true) is called.
     */
    private boolean isChose;

    /**
     * A null field reads back as an empty string; the same holds for every String getter in this
     * class.
     */
    public String getStartStationId() {
        return startStationId == null ? "" : startStationId;
    }

    public void setStartStationId(String startStationId) {
        this.startStationId = startStationId;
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

    public String getEndStationName() {
        return endStationName == null ? "" : endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getRouteCode() {
        return routeCode == null ? "" : routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getRouteType() {
        return routeType == null ? "" : routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteName() {
        return routeName == null ? "" : routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteId() {
        return routeId == null ? "" : routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The isChose/setChose pair follows the JavaBeans boolean naming style, so bean introspection
     * sees a property called chose.
     */
    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }

    public String getCheckTypeId() {
        return checkTypeId == null ? "" : checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }
}

/*
 * Describes one route type entry: ids, a display name, a business type, a schedule count and a
 * selection flag. String getters return an empty string for null. The count and the flag are
 * primitives that default to zero and false until set.
 */
package com.yz.data.bean;

public class RouteTypeBean {

    private String id;
    private String routeTypeName;
    private String routeTypeId;
    private String businessType;
    /**
     * Primitive int, so an entry that was never given a count reads as zero, not null.
     */
    private int scheduleCount;
    /**
     * Exposed through isChose() and setChose(), so under JavaBeans naming the boolean property is
     * chose.
     */
    private boolean isChose;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouteTypeName() {
        return routeTypeName == null ? "" : routeTypeName;
    }

    public void setRouteTypeName(String routeTypeName) {
        this.routeTypeName = routeTypeName;
    }

    public String getRouteTypeId() {
        return routeTypeId == null ? "" : routeTypeId;
    }

    public void setRouteTypeId(String routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getScheduleCount() {
        return scheduleCount;
    }

    public void setScheduleCount(int scheduleCount) {
        this.scheduleCount = scheduleCount;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}

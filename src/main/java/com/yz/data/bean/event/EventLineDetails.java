/*
 * Holds a route detail id, a scheduled status and a scheduled id, all as plain strings set by the
 * constructor.
 */
package com.yz.data.bean.event;

public class EventLineDetails {

    private String routeId;//线路详情id
    /**
     * Kept as a string and returned as it is, with no parsing or check of its value.
     */
    private String scheduledStatus;//是否发班
    private String scheduledId;//发班ID

    public EventLineDetails(String routeId, String scheduledStatus, String scheduledId) {
        this.routeId = routeId;
        this.scheduledStatus = scheduledStatus;
        this.scheduledId = scheduledId;
    }

    /**
     * These getters return null when unset, unlike EventLineList, whose getters turn null into an
     * empty string.
     */
    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getScheduledStatus() {
        return scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    public String getScheduledId() {
        return scheduledId;
    }

    public void setScheduledId(String scheduledId) {
        this.scheduledId = scheduledId;
    }
}

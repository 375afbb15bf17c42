/*
 * Carries a route type id and a route id. Both getters give an empty string in place of null, so
 * an unset id compares equal to "".
 */
package com.yz.data.bean.event;

public class EventLineList {

    private String routeTypeId;//线路类型id
    private String routeId;//线路id

    public EventLineList(String routeTypeId, String routeId) {
        this.routeTypeId = routeTypeId;
        this.routeId = routeId;
    }

    public String getRouteTypeId() {
        return routeTypeId==null?"":routeTypeId;
    }

    public void setRouteTypeId(String routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public String getRouteId() {
        return routeId==null?"":routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}

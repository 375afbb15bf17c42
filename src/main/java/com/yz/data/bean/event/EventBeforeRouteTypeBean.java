/*
 * Wraps one chosen route type id. The getter maps null to an empty string, so callers can compare
 * or join it without a null check.
 */
package com.yz.data.bean.event;

public class EventBeforeRouteTypeBean {

    private String choseRouteTypeId;

    public EventBeforeRouteTypeBean(String choseRouteTypeId) {
        this.choseRouteTypeId = choseRouteTypeId;
    }

    public String getChoseRouteTypeId() {
        return choseRouteTypeId==null?"":choseRouteTypeId;
    }

    public void setChoseRouteTypeId(String choseRouteTypeId) {
        this.choseRouteTypeId = choseRouteTypeId;
    }
}

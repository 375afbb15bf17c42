/*
 * Wraps a chosen route type id passed to the constructor; reading it back gives an empty string
 * rather than null when none was given.
 */
package com.yz.data.bean.event;

public class EventTodayRouteTypeBean {
    private String choseRouteTypeId;

    public EventTodayRouteTypeBean(String choseRouteTypeId) {
        this.choseRouteTypeId = choseRouteTypeId;
    }

    public String getChoseRouteTypeId() {
        return choseRouteTypeId==null?"":choseRouteTypeId;
    }

    public void setChoseRouteTypeId(String choseRouteTypeId) {
        this.choseRouteTypeId = choseRouteTypeId;
    }
}

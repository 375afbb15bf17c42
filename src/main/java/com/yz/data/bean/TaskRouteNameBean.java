/*
 * Pairs a route id and name with a selection flag that starts false; both getters return an empty
 * string in place of null, so text never reads as null.
 */
package com.yz.data.bean;

public class TaskRouteNameBean {

    private boolean isChose;
    private String routeId;
    private String routeName;

    public String getRouteId() {
        return routeId == null ? "" : routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName == null ? "" : routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}

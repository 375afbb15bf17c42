/*
 * Pairs a route type with a count. getRouteType returns null as stored, not an empty string.
 */
package com.yz.data.bean;

public class RouteTypeCountBean {

    /**
     * Primitive int, zero until set.
     */
    private int count;
    private String routeType;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

}

/*
 * Carries a route: its list of stations, two GPS strings, a duration and a distance. Its getters
 * turn null fields into empty values so callers need no null checks.
 */
package com.yz.data.bean;

import java.util.ArrayList;
import java.util.List;

public class AddLineBean {


    private List<StationItem> stationlist;
    private String routeNodeGps;
    private String routeGps;
    private int duration;
    private String distance;
    public List<StationItem> getStationlist() {
        // When unset, returns a new empty list each call, so items added to that result are not
        // kept in the bean until setStationlist is called.
        return stationlist == null ? new ArrayList<>() : stationlist;
    }

    public void setStationlist(List<StationItem> stationlist) {
        this.stationlist = stationlist;
    }

    public String getRouteNodeGps() {
        return routeNodeGps == null ? "" : routeNodeGps;
    }

    public void setRouteNodeGps(String routeNodeGps) {
        this.routeNodeGps = routeNodeGps;
    }

    public String getRouteGps() {
        return routeGps == null ? "" : routeGps;
    }

    public void setRouteGps(String routeGps) {
        this.routeGps = routeGps;
    }

    /**
     * A primitive, so an unset duration reads as 0 rather than null.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getDistance() {
        return distance == null?"":distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

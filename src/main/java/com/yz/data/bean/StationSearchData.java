/*
 * Holds two lists of StationItem search results, one per source field; each list is set and read
 * on its own.
 */
package com.yz.data.bean;

import java.util.ArrayList;
import java.util.List;

public class StationSearchData {
    private List<StationItem> baiduStations;
    private List<StationItem> zxStations;

    public List<StationItem> getBaiduStations() {
        // A null list yields a new empty list that is not stored, so items added to it are lost
        // unless it is passed to the setter.
        if (baiduStations == null) {
            return new ArrayList<>();
        }
        return baiduStations;
    }

    public void setBaiduStations(List<StationItem> baiduStations) {
        this.baiduStations = baiduStations;
    }

    public List<StationItem> getZxStations() {
        if (zxStations == null) {
            return new ArrayList<>();
        }
        return zxStations;
    }

    public void setZxStations(List<StationItem> zxStations) {
        this.zxStations = zxStations;
    }
}

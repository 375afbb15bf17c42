/*
 * Wraps a list of routes with their shifts. getList returns null when the list was never set.
 */
package com.yz.data.bean;

import java.util.List;

public class SchduleAllBean {
    private List<ScheduleRouteAllBean> list;

    public List<ScheduleRouteAllBean> getList() {
        return list;
    }

    public void setList(List<ScheduleRouteAllBean> list) {
        this.list = list;
    }
}

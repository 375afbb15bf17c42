/*
 * Wraps a list of driver states, and getList may return null.
 */
package com.yz.data.bean;

import java.util.List;

public class DriverStateListBean {

    private List<DriverState> list;

    public List<DriverState> getList() {
        return list;
    }

    public void setList(List<DriverState> list) {
        this.list = list;
    }
}

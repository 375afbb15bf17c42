/*
 * Wraps a DriverInfoBean list in its one field; getAll returns it by reference, null until set.
 */
package com.yz.data.bean;

import java.util.List;

public class ScheduleDriver {
    private List<DriverInfoBean> all;

    public List<DriverInfoBean> getAll() {
        return all;
    }

    public void setAll(List<DriverInfoBean> all) {
        this.all = all;
    }
}

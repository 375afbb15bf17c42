/*
 * Wraps a CarInfoBean list in its one field; getAll returns it by reference, null until set.
 */
package com.yz.data.bean;

import java.util.List;

public class ScheduleCar {
    private List<CarInfoBean> all;

    public List<CarInfoBean> getAll() {
        return all;
    }

    public void setAll(List<CarInfoBean> all) {
        this.all = all;
    }
}

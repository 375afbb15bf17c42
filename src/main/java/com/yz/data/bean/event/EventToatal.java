/*
 * Wraps one boxed total, fixed at construction, which may be null.
 */
package com.yz.data.bean.event;

public class EventToatal {
    private Integer total;

    public EventToatal(Integer total) {
        this.total = total;
    }

    public Integer getTotal() {
        return total;
    }
}

/*
 * Wraps one time string, fixed at construction, and returns "" for null.
 */
package com.yz.data.bean.event;

public class EventTime {
    private String time;

    public EventTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time == null ? "" : time;
    }
}

/*
 * Pairs a scheduled status with a count that defaults to zero. getScheduledStatus returns null
 * when unset, not an empty string.
 */
package com.yz.data.bean;

public class ScheduledStatusCountBean {

    /**
     * Primitive int, so an unset count reads as zero.
     */
    private int count;
    private String scheduledStatus;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getScheduledStatus() {
        return scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

}

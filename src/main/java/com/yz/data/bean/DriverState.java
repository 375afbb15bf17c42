/*
 * Holds one day of a driver's duty; both fields are text and read "" when unset, so a missing
 * workType matches none of the listed codes.
 */
package com.yz.data.bean;

public class DriverState {
    private String date;//yyyy-MM-dd
    private String workType;//1、3 上班 2 休息 其他 请假

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWorkType() {
        return workType == null ? "" : workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }
}

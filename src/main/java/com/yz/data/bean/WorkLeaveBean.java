/*
 * Pairs a work type code with its display name. Both getters turn null into "", and nothing here
 * checks that the two agree.
 */
package com.yz.data.bean;

public class WorkLeaveBean {
    private String workType;
    private String workTypeName;

    public String getWorkType() {
        return workType == null ? "" : workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getWorkTypeName() {
        return workTypeName == null ? "" : workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}

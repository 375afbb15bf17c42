/*
 * Describes one route for a schedule overview: its name, start and end stations, support and
 * business-type values, remarks, a cost label, a selection flag and the shifts under it. Every
 * string getter maps null to "". isChoose defaults to false, and getScheduledList returns the
 * stored reference, which can be null.
 */
package com.yz.data.bean;

import java.util.List;

public class ScheduleRouteAllBean {
    private String routeName;
    private String startStationName;
    private String endStationName;
    /**
     * This is stored as text, so callers compare it as a string, and a null value reads back as
     * "".
     */
    private String isSupport;
    private String businessType;
    private String remarks;
    private String costIncludeName;
    /**
     * This is selection state only. It is false by default and not tied to any of the string
     * fields.
     */
    private boolean isChoose;
    /**
     * Uses the same element type, ScheduleShiftBean, as ScheduleRouteBean's detail list. The
     * getter returns this exact list, so changes made through it show up on the bean.
     */
    private List<ScheduleShiftBean> scheduledList;

    public String getRouteName() {
        return routeName == null ? "" : routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getStartStationName() {
        return startStationName == null ? "" : startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getEndStationName() {
        return endStationName == null ? "" : endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getIsSupport() {
        return isSupport == null ? "" : isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCostIncludeName() {
        return costIncludeName == null ? "" : costIncludeName;
    }

    public void setCostIncludeName(String costIncludeName) {
        this.costIncludeName = costIncludeName;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public List<ScheduleShiftBean> getScheduledList() {
        return scheduledList;
    }

    public void setScheduledList(List<ScheduleShiftBean> scheduledList) {
        this.scheduledList = scheduledList;
    }
}

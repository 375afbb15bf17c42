/*
 * Carries a start and end time and a back flag, all given to the constructor, plus a selected
 * position and a driver-and-vehicle list that are set later. The two times have no setters, so a
 * different time window needs a new instance.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.DriverCarBean;

import java.util.ArrayList;
import java.util.List;

public class EventChooseCarAndDriverByTime {
    private String startTime;//yyyy-MM-dd HH:mm
    private String endTime;//yyyy-MM-dd HH:mm
    private int position;
    private boolean isBack;
    private List<DriverCarBean> driverCarBeanList;

    public EventChooseCarAndDriverByTime(String startTime, String endTime, boolean isBack) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.isBack = isBack;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public List<DriverCarBean> getDriverCarBeanList() {
        // While unset, each call returns a new empty ArrayList, so items added to it are not kept.
        // Call setDriverCarBeanList to store a list.
        return driverCarBeanList == null ? new ArrayList<DriverCarBean>() : driverCarBeanList;
    }

    public void setDriverCarBeanList(List<DriverCarBean> driverCarBeanList) {
        this.driverCarBeanList = driverCarBeanList;
    }
}

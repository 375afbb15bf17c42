/*
 * Holds a driver and car list and a car number. There is no argument constructor, so both are
 * filled only through setters; until then the list reads as empty and the count as 0.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.DriverCarBean;

import java.util.ArrayList;
import java.util.List;

public class EventDriverAndCarToSetting {

    private List<DriverCarBean> driverCarBeanList;

    private int carCount;//第几辆车

    public List<DriverCarBean> getDriverCarBeanList() {
        if (driverCarBeanList == null){
            return new ArrayList<DriverCarBean>();
        }
        return driverCarBeanList;
    }

    public void setDriverCarBeanList(List<DriverCarBean> driverCarBeanList) {
        this.driverCarBeanList = driverCarBeanList;
    }

    public int getCarCount() {
        return carCount;
    }

    public void setCarCount(int carCount) {
        this.carCount = carCount;
    }
}

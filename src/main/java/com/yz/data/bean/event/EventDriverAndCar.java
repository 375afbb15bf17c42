/*
 * Carries a list of driver and car entries together with the number of the car it concerns. After
 * construction it can also take a back flag and a selected index, which stay false and 0 until
 * their setters run.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.DriverCarBean;

import java.util.ArrayList;
import java.util.List;

public class EventDriverAndCar {

    private List<DriverCarBean> driverCarBeanList;
    /**
     * Stored as given; nothing checks it against the size of the list.
     */
    private int carCount;//第几辆车
    private boolean isBack;//是否返回
    private int position;//记录当前选择哪一项

    public EventDriverAndCar(List<DriverCarBean> driverCarBeanList, int carCount) {
        this.driverCarBeanList = driverCarBeanList;
        this.carCount = carCount;
    }

    /**
     * A null list is reported as a new empty list that is not kept, so writes must go through the
     * setter.
     */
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

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

/*
 * Bundles the parameters a vehicle-or-driver chooser needs: which kind to pick, which row is
 * selected, how the pick was started, the schedule, time window and ids involved, and the ids and
 * start times already chosen. type is fixed by the constructor and has no setter, while every
 * other field is filled in afterwards through its own setter. The string getters return "" for
 * null, and the boxed numbers and both lists return null when unset.
 */
package com.yz.data.bean.event;

import java.util.List;

/**
 * 选择车辆或司机页面的参数(粘性事件)
 */
public class ChooseView {
    /**
     * car and drive share the values 1 and 2 with ADD_CAR and ORDER. car and drive go in type,
     * while ADD_CAR and ORDER go in addType, so the equal numbers never meet in the same field.
     */
    public static final int car = 1;//选车辆
    public static final int drive = 2;//选司机
    public static final int ADD_CAR = 1;//添加车辆调度
    public static final int ORDER = 2;//下单

    private int type;//car 选车 drive 选司机
    private int position;//记录当前选择哪一项
    /**
     * Boxed so a plain schedule can leave it null. Test addType != null before comparing it with
     * ADD_CAR or ORDER, because unboxing null throws NullPointerException.
     */
    private Integer addType;//ADD_CAR / ORDER，普通排班为 null
    private Integer seatNumber;
    private String scheduledId;
    private String startTime;
    private String driverId;
    private String vehicleId;
    private String checkTypeId;
    private String isVehicle;
    private String startDateTime;
    private String endDateTime;
    /**
     * setChooseIds stores the caller's list itself, so later edits to that list show up here as
     * well.
     */
    private List<String> chooseIds;
    private List<String> startTimes;
    private boolean isAllSchedule;
    private boolean isBack;//是否是返回显示相同数据

    /**
     * This is the only constructor. It takes type because type has no setter, and position starts
     * at 0.
     */
    public ChooseView(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public Integer getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(Integer seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getScheduledId() {
        return scheduledId == null ? "" : scheduledId;
    }

    public void setScheduledId(String scheduledId) {
        this.scheduledId = scheduledId;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDriverId() {
        return driverId == null ? "" : driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getVehicleId() {
        return vehicleId == null ? "" : vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getCheckTypeId() {
        return checkTypeId == null ? "" : checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public String getIsVehicle() {
        return isVehicle == null ? "" : isVehicle;
    }

    public void setIsVehicle(String isVehicle) {
        this.isVehicle = isVehicle;
    }

    public String getStartDateTime() {
        return startDateTime == null ? "" : startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime == null ? "" : endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public List<String> getChooseIds() {
        return chooseIds;
    }

    public void setChooseIds(List<String> chooseIds) {
        this.chooseIds = chooseIds;
    }

    public List<String> getStartTimes() {
        return startTimes;
    }

    public void setStartTimes(List<String> startTimes) {
        this.startTimes = startTimes;
    }

    public boolean isAllSchedule() {
        return isAllSchedule;
    }

    public void setAllSchedule(boolean allSchedule) {
        isAllSchedule = allSchedule;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}

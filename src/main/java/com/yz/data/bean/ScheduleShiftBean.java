/*
 * Models one shift being scheduled and is observable through Android data binding. The getters
 * marked @Bindable pair with setters that call notifyPropertyChanged, so bound views refresh when
 * the status, plate, driver or red/delete flags change. Other setters just store a value and
 * notify no one. Time strings are stored raw and put into "HH:mm" form on read by
 * convertStringTime. The hour and minute getters split that normalized text and cache the parts in
 * public fields.
 */
package com.yz.data.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.yz.multi.data.BR;

/**
 * BaseObservable supplies notifyPropertyChanged and the listener registry that the bindable
 * setters below depend on.
 */
public class ScheduleShiftBean extends BaseObservable {
    private String id;//班次id
    private String startTime;//英文点位开始时间
    private String endTime;//英文点位结束时间
    private String vehicleType;//车辆类型
    private String vehicleTypeId;//该班次对应的车辆类型ID
    private String stationNames;//班次途径的站点名称
    private Integer seatNumber;//该班次的座位数
    private String vehicleId;
    private String classesId;
    private String saleDate;//运营时间
    private String checkTypeId;
    private Double salePrice;//成交总价
    private String priceType;//价格类型
    private String costIncludeName;//费用包含
    private String checkTime;//检车时间
    /**
     * These public fields are overwritten by their getters on each call, so a value assigned
     * directly or through a setter lasts only until the next get.
     */
    public String hour;
    public String mine;
    public String startHour = "";
    public String startMine = "";
    public String jwHour = "";
    public String jwMine = "";
    private String pickCarTime;//提车时间
    private String consumeTime;//运行时间
    /**
     * Stored as text although setPosition takes an int.
     */
    private String position;//订单中的位置
    private String classesStatus;//班次状态
    private String scheduledStatus;//角标状态
    private String vehicleNumberPlate;//车牌号
    private boolean isShowRed;//是否显示需求
    private boolean isShowDelCar;
    private boolean isShowDelDriver;
    private boolean isShowCarRed;
    private boolean isShowDriverRed;
    /**
     * Plain flag with no notification, so views bound to it are not refreshed when it changes.
     */
    private boolean isNotUpdate;//是否不更新班次
    private String businessType;//业务类型
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String startDateTime;
    private String endDateTime;
    private String routeId;//线路ID(对应线路基础信息里面线路id)

    public String getRouteId() {
        return routeId == null ? "" : routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }



    /**
     * Splits the normalized start time on the colon and caches the hour part. For example,
     * startTime "930" reads as "09:30" and gives "09"; a null or empty startTime gives an empty
     * string.
     */
    public String getStartHour() {
        String a;
        if (TextUtils.isEmpty(getStartTime())) {
            a="";
        } else {
            a=getStartTime().split(":")[0];
        }
        startHour=a;
        return startHour;
    }

    public void setStartHour(String startHour) {

        this.startHour = startHour;
    }

    /**
     * Takes the part after the colon, so "0930" gives "30". The normalized time must contain a
     * colon: split on text without one yields a single element, and index 1 then throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getStartMine() {
        String a;
        if (TextUtils.isEmpty(getStartTime())) {
            a="";
        } else {
            a=getStartTime().split(":")[1];
        }
        startMine=a;
        return startMine;
    }

    public void setStartMine(String startMine) {

        this.startMine = startMine;
    }

    public String getSaleDate() {
        return saleDate == null ? "" : saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Converts the int to decimal text, so 3 is stored as "3". getPosition returns null until this
     * is called, unlike the String getters that default to an empty string.
     */
    public void setPosition(int position) {
        this.position = String.valueOf(position);
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Normalizes on every read and leaves the raw stored value untouched, so "800" set here comes
     * back as "08:00".
     */
    public String getStartTime() {
        return startTime == null ? "" : convertStringTime(startTime);
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : convertStringTime(endTime);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVehicleType() {
        return vehicleType == null ? "" : vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId == null ? "" : vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getStationNames() {
        return stationNames == null ? "" : stationNames;
    }

    public void setStationNames(String stationNames) {
        this.stationNames = stationNames;
    }

    public Integer getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(Integer seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getCheckTypeId() {
        return checkTypeId == null ? "" : checkTypeId;
    }

    public void setCheckTypeId(String checkTypeId) {
        this.checkTypeId = checkTypeId;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public String getPriceType() {
        return priceType == null ? "" : priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getCostIncludeName() {
        return costIncludeName == null ? "" : costIncludeName;
    }

    public void setCostIncludeName(String costIncludeName) {
        this.costIncludeName = costIncludeName;
    }

    @Bindable
    public boolean isShowRed() {
        return isShowRed;
    }

    public void setShowRed(boolean showRed) {
        isShowRed = showRed;
        notifyPropertyChanged(BR.showRed);
    }

    @Bindable
    public boolean isShowCarRed() {
        return isShowCarRed;
    }

    public void setShowCarRed(boolean showCarRed) {
        isShowCarRed = showCarRed;
        notifyPropertyChanged(BR.showCarRed);
    }

    @Bindable
    public boolean isShowDriverRed() {
        return isShowDriverRed;
    }

    public void setShowDriverRed(boolean showDriverRed) {
        isShowDriverRed = showDriverRed;
        notifyPropertyChanged(BR.showDriverRed);
    }

    @Bindable
    public boolean isShowDelDriver() {
        return isShowDelDriver;
    }

    public void setShowDelDriver(boolean showDelDriver) {
        isShowDelDriver = showDelDriver;
        notifyPropertyChanged(BR.showDelDriver);
    }

    @Bindable
    public boolean isShowDelCar() {
        return isShowDelCar;
    }

    public void setShowDelCar(boolean showDelCar) {
        isShowDelCar = showDelCar;
        notifyPropertyChanged(BR.showDelCar);
    }

    /**
     * The setter notifies BR.classesStatus; the id must match this getter's generated name for
     * bound views to update.
     */
    @Bindable
    public String getClassesStatus() {
        return classesStatus == null ? "" : classesStatus;
    }

    public void setClassesStatus(String classesStatus) {
        this.classesStatus = classesStatus;
        notifyPropertyChanged(BR.classesStatus);
    }

    @Bindable
    public String getScheduledStatus() {
        return scheduledStatus == null ? "" : scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
        notifyPropertyChanged(BR.scheduledStatus);
    }

    @Bindable
    public String getVehicleNumberPlate() {
        return vehicleNumberPlate == null ? "" : vehicleNumberPlate;
    }

    public void setVehicleNumberPlate(String vehicleNumberPlate) {
        this.vehicleNumberPlate = vehicleNumberPlate;
        notifyPropertyChanged(BR.vehicleNumberPlate);
    }

    /**
     * Passes "-1" through untouched and converts every other non-null value. Without this check,
     * "-1" (two characters, no colon) would be padded to "00-1" and returned as "00:-1".
     */
    public String getCheckTime() {
        return checkTime == null ? "" : checkTime.equals("-1") ? "-1" : convertStringTime(checkTime);
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getConsumeTime() {
        return consumeTime == null ? "" : consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }


    /**
     * One of only two driver fields that notify; setDriverId below notifies nothing.
     */
    @Bindable
    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
        notifyPropertyChanged(BR.driverName);
    }

    @Bindable
    public String getDriverPhone() {
        return driverPhone == null ? "" : driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
        notifyPropertyChanged(BR.driverPhone);
    }

    public String getDriverId() {
        return driverId == null ? "" : driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * Normalized like the start time; getHour and getMine split this result, so "1415" becomes
     * "14:15".
     */
    public String getPickCarTime() {
        return pickCarTime == null ? "" : convertStringTime(pickCarTime);
    }

    public void setPickCarTime(String pickCarTime) {
        this.pickCarTime = pickCarTime;
    }

    public String getVehicleId() {
        return vehicleId == null ? "" : vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getClassesId() {
        return classesId == null ? "" : classesId;
    }

    public void setClassesId(String classesId) {
        this.classesId = classesId;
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

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
    /**
     * Splits the normalized pick-up time: "1415" gives "14". An empty time gives an empty string,
     * and the result replaces whatever setHour stored.
     */
    public String getHour() {
        String a;
        if (TextUtils.isEmpty(getPickCarTime())) {
            a="";
        } else {
            a=getPickCarTime().split(":")[0];
        }
        hour=a;
        return hour;
    }

    public void setHour(String hour) {

        this.hour = hour;
    }

    /**
     * Minute part of the normalized pick-up time, so "1415" gives "15". It relies on the colon
     * that convertStringTime inserts.
     */
    public String getMine() {
        String a;
        if (TextUtils.isEmpty(getPickCarTime())) {
            a="";
        } else {
            a=getPickCarTime().split(":")[1];
        }
        mine=a;
        return mine;
    }

    public void setMine(String mine) {

        this.mine = mine;
    }

    /**
     * The "-1" branch is needed because getCheckTime returns "-1" unconverted; splitting it would
     * give "-1" as an hour. Otherwise "0730" reads as "07:30" and gives "07".
     */
    public String getJwHour() {
        String a="";
        if (TextUtils.isEmpty(getCheckTime())) {
            a="";
        } else if(getCheckTime().equals("-1")) {
            a="";
        }else{
            a=getCheckTime().split(":")[0];
        }
        jwHour=a;
        return jwHour;
    }

    public void setJwHour(String jwHour) {

        this.jwHour = jwHour;
    }

    /**
     * Same guards as getJwHour; "0730" gives "30", while an empty value or "-1" gives an empty
     * string.
     */
    public String getJwMine() {
        String a="";
        if (TextUtils.isEmpty(getCheckTime())) {
            a="";
        } else if(getCheckTime().equals("-1")) {
            a="";
        }else{
            a=getCheckTime().split(":")[1];
        }
        jwMine=a;
        return jwMine;
    }

    public void setJwMine(String jwMine) {

        this.jwMine = jwMine;
    }

    public boolean isNotUpdate() {
        return isNotUpdate;
    }

    public void setNotUpdate(boolean notUpdate) {
        isNotUpdate = notUpdate;
    }

    // Normalizes "HHmm" or short digit strings to "HH:mm"
    private static String convertStringTime(String timeStr) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        // Text already in five-character "HH:mm" form is returned as is.
        if (timeStr.length() == 5 && timeStr.contains(":")) {
            return timeStr;
        }
        // Four characters without a colon become "HH:mm" by splitting off the last two, so "0930"
        // becomes "09:30". The characters are not checked to be digits.
        if (!timeStr.contains(":") && timeStr.length() == 4) {
            String s = timeStr.substring(timeStr.length() - 2);
            return timeStr.substring(0, timeStr.length() - 2) + ":" + s;
        }
        // Shorter text without a colon is padded to four characters first, so "930" becomes "0930"
        // and then "09:30", and "5" becomes "00:05".
        if (!timeStr.contains(":") && timeStr.length() < 4) {
            timeStr = addZeroLeft(timeStr, 4);
            if (timeStr.length() == 4) {
                String s = timeStr.substring(timeStr.length() - 2);
                return timeStr.substring(0, timeStr.length() - 2) + ":" + s;
            }
        }
        // Anything else comes back unchanged, such as "9:30" (four characters with a colon) or
        // "12345".
        return timeStr;
    }

    /**
     * Prepends one "0" at a time until the length reaches l, so "7" with l = 4 gives "0007". Text
     * already at or over l is returned unchanged.
     */
    private static String addZeroLeft(String timeStr, int l) {
        int length = timeStr.length();
        if (length < l) {
            while (length < l) {
                timeStr = "0" + timeStr;
                length = timeStr.length();
            }
        }
        return timeStr;
    }

}

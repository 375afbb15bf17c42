/*
 * Holds the details of one line and run as a plain mutable record. It covers route and pricing
 * data, schedule status, the driver and vehicle, and per-stop data in a list of the nested
 * StationInfo type. Every String getter, in this class and in StationInfo, returns an empty string
 * when the field is null, so callers can compare or concatenate without null checks. The Double,
 * Integer and List getters return the stored value, which may be null. Setters store their
 * argument as given, with no parsing or validation. The time strings are returned exactly as
 * stored, not reformatted the way ScheduleShiftBean reformats its times.
 */
package com.yz.data.bean;

import java.util.List;

public class LineDetailsBean {
    private String routeTypeId;//线路分类id
    private String isSupport;//是否提供马扎或小凳
    private String priceType;//价格类型
    /**
     * Stored as a boxed Double, so an unset price stays null and differs from a price of zero;
     * getSalePrice returns it without a default, and unboxing a null into a double throws
     * NullPointerException.
     */
    private Double salePrice;//成交价
    /**
     * Boxed Integer with no default, so it reads as null until setSeatNumber is called.
     */
    private Integer seatNumber;//单车上座率
    private String remarks;//司机备注
    private String vehicleNumber;//车辆定制号
    private String saleDate;//营运时间
    private String anomalyReason;//异常原因
    private String classesStatus;
    private String scheduledStatus;//状态角标
    /**
     * Stays null until set, and getZxDispatchScheduledList returns it without substituting an
     * empty list, so a caller must check for null before iterating.
     */
    private List<ShiftBean> zxDispatchScheduledList;//班次集合
    /**
     * Holds the same kind of stop data that stationNames holds as text, but nothing in this class
     * derives one from the other, so setting one leaves the other unchanged.
     */
    private List<LineDetailsBean.StationInfo> stationList;//站点集合
    private String stationTimes;//沿途时间
    private String costIncludeName;//费用包含
    private String scheduledStatusName;//角标状态名称
    private String orderRemarks;//订单备注
    private String checkTime;//检车时间
    private String routeGps;//路线gps英文点

    private String driverId;//司机id
    private String driverName;//司机姓名
    private String driverPhone;//司机电话
    private String busLngLat;//车辆经纬度

    /**
     * Kept apart from stationList; the class does no splitting, so a caller that needs single
     * names must split this string on the comma itself.
     */
    private String stationNames;//站点列表，逗号分割
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String id;//车次id
    private String routeId;//线路ID(对应线路基础信息里面线路id)
    private String startStationName;
    private String routeType;//路线类型
    private String routeCode;
    private String endStationName;
    private String businessType;//业务类型
    private String vehicleNumberPlate;
    /**
     * Boxed Double with no default in its getter, so it stays null until set; the same holds for
     * shouldMileage below.
     */
    private Double needTime;
    private Double shouldMileage;
    private String stationType;

    private String consumeTime;//运行时间


    /**
     * Returns an empty string for null, as the other String getters do, so a caller cannot tell a
     * field that was never set from one set to an empty string.
     */
    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * This field is declared among the methods, but Java resolves fields regardless of where they
     * appear in the class body, so the getter and setter below behave like the others.
     */
    private String routeName;

    public String getRouteName() {
        return routeName == null ? "" : routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getPriceType() {
        return priceType==null?"":priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getRouteTypeId() {
        return routeTypeId==null?"":routeTypeId;
    }

    public void setRouteTypeId(String routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public String getIsSupport() {
        return isSupport==null?"":isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    /**
     * Returns the raw Integer, so code that unboxes the result must first handle null.
     */
    public Integer getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(Integer seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getSaleDate() {
        return saleDate==null?"":saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getAnomalyReason() {
        return anomalyReason==null?"":anomalyReason;
    }

    public void setAnomalyReason(String anomalyReason) {
        this.anomalyReason = anomalyReason;
    }

    public String getClassesStatus() {
        return classesStatus==null?"":classesStatus;
    }

    public void setClassesStatus(String classesStatus) {
        this.classesStatus = classesStatus;
    }

    public String getScheduledStatusName() {
        return scheduledStatusName==null?"":scheduledStatusName;
    }

    public void setScheduledStatusName(String scheduledStatusName) {
        this.scheduledStatusName = scheduledStatusName;
    }

    public String getVehicleNumber() {
        return vehicleNumber==null?"":vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getOrderRemarks() {
        return orderRemarks==null?"":orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public String getStationTimes() {
        return stationTimes==null?"":stationTimes;
    }

    public void setStationTimes(String stationTimes) {
        this.stationTimes = stationTimes;
    }

    public String getScheduledStatus() {
        return scheduledStatus==null?"":scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    public String getCheckTime() {
        return checkTime==null?"":checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getRouteGps() {
        return routeGps==null?"":routeGps;
    }

    public void setRouteGps(String routeGps) {
        this.routeGps = routeGps;
    }

    public String getRouteId() {
        return routeId==null?"":routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getEndTime() {
        return endTime==null?"":endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Reads stationLngLat, which is declared after this method; the order of declarations does not
     * matter for instance fields used inside methods.
     */
    public String getStationLngLat() {
        return stationLngLat==null?"":stationLngLat;
    }

    public void setStationLngLat(String stationLngLat) {
        this.stationLngLat = stationLngLat;
    }

    /**
     * Coordinates for the stations kept as one string; this class does not parse them into numbers
     * or match them to stationList entries.
     */
    private String stationLngLat;//站点经纬度

    public String getStationNames() {
        return stationNames == null?"":stationNames;
    }

    public void setStationNames(String stationNames) {
        this.stationNames = stationNames;
    }

    public String getStartTime() {
        return startTime == null?"":startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getId() {
        return id == null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRouteType() {
        return routeType == null?"":routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteCode() {
        return routeCode==null?"":routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getEndStationName() {
        return endStationName == null?"":endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getBusinessType() {
        return businessType == null?"":businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate==null?"":vehicleNumberPlate;
    }

    public void setVehicleNumberPlate(String vehicleNumberPlate) {
        this.vehicleNumberPlate = vehicleNumberPlate;
    }

    /**
     * Returns the stored Double without a default, unlike the String getters, so null passes
     * through to the caller.
     */
    public Double getNeedTime() {
        return needTime;
    }

    public void setNeedTime(Double needTime) {
        this.needTime = needTime;
    }

    public Double getShouldMileage() {
        return shouldMileage;
    }

    public void setShouldMileage(Double shouldMileage) {
        this.shouldMileage = shouldMileage;
    }

    public String getStationType() {
        return stationType==null?"":stationType;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public String getStartStationName() {
        return startStationName==null?"":startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getDriverId() {
        return driverId==null?"":driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName==null?"":driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone==null?"":driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getBusLngLat() {
        return busLngLat==null?"":busLngLat;
    }

    public void setBusLngLat(String busLngLat) {
        this.busLngLat = busLngLat;
    }

    public String getConsumeTime() {
        return consumeTime==null?"":consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    /**
     * Returns the same list object the setter stored, not a copy, so changes a caller makes to the
     * returned list are seen by every other holder of this bean.
     */
    public List<LineDetailsBean.StationInfo> getStationList() {
        return stationList;
    }

    /**
     * Keeps the reference passed in; a later change to that list by the caller also changes what
     * getStationList returns.
     */
    public void setStationList(List<LineDetailsBean.StationInfo> stationList) {
        this.stationList = stationList;
    }

    public String getCostIncludeName() {
        return costIncludeName==null?"":costIncludeName;
    }

    public void setCostIncludeName(String costIncludeName) {
        this.costIncludeName = costIncludeName;
    }

    /**
     * Returns the stored list by reference and may return null, so callers must check for null
     * before iterating.
     */
    public List<ShiftBean> getZxDispatchScheduledList() {
        return zxDispatchScheduledList;
    }

    public void setZxDispatchScheduledList(List<ShiftBean> zxDispatchScheduledList) {
        this.zxDispatchScheduledList = zxDispatchScheduledList;
    }

    /**
     * Static nested class, so instances can be created without a LineDetailsBean, for example when
     * each element of stationList is built on its own. Its String getters return an empty string
     * for null, like those of the outer class. Longitude and latitude stay boxed and may be null.
     * The choose flag is a primitive that starts out false.
     */
    public static class StationInfo {
        private String stationName;
        /**
         * Boxed Double, so a stop without coordinates reads as null rather than zero.
         */
        private Double longitude;
        private Double latitude;
        private String stationId;
        private String id;
        private String isArrival;
        /**
         * The accessors for this field are isChoose() and setChoose(), so under JavaBeans rules
         * the boolean property is named choose, not isChoose.
         */
        private boolean isChoose;
        private String stationTime;//从起点站到此站需要的时间

        public String getId() {
            return id == null?"":id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStationId() {
            return stationId==null?"":stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
        }

        public String getStationName() {
            return stationName == null ? "" : stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        /**
         * May return null; unboxing the result into a double throws NullPointerException, so check
         * it before doing map or distance arithmetic.
         */
        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public String getIsArrival() {
            return isArrival==null?"":isArrival;
        }

        public void setIsArrival(String isArrival) {
            this.isArrival = isArrival;
        }

        public boolean isChoose() {
            return isChoose;
        }

        /**
         * Writes the choose flag; nothing else in this class reads it or changes it.
         */
        public void setChoose(boolean choose) {
            this.isChoose = choose;
        }

        /**
         * Returned as stored, with null turned into an empty string; no time-format normalization
         * happens here.
         */
        public String getStationTime() {
            return stationTime == null ? "" : stationTime;
        }

        public void setStationTime(String stationTime) {
            this.stationTime = stationTime;
        }
    }
}

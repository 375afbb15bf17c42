/*
 * Pairs one driver with one vehicle and an office id, all held as Strings whose getters return ""
 * when unset. A bean can be copied with clone or through serialization.
 */
package com.yz.data.bean;

import java.io.Serializable;

/**
 * 一辆车及其司机。Serializable for ListUtils.deepCopy of CarSettingBean.
 */
public class DriverCarBean implements Cloneable, Serializable {
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String vehicleId;
    private String vehicleNumberPlate;
    private String vehicleTypeId;
    private String officeId;

    public String getDriverId() {
        return driverId == null ? "" : driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName == null ? "" : driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone == null ? "" : driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getVehicleId() {
        return vehicleId == null ? "" : vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate == null ? "" : vehicleNumberPlate;
    }

    public void setVehicleNumberPlate(String vehicleNumberPlate) {
        this.vehicleNumberPlate = vehicleNumberPlate;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId == null ? "" : vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getOfficeId() {
        return officeId == null ? "" : officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    /**
     * Shallow copy; every field is a String.
     */
    @Override
    public DriverCarBean clone() throws CloneNotSupportedException {
        // Because Strings cannot change, sharing them leaves the copy independent, and setting a
        // field on one bean does not touch the other. The declared CloneNotSupportedException is
        // not thrown here because the class implements Cloneable, but callers still have to catch
        // or declare it.
        return (DriverCarBean) super.clone();
    }
}

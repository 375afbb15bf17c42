/*
 * Describes a vehicle type's settings: brand, model, seat count, vehicle count, a list of
 * scheduled driver-car entries and a brand/type list. The class is Serializable, and the
 * brand/type list is excluded from serialization.
 */
package com.yz.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarSettingBean implements Serializable {
    private String vehicleTypeId;
    private String carBrand;
    private String carType;
    private String seatNumber;
    private String vehicleNumber;
    /**
     * Java serialization of a non-empty list here needs DriverCarBean to be Serializable too.
     */
    private List<DriverCarBean> zxScheduleds;
    /**
     * Transient, so Java serialization skips it and it is null after deserialization. Its getter
     * returns that null as is.
     */
    private transient List<CarBrandAndTypeBean> carBrandAndTypeBeanList;

    public String getCarBrand() {
        return carBrand == null?"":carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarType() {
        return carType == null?"":carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId == null ? "" : vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    /**
     * Seat and vehicle counts are stored as strings, and unset values come back as "".
     */
    public String getSeatNumber() {
        return seatNumber == null?"":seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber == null?"":vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public List<DriverCarBean> getZxScheduleds() {
        // A null list yields a fresh empty list on each call, so additions to it are lost unless
        // passed back through setZxScheduleds.
        return zxScheduleds == null ? new ArrayList<>() : zxScheduleds;
    }

    public void setZxScheduleds(List<DriverCarBean> zxScheduleds) {
        this.zxScheduleds = zxScheduleds;
    }

    public List<CarBrandAndTypeBean> getCarBrandAndTypeBeanList() {
        return carBrandAndTypeBeanList;
    }

    public void setCarBrandAndTypeBeanList(List<CarBrandAndTypeBean> carBrandAndTypeBeanList) {
        this.carBrandAndTypeBeanList = carBrandAndTypeBeanList;
    }
}

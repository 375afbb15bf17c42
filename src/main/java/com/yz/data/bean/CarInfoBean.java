/*
 * Holds one vehicle's plate, id, type, usability flag, position, office and a back flag. Getters
 * handle null differently: vehicleTypeId and isUsable become "", while numberPlate, id, officeId,
 * addType and position can come back null.
 */
package com.yz.data.bean;

public class CarInfoBean {
    /**
     * Boxed Integer, so it can be null and unboxing it to int throws when unset; the same applies
     * to position.
     */
    private Integer addType;
    private String numberPlate;
    private String id;
    private String vehicleTypeId;
    private String isUsable;
    private Integer position;
    private String officeId;
    /**
     * Primitive, so it defaults to false. Its accessors are isBack and setBack, which form a bean
     * property named back.
     */
    private boolean isBack;

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns "" instead of null, unlike getId and getNumberPlate.
     */
    public String getVehicleTypeId() {
        return vehicleTypeId == null ? "" : vehicleTypeId;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getIsUsable() {
        return isUsable == null ? "" : isUsable;
    }

    public void setIsUsable(String isUsable) {
        this.isUsable = isUsable;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}

/*
 * Describes one shift: its id, start time, vehicle plate, seat count and a selection flag. The
 * strings read back as "" when null, and seatNumber can be null.
 */
package com.yz.data.bean;

public class ShiftBean {
    private String id;
    private String startTime;
    private String vehicleNumberPlate;
    /**
     * Boxed, so an unknown seat count stays null. Compare or unbox it only after a null check.
     */
    private Integer seatNumber;
    /**
     * Spelled isChose here, unlike the isChoose flag on the other beans, so its accessors are
     * isChose and setChose.
     */
    private boolean isChose;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getVehicleNumberPlate() {
        return vehicleNumberPlate == null ? "" : vehicleNumberPlate;
    }

    public void setVehicleNumberPlate(String vehicleNumberPlate) {
        this.vehicleNumberPlate = vehicleNumberPlate;
    }

    public Integer getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(Integer seatNumber) {
        this.seatNumber = seatNumber;
    }

    public boolean isChose() {
        return isChose;
    }

    public void setChose(boolean chose) {
        isChose = chose;
    }
}

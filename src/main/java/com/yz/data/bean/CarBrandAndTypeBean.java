/*
 * Holds the brand, model and seat count of a vehicle type, all as text; every String getter
 * returns "" in place of null.
 */
package com.yz.data.bean;

public class CarBrandAndTypeBean {
    private String id;
    private String brand;//品牌
    private String name;//车型
    /**
     * The seat count stays a String, and Integer.parseInt on the "" read from an unset value
     * throws NumberFormatException.
     */
    private String seatNumber;//座位数
    /**
     * This is a primitive int, so a bean whose selection was never set reads 0, the same as a
     * choice of the first item.
     */
    private int position;//记录当前选择哪一项
    private boolean isBack;//是否是返回显示相同数据

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand == null ? "" : brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeatNumber() {
        return seatNumber == null ? "" : seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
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
}

/*
 * Carries one route's details for scheduling: business type, start and end station names, price
 * type, order remarks, a sale price and a list of per-shift details. The string getters fall back
 * to "". salePrice and the detail list stay null when not set.
 */
package com.yz.data.bean;

import java.util.List;

public class ScheduleRouteBean {
    private String businessType;
    private String startStationName;
    private String endStationName;
    private String priceType;
    private String orderRemarks;
    /**
     * Boxed Double, so an absent price stays null. Unboxing it to double without a null check
     * throws NullPointerException.
     */
    private Double salePrice;
    /**
     * Same element type as ScheduleRouteAllBean.scheduledList. It is returned as stored, so edits
     * made through the getter's list change this bean.
     */
    private List<ScheduleShiftBean> zxScheduledDrestRouteDetailDtos;

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getStartStationName() {
        return startStationName == null ? "" : startStationName;
    }

    public void setStartStationName(String startStationName) {
        this.startStationName = startStationName;
    }

    public String getEndStationName() {
        return endStationName == null ? "" : endStationName;
    }

    public void setEndStationName(String endStationName) {
        this.endStationName = endStationName;
    }

    public String getPriceType() {
        return priceType == null ? "" : priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getOrderRemarks() {
        return orderRemarks == null ? "" : orderRemarks;
    }

    public void setOrderRemarks(String orderRemarks) {
        this.orderRemarks = orderRemarks;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }

    public List<ScheduleShiftBean> getZxScheduledDrestRouteDetailDtos() {
        return zxScheduledDrestRouteDetailDtos;
    }

    public void setZxScheduledDrestRouteDetailDtos(List<ScheduleShiftBean> zxScheduledDrestRouteDetailDtos) {
        this.zxScheduledDrestRouteDetailDtos = zxScheduledDrestRouteDetailDtos;
    }
}

/*
 * Holds the scheduling status of one date, both as text; each getter returns "" when its value was
 * never set, so a missing status never equals "0".
 */
package com.yz.data.bean;

public class CalenderStateBean {
    private String saleDate;//yyyy-MM-dd
    private String status;//0 未排班

    public String getSaleDate() {
        return saleDate == null ? "" : saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

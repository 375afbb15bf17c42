/*
 * Carries search parameters as text: a sale date, a type, a business type and a search_id, each
 * returned as "" when null. Three of these share names with fields in SearchAllBean, but nothing
 * here converts one bean into the other.
 */
package com.yz.data.bean.event;

public class EventsearchBean {
    private String saleDate;
    private String type;
    private String businessType;
    private String search_id;

    public String getSaleDate() {
        return saleDate == null ? "" : saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getSearch_id() {
        return search_id == null ? "" : search_id;
    }

    public void setSearch_id(String search_id) {
        this.search_id = search_id;
    }
}

/*
 * Holds one contact person of a company and a phone number; both getters return "" when a value is
 * missing.
 */
package com.yz.data.bean;

public class ComanyContactBean {
    private String nam;//联系人
    private String phone;

    public String getNam() {
        return nam == null ? "" : nam;
    }

    public void setNam(String nam) {
        this.nam = nam;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

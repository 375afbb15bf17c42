/*
 * Holds a name and a phone number for a task taker. Both getters return "" instead of null.
 */
package com.yz.data.bean;

public class TaskTakerBean {
    private String name;
    private String phone;

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

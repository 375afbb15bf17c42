/*
 * Holds a driver's id, name and labels as text, and each getter returns "" in place of null.
 */
package com.yz.data.bean;

public class DriverBean {
    private String id;
    private String name;
    private String labelNames;//逗号分隔

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Split the value on "," to get the labels; "".split(",") yields one empty string, not an
     * empty array.
     */
    public String getLabelNames() {
        return labelNames == null ? "" : labelNames;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
    }
}

/*
 * Pairs an id with its label text; both getters return "" when the value is missing.
 */
package com.yz.data.bean;

public class LabelBean {
    private String id;
    private String label;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

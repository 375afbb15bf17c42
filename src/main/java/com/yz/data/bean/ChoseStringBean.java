/*
 * Pairs a label with a selection flag for choice lists; the flag starts false, and getName returns
 * "" if the constructor was given null.
 */
package com.yz.data.bean;

public class ChoseStringBean {
    private String name;
    private boolean isChoose;

    public ChoseStringBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}

/*
 * Describes a driver in the choose-driver list: identity, phone, usability and label text, the
 * index letter used for sorting and section titles, and two selection flags that start false.
 * Every String getter returns "" in place of null.
 */
package com.yz.data.bean;

/**
 * addType and position are boxed like CarInfoBean's and may be null.
 */
public class DriverInfoBean {
    private String id;
    private String name;
    private String phone;
    /**
     * Compare the value as text, as in "-1".equals(getIsUsable()); an unset value reads "" and
     * fails that test.
     */
    private String isUsable;//-1 不可选(请假)
    private String label;
    /**
     * PinyinComparator and the driver TitleItemDecoration both read this field. Fill it before
     * sorting, because nothing in this class derives it from the name.
     */
    private String letters;//拼音首字母
    /**
     * Check for null before unboxing into an int, which would throw NullPointerException, and
     * compare the values with equals rather than ==.
     */
    private Integer addType;
    private Integer position;
    private boolean isChoose;
    private boolean isBack;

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

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsUsable() {
        return isUsable == null ? "" : isUsable;
    }

    public void setIsUsable(String isUsable) {
        this.isUsable = isUsable;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLetters() {
        return letters == null ? "" : letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public Integer getAddType() {
        return addType;
    }

    public void setAddType(Integer addType) {
        this.addType = addType;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }
}

/*
 * Holds one chosen date, and getChoseDate never returns null but gives an empty string instead.
 */
package com.yz.data.bean.event;

public class EventTodayBean {

    private String choseDate;

    public EventTodayBean(String choseDate) {
        this.choseDate = choseDate;
    }

    public String getChoseDate() {
        return choseDate==null?"":choseDate;
    }

    public void setChoseDate(String choseDate) {
        this.choseDate = choseDate;
    }
}

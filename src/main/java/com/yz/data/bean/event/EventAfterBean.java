/*
 * Holds one chosen date string, and the getter turns a null date into an empty string so callers
 * need no null check.
 */
package com.yz.data.bean.event;

public class EventAfterBean {

    private String choseDate;

    public EventAfterBean(String choseDate) {
        this.choseDate = choseDate;
    }

    public String getChoseDate() {
        return choseDate==null?"":choseDate;
    }

    public void setChoseDate(String choseDate) {
        this.choseDate = choseDate;
    }
}

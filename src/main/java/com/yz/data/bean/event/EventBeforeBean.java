/*
 * Holds one earlier chosen date, and reading it gives an empty string, never null, even when it
 * was built or set with null.
 */
package com.yz.data.bean.event;

public class EventBeforeBean {

    private String choseDate;//之前日期

    public EventBeforeBean(String choseDate) {
        this.choseDate = choseDate;
    }

    public String getChoseDate() {
        return choseDate==null?"":choseDate;
    }

    public void setChoseDate(String choseDate) {
        this.choseDate = choseDate;
    }
}

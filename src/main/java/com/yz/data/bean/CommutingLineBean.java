/*
 * Holds a status text and a list of LineBean; the status getter returns "" when it is missing,
 * while getList may return null.
 */
package com.yz.data.bean;

import java.util.List;

public class CommutingLineBean {
    private String scheduledStatus;
    private List<LineBean> list;

    public String getScheduledStatus() {
        return scheduledStatus == null ? "" : scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    public List<LineBean> getList() {
        return list;
    }

    public void setList(List<LineBean> list) {
        this.list = list;
    }
}

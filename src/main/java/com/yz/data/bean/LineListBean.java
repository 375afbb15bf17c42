/*
 * Holds one route entry for a pickable list: a route code, its scheduling status and a selection
 * flag. The string getters return "" instead of null.
 */
package com.yz.data.bean;

public class LineListBean {
    private String routeCode;
    private String scheduledStatus;//1 已排班
    /**
     * This is selection state kept on the item and not read from any server field. It stays false
     * until setChoose(true) is called.
     */
    private boolean isChoose;

    public String getRouteCode() {
        return routeCode == null ? "" : routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public String getScheduledStatus() {
        return scheduledStatus == null ? "" : scheduledStatus;
    }

    public void setScheduledStatus(String scheduledStatus) {
        this.scheduledStatus = scheduledStatus;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}

/*
 * Holds three order settings as strings, each getter turning null into an empty string so callers
 * can compare the result directly. Setters store values unchanged.
 */
package com.yz.data.bean;

public class OrderConfigBean {

    private String isReturnDepot;
    private String isPickUpHint;
    private String isCallDriver;

    /**
     * An unset value and an explicit empty string both come back as an empty string.
     */
    public String getIsReturnDepot() {
        return isReturnDepot == null ? "" : isReturnDepot;
    }

    public void setIsReturnDepot(String isReturnDepot) {
        this.isReturnDepot = isReturnDepot;
    }

    public String getIsPickUpHint() {
        return isPickUpHint == null ? "" : isPickUpHint;
    }

    public void setIsPickUpHint(String isPickUpHint) {
        this.isPickUpHint = isPickUpHint;
    }

    public String getIsCallDriver() {
        return isCallDriver == null ? "" : isCallDriver;
    }

    public void setIsCallDriver(String isCallDriver) {
        this.isCallDriver = isCallDriver;
    }
}

/*
 * Describes an available update: a description, a download URL and a force flag. Each getter
 * returns "" when its field is null.
 */
package com.yz.data.bean;

public class VersionBean {
    private String describe;//更新说明
    private String downloadUrl;
    private String isForce;//0 可选更新 其他 强制更新

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDownloadUrl() {
        return downloadUrl == null ? "" : downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * An unset value reads back as "", which is not "0", so under the stored rule it counts as a
     * forced update.
     */
    public String getIsForce() {
        return isForce == null ? "" : isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }
}

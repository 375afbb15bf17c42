/*
 * Holds one notice: its id, title, time text, message body, read marker and an int position. Each
 * string getter turns null into "", so callers never receive a null string.
 */
package com.yz.data.bean;

public class NoticesBean {
    private String id;
    private String title;
    private String informDateA;//yyyy-MM-dd HH:mm
    private String message;
    private String isRead;//0 未读 1 已读
    /**
     * This is a plain int that defaults to 0 when never set, unlike the string fields, which fall
     * back to "".
     */
    private int position;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInformDateA() {
        return informDateA == null ? "" : informDateA;
    }

    public void setInformDateA(String informDateA) {
        this.informDateA = informDateA;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns "" when unset, so a check against "0" or "1" matches neither for a missing value.
     */
    public String getIsRead() {
        return isRead == null ? "" : isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

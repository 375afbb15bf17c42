package com.yz.data.bean;

/**
 * 日历中的一天，由 CalendarUtil / CalendarDialogUtil / CalendarUtils 生成，date 为空表示月初的占位格。
 * haveUp / haveNext: the day before / after in the same grid row is also not scheduled (status "0"),
 * read from the linked cells, so they follow later status changes.
 */
public class CalenderBean {
    private String date;
    private String status;
    private String workType;
    private boolean isChoose;
    private boolean isClick;
    private boolean isToday;
    private CalenderBean upDay;//同一行的前一天
    private CalenderBean nextDay;//同一行的后一天

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWorkType() {
        return workType == null ? "" : workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isHaveUp() {
        return upDay != null && "0".equals(upDay.getStatus());
    }

    public boolean isHaveNext() {
        return nextDay != null && "0".equals(nextDay.getStatus());
    }

    public void setUpDay(CalenderBean upDay) {
        this.upDay = upDay;
    }

    public void setNextDay(CalenderBean nextDay) {
        this.nextDay = nextDay;
    }
}

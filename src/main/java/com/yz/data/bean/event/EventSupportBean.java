/*
 * Carries a remark, an abnormal-end flag, a task and an integer view type, all set through setters
 * because there is no argument constructor.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.TaskBean;

public class EventSupportBean {

    private String remark;
    private boolean isErrorEnd;
    private TaskBean taskBean;
    private int viewType;

    /**
     * Gives an empty string when no remark was set; the other getters return raw values, so the
     * task may be null.
     */
    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isErrorEnd() {
        return isErrorEnd;
    }

    public void setErrorEnd(boolean errorEnd) {
        isErrorEnd = errorEnd;
    }

    public TaskBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(TaskBean taskBean) {
        this.taskBean = taskBean;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}

/*
 * Reports a task, whether an error should be shown, and an integer view type, all given at
 * construction. No getter guards against null, so the task may come back null.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.TaskBean;

public class EventError {

    private TaskBean taskBean;
    private int viewType;
    private boolean isShowError;//是否显示错误

    /**
     * Note the argument order: the boolean comes before viewType, unlike the order of the fields.
     */
    public EventError(TaskBean taskBean, boolean isShowError, int viewType) {
        this.taskBean = taskBean;
        this.isShowError = isShowError;
        this.viewType = viewType;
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

    public boolean isShowError() {
        return isShowError;
    }

    public void setShowError(boolean showError) {
        isShowError = showError;
    }
}

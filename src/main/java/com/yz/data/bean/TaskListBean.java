/*
 * Holds one page of TaskBean results with a next-page flag and an overall total. total is a boxed
 * Integer and the list may be null, so both need null checks before use.
 */
package com.yz.data.bean;

import java.util.List;

public class TaskListBean {
    private List<TaskBean> list;
    private boolean hasNextPage;
    private Integer total;

    public List<TaskBean> getList() {
        return list;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

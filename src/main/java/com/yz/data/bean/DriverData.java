/*
 * Holds one page of driver results and a flag marking whether it is the last page. getList can
 * return null.
 */
package com.yz.data.bean;

import java.util.List;

public class DriverData {
    private boolean isLastPage;
    private List<DriverBean> list;


    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<DriverBean> getList() {
        return list;
    }

    public void setList(List<DriverBean> list) {
        this.list = list;
    }

}

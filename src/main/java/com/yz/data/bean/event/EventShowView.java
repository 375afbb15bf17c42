/*
 * Pairs an integer type with a search result. The constants DRIVER, equal to 1, and TASK, equal to
 * 2, are values for that type, and neither getter guards against null.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.SearchAllBean;

public class EventShowView {

    public static int DRIVER = 1;//司机
    public static int CAR;//车辆
    public static int TASK = 2;//任务

    private int type;
    private SearchAllBean searchAllBean;

    public EventShowView(int type, SearchAllBean searchAllBean) {
        this.type = type;
        this.searchAllBean = searchAllBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SearchAllBean getSearchAllBean() {
        return searchAllBean;
    }

    public void setSearchAllBean(SearchAllBean searchAllBean) {
        this.searchAllBean = searchAllBean;
    }
}

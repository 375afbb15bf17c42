/*
 * Carries a view mode fixed at construction. The constructor accepts any int, and only the two
 * constants are defined.
 */
package com.yz.data.bean.event;

public class EventViewType {
    public static final int CHOOSE_STATION = 1;//选择站点
    public static final int CHOOSE_BAIDU_STATION = 2;//选择百度地址

    private int viewType;

    public EventViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}

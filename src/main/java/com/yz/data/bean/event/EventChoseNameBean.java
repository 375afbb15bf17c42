/*
 * Pairs a chosen route type with a chosen route name. The constructor sets both together, and each
 * can be replaced later or left null.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskRouteNameBean;

public class EventChoseNameBean {

    private RouteTypeBean routeTypeBean;//选择创建班次类型
    private TaskRouteNameBean routeNameBean;//选择线路的名称

    public EventChoseNameBean(RouteTypeBean routeTypeBean, TaskRouteNameBean routeNameBean) {
        this.routeTypeBean = routeTypeBean;
        this.routeNameBean = routeNameBean;
    }

    /**
     * Returns the field as stored, so it can be null, unlike the string getters in the sibling
     * classes that guard against null.
     */
    public RouteTypeBean getRouteTypeBean() {
        return routeTypeBean;
    }

    public void setRouteTypeBean(RouteTypeBean routeTypeBean) {
        this.routeTypeBean = routeTypeBean;
    }

    public TaskRouteNameBean getRouteNameBean() {
        return routeNameBean;
    }

    public void setRouteNameBean(TaskRouteNameBean routeNameBean) {
        this.routeNameBean = routeNameBean;
    }
}

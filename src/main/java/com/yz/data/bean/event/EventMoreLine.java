/*
 * Carries the filter values for a route list as text: a date, a business type, and a route type's
 * id and name. Each getter returns "" when null, and nothing keeps the id and name in step.
 */
package com.yz.data.bean.event;

public class EventMoreLine {
    private String date;//yyyy-MM-dd
    private String businessType;
    private String routeTypeId;
    private String routeTypeName;

    public String getDate() {
        return date == null ? "" : date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBusinessType() {
        return businessType == null ? "" : businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getRouteTypeId() {
        return routeTypeId == null ? "" : routeTypeId;
    }

    public void setRouteTypeId(String routeTypeId) {
        this.routeTypeId = routeTypeId;
    }

    public String getRouteTypeName() {
        return routeTypeName == null ? "" : routeTypeName;
    }

    public void setRouteTypeName(String routeTypeName) {
        this.routeTypeName = routeTypeName;
    }
}

/*
 * Describes the result of a selection screen. viewType names the kind of choice, matched against
 * the string constants below, and the other fields carry an activation flag, a contact list, the
 * selected index, a back flag and car entries. The string getters turn null into an empty string,
 * and the list getters turn null into a fresh empty list.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.ComanyContactBean;

import java.util.ArrayList;
import java.util.List;

public class EventChooseData {

    /**
     * Compared with COMPANY, TASK_TYPE and the other constants; if the constructor gets null,
     * getViewType reports it as an empty string, which matches none of them.
     */
    private String viewType;
    public static String COMPANY = "company";
    public static String TASK_TYPE = "task_type";
    public static String THE_CONTACT = "the_contact";
    public static String TASK_TAKER = "task_taker";
    public static String CAR_BRAND = "car_brand";
    public static String CAR_TYPE = "car_type";

    private String isActivate;
    private List<ComanyContactBean> contactBeanList;
    private int position;//记录当前选择哪一项
    private boolean isBack;//是否是返回显示相同数据
    private List<CarBrandAndTypeBean> carBrandAndTypeBeans;

    public EventChooseData(String viewType) {
        this.viewType = viewType;
    }

    public String getViewType() {
        return viewType==null?"":viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getIsActivate() {
        return isActivate==null?"":isActivate;
    }

    public void setIsActivate(String isActivate) {
        this.isActivate = isActivate;
    }

    /**
     * When unset this returns a new list that is not kept, so anything added to it is lost;
     * getCarBrandAndTypeBeans behaves the same way.
     */
    public List<ComanyContactBean> getContactBeanList() {
        if (contactBeanList == null){
            return new ArrayList<ComanyContactBean>();
        }
        return contactBeanList;
    }

    public void setContactBeanList(List<ComanyContactBean> contactBeanList) {
        this.contactBeanList = contactBeanList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public List<CarBrandAndTypeBean> getCarBrandAndTypeBeans() {
        if (carBrandAndTypeBeans == null){
            return new ArrayList<CarBrandAndTypeBean>();
        }
        return carBrandAndTypeBeans;
    }

    public void setCarBrandAndTypeBeans(List<CarBrandAndTypeBean> carBrandAndTypeBeans) {
        this.carBrandAndTypeBeans = carBrandAndTypeBeans;
    }
}

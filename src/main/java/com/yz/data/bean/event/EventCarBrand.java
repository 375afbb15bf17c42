/*
 * Bundles a selected car brand-and-type entry with the list it came from, plus a back flag and an
 * index for showing the same choice again. The no-arg constructor leaves both references null; the
 * list getter hides that, but the single-entry getter does not.
 */
package com.yz.data.bean.event;

import com.yz.data.bean.CarBrandAndTypeBean;

import java.util.ArrayList;
import java.util.List;

public class EventCarBrand {

    private CarBrandAndTypeBean carBrandAndTypeBean;
    private List<CarBrandAndTypeBean> carBrandAndTypeBeans;

    private boolean isBack;//是否是返回显示相同数据
    private int position;//记录当前选择哪一项

    public EventCarBrand() {

    }

    public EventCarBrand(CarBrandAndTypeBean carBrandAndTypeBean, List<CarBrandAndTypeBean> carBrandAndTypeBeans) {
        this.carBrandAndTypeBean = carBrandAndTypeBean;
        this.carBrandAndTypeBeans = carBrandAndTypeBeans;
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

    public CarBrandAndTypeBean getCarBrandAndTypeBean() {
        return carBrandAndTypeBean;
    }

    public void setCarBrandAndTypeBean(CarBrandAndTypeBean carBrandAndTypeBean) {
        this.carBrandAndTypeBean = carBrandAndTypeBean;
    }

    /**
     * When no list was set, this returns a new empty list on each call and never stores it, so add
     * items through setCarBrandAndTypeBeans rather than through the returned list.
     */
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

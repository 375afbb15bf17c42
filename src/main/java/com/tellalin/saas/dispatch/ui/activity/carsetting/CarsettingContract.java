package com.tellalin.saas.dispatch.ui.activity.carsetting;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverCarBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.EventChooseCarAndDriverByTime;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

/**
 * MVP contract for the car-count screen. Position arguments are indexes into the presenter's row
 * list. The int overloads of chooseDriver and chooseCar open the picker. The bean overloads apply
 * a picked result to a row and then try to fill the row's other half.
 */
public interface CarsettingContract {

    /**
     * 描   述：<p>视图层</p>
     */
    interface View extends BaseView {


        /**
         * 实际用车数量（控件显示）
         *
         * @param value
         */
        void setItemCount(String value);

        /**
         * 设置司机和车辆
         *
         * @param list
         */
        void setRvCarAndDriver(List<DriverCarBean> list);

        /**
         * 跳转选择车辆或司机界面
         */
        void intentChooseActivity();

        /**
         * 结束页面
         */
        void onFinish();

    }

    /**
     * 描   述：<p>业务逻辑层</p>
     */
    interface Presenter {

        /**
         * 获取时间
         *
         * @param chooseCarAndDriverByTime
         */
        void setTime(EventChooseCarAndDriverByTime chooseCarAndDriverByTime);

        /**
         * 根据数量填充rv
         * @param count
         */
        void setRvItemCount(int count);

        /**
         * 选择司机
         *
         * @param position
         */
        void chooseDriver(int position);

        /**
         * 选择车辆
         *
         * @param position
         */
        void chooseCar(int position);

        /**
         * 根据司机反算车辆
         * @param driverInfoBean
         */
        void chooseDriver(DriverInfoBean driverInfoBean);

        /**
         * 根据车辆反算司机
         *
         * @param carInfoBean
         */
        void chooseCar(CarInfoBean carInfoBean);

        /**
         * 删除司机
         * @param position
         */
        void delDriver(int position);

        /**
         * 删除车辆
         * @param position
         */
        void delCar(int position);

        /**
         * 选择完后提交数据
         */
        void postData();

    }
}

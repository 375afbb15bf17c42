/*
 * Defines the view and presenter contract for a picker screen that serves several kinds of list:
 * companies, contacts, task types, task takers, car brands and car types. The presenter fetches or
 * filters data using the view's search text and hands the results back through the matching set
 * method. The view's onFinish closes the screen once a choice has been posted.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecompany;

import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.ComanyContactBean;
import com.yz.data.bean.CompanyBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.TaskTakerBean;
import com.yz.data.bean.event.EventChooseData;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface ChooseCompanyContract {
    interface View extends BaseView {
        String getSearch();
        void setCompanyData(List<CompanyBean> companyBeans);
        void setContactData(List<ComanyContactBean> contactBeans);
        void setTaskTypeData(List<RouteTypeBean> routeTypeBeans);
        void setTakerData(List<TaskTakerBean> takerBeans);
        void setCarBrandData(List<CarBrandAndTypeBean> carBrandAndTypeBeans);
        void onFinish();
    }

    interface Presenter {
        void setViewType(EventChooseData chooseData);
        void getData();
        void getCompanyData();
        void getTheContact();
        void getTaskData();
        void getTaskTaker();
        void setContact(List<ComanyContactBean> contactBeans);
        void addData();


        void onItemClick(int position);

        void getCarBrand();

        void getCarBrandData(CarBrandAndTypeBean carBrandAndTypeBean);

        void getCarType();
    }
}

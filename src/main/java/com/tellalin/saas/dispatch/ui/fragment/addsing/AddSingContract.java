/*
 * Declares the view and presenter pair for a task-entry form. The View side exposes form state as
 * String and boolean getters, takes results back through setters, and performs navigation through
 * its intent methods. The Presenter side receives user actions, picker results and location
 * updates. Driver-and-car rows are kept in two parallel lists, a plain one and a Back one, each
 * with its own set, add and delete calls.
 */
package com.tellalin.saas.dispatch.ui.fragment.addsing;

import com.baidu.location.BDLocation;
import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.CarSettingBean;
import com.yz.data.bean.ComanyContactBean;
import com.yz.data.bean.CompanyBean;
import com.yz.data.bean.DriverCarBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.StationItem;
import com.yz.data.bean.event.EventCarBrand;
import com.yz.data.bean.event.EventDriverAndCar;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface AddSingContract {
    /**
     * Amounts and other typed fields are returned as raw Strings, so any parsing or validation
     * happens outside the view.
     */
    interface View extends BaseView {

        void notShowChooseContact();

        void showChooseContact();

        String getDriverMoney();

        String getRebateMoney();

        /**
         * Toggle states are read as booleans rather than Strings.
         */
        boolean isRebate();
        boolean isFuel();
        boolean isCharging();

        String getConTactPhone();

        void setContactPhone(String contactPhone);

        /**
         * isOne, isTwo and isThree are three separate booleans, so the view can report any
         * combination of them.
         */
        boolean isOne();

        boolean isTwo();

        boolean isThree();

        String getInvoiceTitle();

        void setInvoiceTitle(String invoiceTitle);

        String getDutyParagraph();

        void setDutyParagraph(String dutyParagraph);

        String getCompany();

        void setCompany(String company);

        void setType(String type);

        String getType();

        void showTypeDialog(List<RouteTypeBean> routeTypeBeans);

        void showCopyDialog();

        String getTaskType();

        void setStatStationName(String stationName);

        String startStation();

        void setEndStationName(String stationName);

        String endStation();

        void setIsReturnDepot(boolean isReturnDepot);

        void setBackAddress(String backAddress);

        String getEtTaskTakerName();

        String getEtTaskTakerPhone();

        String getIsNeedDriRec();

        String getEtEmptyRange();

        String getEtOperatingRange();

        String getRemarks();

        void intentChooseCompany();

        void intentChooseActivity();

        void collectingDriver();

        boolean isDriverCollecting();

        void setCollectingDriver(String Name);

        String getPNumber();

        String getMoney();

        void setIsPickUpHint(boolean isPickUpHint);

        boolean isPickUpHint();

        String getSearch();

        String getContact();

        void setContact(String contact);

        void intentCarSetting();

        void onFinsh();

        void setStationList(List<StationItem> list);

        void setEndTime(String time);

        void setBackEndTime(String time);

        void intentChoosAddress();

        void setDistance(String distance);

        boolean isOther();

        boolean isChooseLocation();

        boolean isReturnDepot();

        void haveLocationPermission();

        /**
         * The plain list and the Back list are replaced independently, matching the separate add
         * and delete methods on the Presenter.
         */
        void setDriverAndCar(List<CarSettingBean> driverAndCarList);

        void setBackDriverAndCar(List<CarSettingBean> driverAndCarList);

        void setisCallDriver(boolean isCallDriver);

        boolean isCallDriver();

        boolean isOffline();

        boolean isSmallProgram();

        void focusableContactPhone(boolean b);

        /**
         * Receives the contacts together with a separate contact name string.
         */
        void setContactList(List<ComanyContactBean> contactList, String companyContactName);
    }

    /**
     * Integer arguments named position or ItemPosition are row indexes into lists the view
     * displays.
     */
    interface Presenter {

        void chooseContact(ComanyContactBean contact);

        void initDriverAndCar();

        void addDriverAndCar();

        void addBackDriverAndCar();

        /**
         * The index refers to a row of the plain list; delBackDriverAndCar takes an index into the
         * Back list.
         */
        void delDriverAndCar(int positon);

        void delBackDriverAndCar(int positon);

        void getContactList();

        void getCompany();

        void chooseCompany(CompanyBean company);

        void getTaskType();

        void getTaskTypeData();

        void chooseTaskType(RouteTypeBean taskType);

        void chooseStartStation();

        void chooseEndStation();

        void copyGo();

        void addPointStation();

        void onSubmit();

        void changeTaskType();

        void collectingDriver();

        void setCollectingDriver(DriverCarBean driverCarBean);

        void getOrderConfig();

        void setType(String type);

        /**
         * The flag and row index together identify one row, in parallel with the plain and Back
         * list methods above.
         */
        void chooseCarBrand(boolean isBack, int ItemPosition);

        void chooseCarType(boolean isBack, int ItemPosition);

        void setCarType(CarBrandAndTypeBean carType);

        /**
         * Takes a location result object from the Baidu location SDK.
         */
        void locationBDLocation(BDLocation bdLocation);

        void onItemClick(int position);

        void setCarBrand(EventCarBrand eventCarBrand);

        void checkLocationPermission();

        void onItemDel(int position);

        /**
         * Picker results come back as event beans, like setCarBrand above.
         */
        void setDriverAndCar(EventDriverAndCar eventDriverAndCar);

        void setIsCommonly(boolean isCommonly);

        void setUnit(boolean type);

        void chooseBackStartTime(String time);

        void chooseBackEndTime(String time);

        void chooseStation(StationItem stationItem);

        void chooseStartTime(String s);

        void chooseEndTime(String s);
    }
}

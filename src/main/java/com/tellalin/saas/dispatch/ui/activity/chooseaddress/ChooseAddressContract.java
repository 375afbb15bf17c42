/*
 * Groups the calls between the address screen and its presenter: View holds what the presenter can
 * ask of the screen, and Presenter holds the actions the screen triggers. ChooseAddressActivity
 * implements View.
 */
package com.tellalin.saas.dispatch.ui.activity.chooseaddress;

import com.baidu.mapapi.model.LatLng;
import com.yz.data.bean.CityBean;
import com.yz.data.bean.StationItem;
import com.yz.data.bean.event.EventViewType;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

/**
 * 把 Presenter 接口和 View 接口写到一块
 */
public interface ChooseAddressContract {

    interface View extends BaseView {
        String getCityName();

        void setAddressList(List<StationItem> data);

        void moveCamera(LatLng target);

        void polyOnMarkerOptions(LatLng target);

        void showCompanyStation();

        void showNetWorkStation();

        void onFinish();

        void setCityName(String cityName);

        /**
         * In the activity this returns the trimmed search text, which is used as the query.
         */
        String getStationName();

        void isBaiduStationList();
    }

    interface Presenter {

        void getCity();

        void getHistoryStation();

        void getViewType(EventViewType eventViewType);

        void getStationList();

        /**
         * In the activity, false goes with rbPersonal checked and true with it unchecked.
         */
        void setType(boolean b);

        void chooseCity(CityBean cityBean);

        /**
         * The position comes from a tap on a child view in a row; onItemClick receives the
         * position of a whole-row tap.
         */
        void onItemChooseClick(int position);

        void onItemClick(int position);
    }
}

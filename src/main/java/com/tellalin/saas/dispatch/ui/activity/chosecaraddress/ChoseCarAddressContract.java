/*
 * Declares the pickup location screen's view and presenter roles. The view moves the map, lists
 * stations, marks one station, reports the geocoded address and closes itself. The presenter
 * receives map centre coordinates, the incoming event, station taps, the right button request and
 * the confirm action.
 */
package com.tellalin.saas.dispatch.ui.activity.chosecaraddress;

import com.baidu.mapapi.model.LatLng;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.event.EventSupportAddress;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface ChoseCarAddressContract {
    interface View extends BaseView {
        void centerLatLng(LatLng point);

        void setRvStation(List<LineDetailsBean.StationInfo> stationInfos);

        String getAddress();

        void polyOnMarkerOptions(LatLng latLng, String name);

        void onFinsh();
    }

    interface Presenter{
        /**
         * The parameters are boxed Double. The activity passes the map target's double values,
         * which are autoboxed.
         */
        void setLatitude(Double latitude);

        void setLongitude(Double longitude);

        void getAddress();

        /**
         * Receives the sticky event the activity takes from the event bus.
         */
        void getData(EventSupportAddress event);

        void onItemClick(int position);

        void onSubmit();
    }
}

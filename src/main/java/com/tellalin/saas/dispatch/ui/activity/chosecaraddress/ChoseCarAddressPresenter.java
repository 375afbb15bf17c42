/*
 * Shows a line's station list and centres the map on a support position, then reports the chosen
 * position as an EventAddress on the event bus. getData must run first, because onItemClick,
 * getAddress and onSubmit all read the stored supportAddress. The coordinate comes from the event
 * when it has both values, otherwise from the bus's "longitude,latitude" string, and the view can
 * overwrite either value through the setters. onSubmit posts the address only when both
 * coordinates exist and a station is flagged, then asks the view to finish.
 */
package com.tellalin.saas.dispatch.ui.activity.chosecaraddress;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.event.EventAddress;
import com.yz.data.bean.event.EventSupportAddress;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

public class ChoseCarAddressPresenter extends BasePresenter<ChoseCarAddressContract.View> implements ChoseCarAddressContract.Presenter {

    /**
     * Coordinate sent by onSubmit; both stay null until getData, getAddress or the setters supply
     * them, and onSubmit refuses to post while either is null.
     */
    private Double longitude, latitude;
    private EventSupportAddress supportAddress;

    ChoseCarAddressPresenter(ChoseCarAddressContract.View view) {
        super(view);
    }

    @Override
    public void getData(EventSupportAddress supportAddress) {
        this.supportAddress = supportAddress;
        mView.setRvStation(supportAddress.getDetailsBean().getStationList());

        // Both values must be present; if only one is set, the event's coordinate is ignored and
        // the bus position string is parsed instead.
        if (supportAddress.getLatitude() != null && supportAddress.getLongitude() != null){
            this.longitude = supportAddress.getLongitude();
            this.latitude = supportAddress.getLatitude();
            mView.centerLatLng(new LatLng(latitude,longitude));
        }else {
            getAddress();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clears every flag first so only the clicked station ends up chosen; a position outside
        // the list throws.
        for (LineDetailsBean.StationInfo bean : supportAddress.getDetailsBean().getStationList()) {
            bean.setChoose(false);
        }
        supportAddress.getDetailsBean().getStationList().get(position).setChoose(true);

        mView.setRvStation(supportAddress.getDetailsBean().getStationList());

    }

    @Override
    public void getAddress() {
        String busLngLat = supportAddress.getDetailsBean().getBusLngLat();
        if (!TextUtils.isEmpty(busLngLat)) {
            // Parts are read as longitude then latitude: "113.2,23.1" gives longitude 113.2 and
            // latitude 23.1, and LatLng takes latitude first, hence the swapped indexes; a
            // non-numeric part makes Double.valueOf throw.
            String[] lnglat = busLngLat.split(",");
            if (lnglat.length == 2) {
                this.longitude = Double.valueOf(lnglat[0]);
                this.latitude = Double.valueOf(lnglat[1]);
                mView.centerLatLng(new LatLng(Double.valueOf(lnglat[1]),Double.valueOf(lnglat[0])));
            } else {
                mView.showToast("车辆经纬度有误！");
            }

        } else {
            mView.showToast("未获取到支援位置！");
        }

    }

    @Override
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void onSubmit() {
        boolean isChoseName = false;

        // Only checks that some station is flagged; which one is not sent in the event.
        for (LineDetailsBean.StationInfo bean : supportAddress.getDetailsBean().getStationList()) {
            if (bean.isChoose()) {
                isChoseName = true;
                break;
            }
        }

        // The coordinate check comes first, so a missing position is reported even when no station
        // is chosen.
        if (latitude != null && longitude != null){
            if (isChoseName) {
                EventAddress eventAddress = new EventAddress();
                eventAddress.setAddress(mView.getAddress());
                eventAddress.setLatitude(latitude);
                eventAddress.setLongitude(longitude);

                EventBusUtils.post(eventAddress);
                Logger.i(eventAddress.toString());

                mView.onFinsh();
            } else {
                mView.showToast("请设置下一站!");
            }
        }else {
            mView.showToast("未获取到支援位置！");
        }

    }
}

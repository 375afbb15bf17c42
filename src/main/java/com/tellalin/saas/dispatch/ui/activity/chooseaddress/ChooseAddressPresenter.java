/*
 * Drives a station-picking screen: it fetches candidate stations from the server, keeps the list
 * currently on screen and pushes it to the view, then posts the confirmed station on the event bus
 * and closes. getViewType must run first, because getStationList, setType and onItemChooseClick
 * all read viewType. In Baidu-station mode, getViewType loads history entries at once and searches
 * go through getBaiduStation. Otherwise getStation receives company and Baidu lists together and
 * falls back to the Baidu list when there are no company stations. addressBeanList is the shared
 * list the view shows, so every position the view reports is an index into it.
 */
package com.tellalin.saas.dispatch.ui.activity.chooseaddress;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.yz.data.bean.CityBean;
import com.yz.data.bean.StationHistoryBean;
import com.yz.data.bean.StationItem;
import com.yz.data.bean.StationSearchData;
import com.yz.data.bean.event.EventViewType;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.yz.utils.SharedPreferencesUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class ChooseAddressPresenter extends BasePresenter<ChooseAddressContract.View> implements ChooseAddressContract.Presenter {
    /**
     * Presenter 层要操作的 View 对象
     *
     * @param view
     */
    ChooseAddressPresenter(ChooseAddressContract.View view) {
        super(view);
    }

    /**
     * Last response from getStation; in normal station mode setType switches between its two lists
     * without a new request.
     */
    private StationSearchData stationSearchData;
    /**
     * The list on screen. It is reassigned, not copied, so it can be the same object as
     * historyStation, stationItemList or a list inside stationSearchData, and choose flags set on
     * its items stay on that source.
     */
    private List<StationItem> addressBeanList = new ArrayList<>();
    /**
     * Null until the first history response arrives; setType uses null to decide whether it must
     * fetch history first.
     */
    private List<StationItem> historyStation;
    /**
     * Last Baidu search result, shown again when setType leaves the history tab in Baidu mode;
     * null before any search.
     */
    private List<StationItem> stationItemList;
    /**
     * In Baidu mode true means the history tab; getHistoryStation only replaces the shown list
     * while this is true.
     */
    private boolean isCompanyStation = true;//true 表示显示公司车站
    /**
     * The latest search request, kept so the next search can drop it from compositeSubscription
     * before it starts.
     */
    private Subscription subscription;
    /**
     * Set by getViewType, which must be called before any method that reads it.
     */
    private EventViewType viewType;

    /**
     * 获取车站列表
     *
     */
    @Override
    public void getStationList() {
        // Removing the older search stops a slow earlier reply from overwriting the list for a
        // newer query.
        if (subscription != null) {
            compositeSubscription.remove(subscription);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("stationName", mView.getStationName());
        map.put("cityName", mView.getCityName());
        // Baidu mode queries only Baidu stations; any other mode asks for company and Baidu
        // stations together.
        if (viewType.getViewType() == EventViewType.CHOOSE_BAIDU_STATION) {
            getBaiduStation(map);
        } else {
            getStation(map);
        }
    }

    /**
     * 获取车站历史输入数据
     */
    @Override
    public void getHistoryStation() {
        // Added straight to compositeSubscription rather than to subscription, so a new search
        // does not remove the history request.
        compositeSubscription.add(HttpMethods.getInStance()
                .getStationHistory()
                .subscribe(new CustomObserver<List<StationHistoryBean>>() {
                    @Override
                    protected void handleData(List<StationHistoryBean> data) {
                        // A new list on every reply, so null or empty data gives an empty history
                        // list, not a stale one.
                        historyStation = new ArrayList<>();
                        if (data != null && data.size() > 0) {
                            for (StationHistoryBean bean : data) {
                                StationItem stationItem = new StationItem();
                                stationItem.setStationName(bean.getName());
                                stationItem.setRemarks(bean.getRemarks());
                                // lnglat holds longitude first and latitude second, so
                                // "114.05,22.54" gives latitude 22.54 and longitude 114.05.
                                String[] latLng = bean.getLnglat().split(",");
                                stationItem.setLatitude(Double.parseDouble(latLng[1]));
                                stationItem.setLongitude(Double.parseDouble(latLng[0]));
                                historyStation.add(stationItem);
                            }
                        }
                        // If the user has switched to the Baidu tab before the reply arrives, the
                        // history is stored but the shown list is left alone.
                        if (isCompanyStation) {
                            addressBeanList = historyStation;
                            mView.setAddressList(addressBeanList);
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.intentLogin();
                        mView.showToast(msg);
                    }
                }));
    }

    /**
     * 获取公司车站 (所属公司 + 百度)
     * @param map
     */
    private void getStation(Map<String, Object> map) {
        subscription = HttpMethods.getInStance()
                .getStationList(map)
                .subscribe(new CustomObserver<StationSearchData>() {

                    @Override
                    protected void handleData(StationSearchData data) {
                        // Loading is hidden on success, error and expired login alike.
                        mView.hideLoading();
                        stationSearchData = data;
                        // A null reply clears the screen with an empty list instead of keeping the
                        // old one.
                        if (stationSearchData != null) {
                            //获取公司车站
                            addressBeanList = stationSearchData.getZxStations();
                            //如果没有公司车站，则获取百度车站 ps:布尔值设置一下
                            if (addressBeanList.size() == 0) {
                                // With no company stations the flag goes false and the view
                                // switches to the network tab, so the Baidu list fills the screen
                                // instead of an empty list.
                                isCompanyStation = false;
                                addressBeanList = stationSearchData.getBaiduStations();
                                mView.showNetWorkStation();
                            } else {
                                mView.showCompanyStation();
                            }
                        } else {
                            addressBeanList = new ArrayList<>();
                        }
                        mView.setAddressList(addressBeanList);
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                        mView.intentLogin();
                    }

                });
        compositeSubscription.add(subscription);
    }

    /**
     * 获取百度车站列表
     *
     */

    private void getBaiduStation(Map<String, Object> map) {
        // The network tab is shown before the request goes out; the reply shows it again before
        // filling the list.
        isCompanyStation = false;
        mView.showNetWorkStation();
        subscription = HttpMethods.getInStance()
                .getBaiduStation(map)
                .subscribe(new CustomObserver<List<StationItem>>() {

                    @Override
                    protected void handleData(List<StationItem> data) {
                        mView.hideLoading();
                        mView.showNetWorkStation();
                        stationItemList = data;
                        // The shown list and stationItemList become the same object, so choose
                        // flags set later also appear when setType shows stationItemList again.
                        addressBeanList = stationItemList;
                        mView.setAddressList(addressBeanList);
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.hideLoading();
                        mView.showToast(msg);
                        mView.intentLogin();
                    }

                });
        compositeSubscription.add(subscription);
    }

    /**
     * 获取车站选择界面类型
     *
     * @param type
     */
    @Override
    public void getViewType(EventViewType type) {
        viewType = type;
        // In Baidu mode the view is switched and history is requested at once, so history is shown
        // before the user searches.
        if (viewType.getViewType() == EventViewType.CHOOSE_BAIDU_STATION) {
            mView.isBaiduStationList();
            getHistoryStation();
        }
    }

    /**
     * 获取定位城市
     *
     */
    @Override
    public void getCity() {
        // The city comes from shared preferences with a fixed default; String.valueOf turns the
        // stored Object into text.
        String cityName = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "city", "深圳市"));
        mView.setCityName(cityName);
        // The stored centre uses the same "longitude,latitude" order as history entries, so index
        // 1 is the latitude; an empty value leaves the camera where it is.
        String centerLatLng = String.valueOf(SharedPreferencesUtils.getParam(mView.getContext(), "centerLatLng", ""));
        //判断如果有传中心点经纬度，则地图中心点会根据该经纬度进行转变
        if (!TextUtils.isEmpty(centerLatLng))
            mView.moveCamera(new LatLng(Double.parseDouble(centerLatLng.split(",")[1]),
                    Double.parseDouble(centerLatLng.split(",")[0])));
    }

    /**
     * 设置页面车站为哪个车站
     * 获取车站选择界面类型
     *
     * @param isCompanyStation 是否为公司车站
     */
    @Override
    public void setType(boolean isCompanyStation) {
        // Stored first, so a history reply started below sees the new tab when it decides whether
        // to show itself.
        this.isCompanyStation = isCompanyStation;
        // Normal station mode takes both lists from the last search reply; with no reply yet it
        // shows an empty list.
        if (viewType.getViewType() == EventViewType.CHOOSE_STATION) {
            if (stationSearchData == null) {
                addressBeanList = new ArrayList<>();
            } else {
                if (isCompanyStation) {
                    addressBeanList = stationSearchData.getZxStations();
                } else {
                    addressBeanList = stationSearchData.getBaiduStations();
                }
            }
            mView.setAddressList(addressBeanList);
        } else {
            // Baidu mode: the history tab fetches history on first use, and its reply then fills
            // the screen. Until then the list pushed below is whatever addressBeanList already
            // held.
            if (isCompanyStation) {
                if (historyStation == null) {
                    getHistoryStation();
                } else {
                    addressBeanList = historyStation;
                }
            } else {
                addressBeanList = stationItemList;
            }
            mView.setAddressList(addressBeanList);
        }
    }

    /**
     * item点击事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // All flags are cleared first so at most one item is chosen; position must be a valid
        // index into the shown list.
        for (StationItem item : addressBeanList) {
            item.setChoose(false);
        }
        addressBeanList.get(position).setChoose(true);
        // The map marker moves to the chosen station's coordinates.
        mView.polyOnMarkerOptions(new LatLng(addressBeanList.get(position).getLatitude(),
                addressBeanList.get(position).getLongitude()));
        mView.setAddressList(addressBeanList);
    }

    /**
     * 车站选择确认事件
     *
     * @param position
     */
    @Override
    public void onItemChooseClick(int position) {
        StationItem stationItem = addressBeanList.get(position);
        // The posted item records whether it came from the Baidu picker; it is the same object
        // held in the shown list.
        stationItem.setBaiduAddress(viewType.getViewType() == EventViewType.CHOOSE_BAIDU_STATION);
        EventBusUtils.post(stationItem);
        mView.onFinish();
    }

    /**
     * 选择城市
     *
     * @param bean
     */
    @Override
    public void chooseCity(CityBean bean) {
        mView.setCityName(bean.getName());
        // A missing latitude or longitude still updates the city name but leaves the map camera
        // where it is.
        if (TextUtils.isEmpty(bean.getLat()) || TextUtils.isEmpty(bean.getLng())) {
            ToastHelper.showShortToast("暂时无法获取城市中心！");
            return;
        }
        mView.moveCamera(new LatLng(Double.parseDouble(bean.getLat()),
                Double.parseDouble(bean.getLng())));
    }

}

/*
 * Lets the user choose a pickup point on a Baidu map, either by dragging the map or by tapping a
 * station in a list, and passes the choice through ChoseCarAddressPresenter. Input arrives as a
 * sticky EventSupportAddress event. The presenter turns it into station rows, a station marker and
 * a map centre, using setRvStation, polyOnMarkerOptions and centerLatLng. Whenever the map stops
 * moving, its centre coordinates go to the presenter, and a reverse geocode turns them into the
 * address text that is shown and later returned by getAddress. The map's lifecycle calls are
 * forwarded from the activity, and the geocoder and event bus registration are released in
 * cleanUp.
 */
package com.tellalin.saas.dispatch.ui.activity.chosecaraddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.event.EventSupportAddress;
import com.yz.utils.DisplayUtils;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.SupportStationAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 设置取车地点
 */
public class ChoseCarAddressActivity extends BaseActivity<ChoseCarAddressPresenter> implements ChoseCarAddressContract.View {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rv_station)
    RecyclerView rvStation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Taken from mapView once, in initMap, and used for all camera, marker and info window calls.
     */
    private BaiduMap baiduMap;
    private SupportStationAdapter stationAdapter;
    /* 定位地址信息 */
    private GeoCoder mCoder;
    /* 站点图标 */
    private Overlay marker;
    /**
     * Starts empty and holds the last successful reverse geocode result. A failed lookup changes
     * only the label, so this keeps the earlier address.
     */
    private String address = "";

    @Override
    protected ChoseCarAddressPresenter createPresenter() {
        return newPresenter();
    }

    protected ChoseCarAddressPresenter newPresenter() {
        return new ChoseCarAddressPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText("取车地点设置");
        tvRight.setText("司机最后位置");
        initRvStation();
        initMap();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart means a sticky event posted before the screen opened is delivered
        // as soon as registration happens.
        EventBusUtils.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventData(EventSupportAddress event) {
        presenter.getData(event);
        // The sticky event is removed after it is handled, so a later registration does not
        // receive the same data again.
        EventBusUtils.removeStickyEvent(event.getClass());
    }


    /**
     * 站点信息
     */
    private void initRvStation() {
        rvStation.setLayoutManager(new LinearLayoutManager(this));
        stationAdapter = new SupportStationAdapter(this, new ArrayList<>());
        rvStation.setAdapter(stationAdapter);
        //利用OnItemChildClickListener点击item中的某一项
        rvStation.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is an index into the station list that the presenter passed to
                // setRvStation.
                presenter.onItemClick(position);
            }
        });
    }

    /**
     * 初始化地图控件
     */
    private void initMap() {
        // 获取地图控件引用
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
        }
        BaiduMapOptions options = new BaiduMapOptions();
        options.scaleControlEnabled(false);
        mapView.showScaleControl(false);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // Starts at zoom 18; centerLatLng later zooms closer, to 20.
        MapStatusUpdate mapstatusupdate = MapStatusUpdateFactory.zoomTo(18);
        baiduMap.setMapStatus(mapstatusupdate);

        // Created here and destroyed in cleanUp.
        mCoder = GeoCoder.newInstance();
        // The result listener is attached before any reverseGeoCode request can be made from
        // centerLatLng or the map status listener.
        mCoder.setOnGetGeoCodeResultListener(geoCoderListener);
    }

    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                // The right title button goes to presenter.getAddress. This is separate from the
                // view's getAddress, which only returns the geocoded text.
                presenter.getAddress();
                break;
            case R.id.tv_confirm:
                // Confirm hands over to presenter.onSubmit. The view's getAddress and onFinsh are
                // the contract methods available to it.
                presenter.onSubmit();
                break;
        }
    }

    @Override
    public void setRvStation(List<LineDetailsBean.StationInfo> stationInfos) {
        stationAdapter.setNewData(stationInfos);
    }


    /**
     * 地理编码解析监听器
     */
    OnGetGeoCoderResultListener geoCoderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // The address parts are joined with no separators. For example, city "X", district
                // "Y", street "Z" and number "8" give "XYZ8".
                address = result.getAddressDetail().city + result.getAddressDetail().district + result.getAddressDetail().street + result.getAddressDetail().streetNumber;
                tvAddress.setText("接客点：\n" + address);
            } else {
                tvAddress.setText("接客点：\n未获取到位置信息");
            }
        }
    };

    @Override
    public void centerLatLng(LatLng point) {
        // Moves the camera to the point at zoom 20. The reverse geocode below updates the label
        // for that same point.
        MapStatus status = new MapStatus.Builder().target(point).zoom(20).build();
        MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(status);
        baiduMap.setMapStatus(update);
        mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point).radius(100));
    }

    /**
     * 地图状态变化监听器
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Only the finish callback does work, so the coordinates and the address update once
            // per drag or zoom, not on every frame of movement.
            presenter.setLatitude(mapStatus.target.latitude);
            presenter.setLongitude(mapStatus.target.longitude);
            mCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target).radius(100));
        }
    };

    @Override
    public String getAddress() {
        return address;
    }

    /**
     * 站点图标标记
     */
    @Override
    public void polyOnMarkerOptions(LatLng latLng, String stationName) {
        // Clearing first removes earlier overlays and the info window, so only one station marker
        // and its bubble are shown.
        baiduMap.clear();
        marker = baiduMap.addOverlay(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(stationName)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_next_station)).draggable(false));
        TextView textView = new TextView(getApplicationContext());
        // The bubble is at most 150dp wide with 9dp padding on every side. setTextSize(14) is in
        // sp by default.
        textView.setMaxWidth(DisplayUtils.dp2px(this, 150));
        textView.setBackground(getResources().getDrawable(R.drawable.bg_white_round2));
        textView.setText("下一站：" + stationName);
        textView.setPadding(DisplayUtils.dp2px(this, 9), DisplayUtils.dp2px(this, 9), DisplayUtils.dp2px(this, 9), DisplayUtils.dp2px(this, 9));
        textView.setTextColor(getResources().getColor(R.color.blue_f4));
        textView.setTextSize(14);
        //构建InfoWindow,参数含义：view，地理坐标，偏移量
        InfoWindow window = new InfoWindow(textView, latLng, -35);
        baiduMap.showInfoWindow(window);
    }

    @Override
    public void onFinsh() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause runs.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Forwarded before super.onDestroy, while mapView is still bound.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // The event bus unregistration and the geocoder teardown mirror the registration in
        // onStart and the creation in initMap.
        EventBusUtils.unregister(this);
        mCoder.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chosecaraddress;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

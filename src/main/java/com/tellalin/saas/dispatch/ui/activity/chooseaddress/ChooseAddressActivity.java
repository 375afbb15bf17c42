/*
 * Shows the address-picking screen: a Baidu map with a custom style copied from assets, a search
 * box with a city selector, two radio buttons that switch the list type, and a list of StationItem
 * results. It is the View side of ChooseAddressContract, so search, city picks, radio toggles and
 * list taps are passed to a ChooseAddressPresenter, which answers through callbacks such as
 * setAddressList, moveCamera and polyOnMarkerOptions. The list type arrives as a sticky
 * EventViewType once the bus is registered in onStart. initData then asks the presenter for the
 * city. cityName mirrors the text last given to setCityName and seeds the city dialog.
 */
package com.tellalin.saas.dispatch.ui.activity.chooseaddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.yz.data.bean.CityBean;
import com.yz.data.bean.StationItem;
import com.yz.data.bean.event.EventViewType;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.AddressItemAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.ChooseCityDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地址
 */
public class ChooseAddressActivity extends BaseActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.RequestLoadMoreListener, ChooseAddressContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Starts with an empty list; setAddressList swaps in each new result set.
     */
    private AddressItemAdapter itemAdapter;
    private BaiduMap baiduMap;
    /**
     * Holds the name last passed to setCityName; it is read only when the city dialog is first
     * built.
     */
    private String cityName = "";
    /**
     * Built on the first tap on tv_city and reused after that.
     */
    private ChooseCityDialog chooseCityDialog;


    /**
     * Every call site casts presenter to ChooseAddressPresenter, so an override must still return
     * that type or a subclass.
     */
    protected ChooseAddressPresenter newPresenter() {
        return new ChooseAddressPresenter(this);
    }

    protected void prepareMapStyle() {
        setMapCustomFile(this, "custom_map_config.json");
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs before initMap, so the style path is already set when initMap turns custom maps on.
        prepareMapStyle();
        initTitle();
        initMap();
        initEtSearch();
        initRvAddress();
        // Only rbPersonal has a listener, so setType(true) runs when rbPersonal loses its check,
        // not when rbEnterprise gains one.
        rbPersonal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //个人网点
                ((ChooseAddressPresenter) presenter).setType(false);
            } else {
                //企业网点
                ((ChooseAddressPresenter) presenter).setType(true);
            }

        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart lets the sticky EventViewType arrive right away. It is
        // unregistered in cleanUp.
        EventBusUtils.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view gets its resume and pause calls from this activity; here it resumes after
        // the activity does.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses before the activity's own onPause.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Forwarded before super.onDestroy, while mapView is still bound.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 接收网点类型
     *
     * @param eventViewType
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventData(EventViewType eventViewType) {
        ((ChooseAddressPresenter) presenter).getViewType(eventViewType);
        // Removing the sticky event by its class stops a later registration from receiving the
        // same type again.
        EventBusUtils.removeStickyEvent(eventViewType.getClass());
    }

    @Override
    protected void initData() {
        super.initData();
        ((ChooseAddressPresenter) presenter).getCity();
    }

    private void initTitle() {
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText("选择地点");
    }

    /**
     * The map handle is fetched once and then reused by moveCamera and polyOnMarkerOptions.
     */
    private void initMap() {
        MapView.setMapCustomEnable(true);
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
        }

        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.scaleControlEnabled(false);
        mapView.setLogoPosition(LogoPosition.logoPostionleftBottom);
        // Hides the map view's second child only when it is an ImageView or ZoomControls; any
        // other child is left visible.
        View child = mapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
    }

    private void initEtSearch() {
        // An empty query after trimming only shows a toast. Otherwise a loading indicator is shown
        // and the presenter reads the query through getStationName.
        tvSearch.setOnClickListener(v -> {
            if (etAddress.getText().toString().trim().length() == 0 || etAddress.getText().toString().trim().length() == 0) {
                showToast("请输入搜索内容");
            } else {
                showLoading();
                ((ChooseAddressPresenter) presenter).getStationList();
            }
        });
        // The keyboard action goes through onEditorAction, which applies the same empty check as
        // the search button.
        etAddress.setOnEditorActionListener(this);
    }

    private void initRvAddress() {
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        itemAdapter = new AddressItemAdapter(new ArrayList<>());
        rvAddress.setAdapter(itemAdapter);
        // A tap on a whole row goes to onItemClick, and a tap on a child view inside a row goes to
        // onItemChooseClick. Both receive the adapter position.
        rvAddress.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ChooseAddressPresenter) presenter).onItemClick(position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                ((ChooseAddressPresenter) presenter).onItemChooseClick(position);
            }
        });
    }

    @Override
    public String getCityName() {
        // Reads the label itself, trimmed, rather than the cityName field.
        return tvCity.getText().toString().trim();
    }

    @Override
    public void setAddressList(List<StationItem> data) {
        itemAdapter.setNewData(data);
    }

    /**
     * 移动地图
     *
     * @param target
     */
    @Override
    public void moveCamera(LatLng target) {
        // Centres on the target at zoom 18 and applies the change at once, without animation.
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(18).build());
        baiduMap.setMapStatus(u);
    }

    @Override
    public void polyOnMarkerOptions(LatLng target) {
        moveCamera(target);
        // Clearing every overlay first means only the newest marker is left on the map.
        baiduMap.clear();
        // An anchor of 0.5, 0.5 puts the centre of the icon on the target point.
        OverlayOptions options = new MarkerOptions().anchor(0.5f, 0.5f).position(target).title("").icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_map)).draggable(false);
        baiduMap.addOverlay(options);
    }

    @Override
    public void showCompanyStation() {
        rbEnterprise.setChecked(true);
    }

    @Override
    public void showNetWorkStation() {
        // If rbPersonal was not already checked, this fires the listener from initView, which
        // calls setType(false).
        rbPersonal.setChecked(true);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void setCityName(String name) {
        tvCity.setText(name);
        cityName = name;
    }

    @Override
    public String getStationName() {
        return etAddress.getText().toString().trim();
    }

    @Override
    public void isBaiduStationList() {
        rbEnterprise.setText("历史记录");
        rbPersonal.setText("搜索列表");
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @OnClick(R.id.tv_city)
    public void onCityClicked() {
        // The first tap builds the dialog with cityName as its default city. Later taps call
        // initCityData on the same dialog instead. A null city from the dialog makes the presenter
        // fetch the city again with getCity.
        if (chooseCityDialog == null) {
            chooseCityDialog = new ChooseCityDialog(this).setOnViewClick(new ChooseCityDialog.onViewClick() {
                @Override
                public void onItemClick(CityBean cityBean) {
                    if (cityBean != null) {
                        ((ChooseAddressPresenter) presenter).chooseCity(cityBean);
                    } else {
                        ((ChooseAddressPresenter) presenter).getCity();
                    }
                }

                @Override
                public void onIntentLogin() {
                    intentLogin();
                }
            }).setDefaultCity(cityName);
        } else {
            chooseCityDialog.initCityData();
        }
        chooseCityDialog.show();
    }

    /**
     * 设置地图样式Json
     *
     * @param context
     * @param fileName
     */
    private void setMapCustomFile(Context context, String fileName) {
        // Reads the whole asset into a buffer sized by available(), writes it to a file of the
        // same name in the app's files directory, and points the map's custom style at that copy.
        FileOutputStream out = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            inputStream = context.getAssets()
                    .open(fileName);
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + fileName);
            // Any old copy is deleted, so each call writes a fresh copy of the asset.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here even after an IOException; a failure while closing is
            // only printed.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MapView.setCustomMapStylePath(moduleName + "/" + fileName);
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) {
            ((ChooseAddressPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
        hideLoading();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (etAddress.getText().toString().trim().length() == 0 || etAddress.getText().toString().trim().length() == 0) {
            showToast("请输入搜索内容");
        } else {
            showLoading();
            ((ChooseAddressPresenter) presenter).getStationList();
        }
        // Returning false leaves the editor action unconsumed, so the widget's default handling
        // still runs.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chooseaddress;
    }

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }
}

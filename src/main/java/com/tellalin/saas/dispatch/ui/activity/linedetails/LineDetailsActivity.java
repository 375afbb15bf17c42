/*
 * Shows one route's details: a header with state and times, a horizontal shift timeline, a station
 * list in a sliding drawer, and a Baidu map with the route line, station markers, an end marker
 * and a vehicle marker. The route arrives as a sticky EventRouteDetail and is handed to
 * LineDetailsPresenter, which then calls back the View setters here to fill text, pick one
 * bottom-button state and draw on the map. Map markers and their info windows are kept in two
 * parallel lists whose indexes must stay aligned. Action dialogs are created once and reused, and
 * each dismissal reloads through the presenter and posts EventRefreshBean. EventBus is registered
 * in onStart and unregistered in onStop.
 */
package com.tellalin.saas.dispatch.ui.activity.linedetails;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.LineDetailsBean;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.TaskBean;
import com.yz.data.bean.event.EventAnim;
import com.yz.data.bean.event.EventError;
import com.yz.data.bean.event.EventRefreshBean;
import com.yz.data.bean.event.EventRouteDetail;
import com.yz.data.bean.event.EventSupportBean;
import com.yz.utils.CustomClickListener;
import com.yz.utils.DisplayUtils;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ShiftTimeAdapter;
import com.tellalin.saas.dispatch.adapter.StationAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.DialogResultStatusImpl;
import com.tellalin.saas.dispatch.dialog.ErrorHandleDialog;
import com.tellalin.saas.dispatch.dialog.ManualEndDialog;
import com.tellalin.saas.dispatch.dialog.NormalEndDialog;
import com.tellalin.saas.dispatch.dialog.StopClassDialog;
import com.tellalin.saas.dispatch.dialog.UpdateTimeDialog;
import com.tellalin.saas.dispatch.manage.TextStateManage;
import com.tellalin.saas.dispatch.ui.activity.scheduling.SchedulingActivity;
import com.tellalin.saas.dispatch.ui.activity.support.SupportActivity;
import com.tellalin.saas.dispatch.widget.WrappingSlidingDrawer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function：线路详情
 */
public class LineDetailsActivity extends BaseActivity implements BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener, LineDetailsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_time)
    RecyclerView rvTime;
    @BindView(R.id.rv_station)
    RecyclerView rvStation;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_line_no)
    TextView tvLineNo;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_need_time)
    TextView tvNeedTime;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    @BindView(R.id.tv_remark1)
    TextView tvRemark;
    /**
     * Despite its name this is a RelativeLayout; isMaintenance hides it and shows rlMaintenance
     * instead, while the other three route-type setters do the reverse.
     */
    @BindView(R.id.rl_info)
    RelativeLayout llInfo;
    @BindView(R.id.rl_maintenance)
    RelativeLayout rlMaintenance;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_car_count1)
    TextView tvCarCount;
    @BindView(R.id.map_view)
    MapView mapView;
    /**
     * Shown by showLinePoint and removed from layout by notShowPoint; the presenter decides which
     * one to call.
     */
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    /**
     * Opened in initRvStation and closed after a station row is tapped, so the map behind it
     * becomes visible.
     */
    @BindView(R.id.slidingDrawer)
    WrappingSlidingDrawer slidingDrawer;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_star_name)
    TextView tvStarName;
    @BindView(R.id.tv_end_name)
    TextView tvEndName;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.iv_drawer_switch)
    ImageView ivDrawerSwitch;
    @BindView(R.id.ll_remark1)
    LinearLayout llRemark;
    /**
     * Container for tvNext, tvNext1 and tvNext2; bottomHide hides it, and each state setter that
     * offers actions shows it again.
     */
    @BindView(R.id.ll_next)
    LinearLayout llNext;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_next1)
    TextView tvNext1;
    @BindView(R.id.tv_next2)
    TextView tvNext2;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_bottom_tip)
    TextView tvBottomTip;
    /**
     * Made visible only by setNotScheduled; every other state setter hides it through bottomHide.
     */
    @BindView(R.id.rl_schedule)
    RelativeLayout rlSchedule;
    @BindView(R.id.tv_schedule_tip)
    TextView tvScheduleTip;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.handle_layout)
    LinearLayout handleLayout;
    /**
     * 百度地图参数
     */
    private BaiduMap baiduMap;
    /**
     * Each marker-adding method appends one overlay here and one InfoWindow to mInfoWindows, so
     * index i in one list matches index i in the other; onMarkerClick depends on that pairing. The
     * polyline is not added here, so it does not shift the indexes.
     */
    private List<Overlay> mMarkers = new ArrayList<>();
    /**
     * The station list click also uses its adapter position as an index into this list, which
     * assumes stations were drawn as markers in the same order as the list rows.
     */
    private List<InfoWindow> mInfoWindows = new ArrayList<>();


    private StationAdapter stationAdapter;

    private ShiftTimeAdapter shiftTimeAdapter;

    /**
     * Both stay null until onMapLoaded fills them; a non-null pair is used as the sign that the
     * map can be fitted to latlngBounds.
     */
    private Integer mapWidth;
    private Integer mapHeight;

    /**
     * Holds the most recently added station or end marker; carMarker holds the one vehicle marker,
     * replaced on each polyCarMarkerOptions call.
     */
    private Overlay marker;
    private Overlay carMarker;

    /**
     * Set by setTaskDate and passed to UpdateTimeDialog.setTime; stays empty until the presenter
     * supplies a date.
     */
    private String date = "";

    /**
     * Saved by lineCenter(Builder) so the fit can also be applied later from onMapLoaded if the
     * bounds arrive before the map has measured itself.
     */
    private LatLngBounds latlngBounds;
    /**
     * Each dialog is built on first use and kept for reuse; later calls only push new data into
     * it.
     */
    private ErrorHandleDialog handleDialog;
    private UpdateTimeDialog updateTimeDialog;
    private NormalEndDialog normalEndDialog;
    private StopClassDialog stopClassDialog;
    private ManualEndDialog manualEndDialog;


    @BindString(R.string.line_details)
    String lineDetails;

    @BindString(R.string.not_scheduling)
    String notScheduling;

    @BindString(R.string.have_send)
    String haveSend;

    @BindString(R.string.ing)
    String ing;

    @BindString(R.string.no_send)
    String noSend;
    @BindString(R.string.normal_end)
    String normalSend;
    @BindString(R.string.error_end)
    String errorEnd;

    @BindString(R.string.scheduling)
    String scheduling;

    /**
     * Color used for the route polyline in polyLineOptions.
     */
    @BindColor(R.color.map_line)
    int mapLine;

    /**
     * Goes through newPresenter so that a subclass can override newPresenter to supply a different
     * presenter.
     */
    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers any pending sticky EventRouteDetail at once; eventLineBean
        // uses shiftTimeAdapter, so initView must already have run.
        EventBusUtils.register(this);

    }

    /**
     * Overridable hook; the default copies the bundled style file and sets it as the custom map
     * style path.
     */
    protected void initMapConfig() {
        setMapCustomFile(this, "custom_map_config.json");
    }

    protected LineDetailsPresenter newPresenter() {
        return new LineDetailsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linedetails;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // initMapConfig runs before initMap so the custom style path is already set when initMap
        // enables custom styles; both adapters are created here before the sticky route event can
        // use them.
        super.initView(savedInstanceState);
        initMapConfig();
        initTitle();
        initMap();
        initRvShiftTime();
        initRvStation();
    }

    /**
     * function:初始化title
     */
    private void initTitle() {
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText(lineDetails);

        // setEms(2) fixes the width to two ems, so the label wraps onto two lines.
        tvRight.setText("排班信息");
        tvRight.setEms(2);
    }

    /**
     * function:接收数据
     */
    @Subscribe(priority = 3, sticky = true, threadMode = ThreadMode.POSTING)
    public void eventLineBean(EventRouteDetail detail) {
        // Logs the arrival time of the route data for tracing.
        Logger.i("========接收到线路基本信息========="+ TimeUtils.getNowDate("yyyy-MM-dd HH:mm:ss"));
        // The business type is passed to the adapter before the presenter gets the data for the
        // timeline.
        shiftTimeAdapter.setBusinessType(detail.getBusinessType());
        ((LineDetailsPresenter) presenter).getData(detail);
        // Removing the sticky event stops it from being delivered again when onStart registers
        // once more after the user returns from another screen, which would reload the same route.
        EventBusUtils.removeStickyEvent(detail.getClass());
    }

    /**
     * function:接收状态错误的通知，弹出异常标定弹框
     */

    @Subscribe(priority = 5 , threadMode = ThreadMode.POSTING)
    public void getEventError(EventError eventError){

        // Only events flagged isShowError open the dialog; cancelEventDelivery then stops
        // subscribers with lower priority from getting this event, and EventBus allows that call
        // only from a POSTING subscriber, which is why this one uses that thread mode.
        if(eventError.isShowError()){
            // Passes isSupport false, isGone true and isHandle false, so only setGoneTip is
            // applied to the dialog.
            showErrorHandleDialog(eventError.getTaskBean(),false, true,false);
            EventBusUtils.cancelEventDelivery(eventError);
        }
    }

    /**
     * function:初始化站点信息
     */
    private void initRvStation() {
        // The drawer starts open so the station list is visible when the screen loads.
        slidingDrawer.animateOpen();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvStation.setLayoutManager(layoutManager);
        List<LineDetailsBean.StationInfo> arrayList = new ArrayList<>();
        stationAdapter = new StationAdapter(arrayList);
        rvStation.setAdapter(stationAdapter);
        // A tap lets the presenter react to the station, shows that station's info window on the
        // map and closes the drawer so the map is in view.
        rvStation.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((LineDetailsPresenter) presenter).stationItemClick(position);
                baiduMap.showInfoWindow(mInfoWindows.get(position));
                slidingDrawer.animateClose();
            }
        });
    }

    /**
     * function:初始化地图
     */
    private void initMap() {

        // Turns on custom map styles for all MapView instances; onDestroy turns them off again.
        MapView.setMapCustomEnable(true);
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
        }
        if (mMarkers == null) {
            mMarkers = new ArrayList<>();
        }
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions();
        baiduMapOptions.scaleControlEnabled(false);
        mapView.setLogoPosition(LogoPosition.logoPostionleftBottom);
        // Hides the MapView's second child only when it is an ImageView or ZoomControls; a child
        // of any other type is left as it is.
        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // Tilt and rotation gestures are turned off so the map stays flat and north-up.
        UiSettings uiSettings = baiduMap.getUiSettings();
        //禁用俯视手势
        uiSettings.setOverlookingGesturesEnabled(false);
        //禁止通过手势旋转地图
        uiSettings.setRotateGesturesEnabled(false);
        // This activity receives marker taps (info window plus camera move) and map taps (hide the
        // info window).
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The usable size is the map window minus 400 px on each axis, leaving a margin
                // when fitting bounds; for example, a 1080×1920 window gives 680×1520.
                mapWidth = baiduMap.getMapStatus().winRound.right - baiduMap.getMapStatus().winRound.left - 400;
                mapHeight = baiduMap.getMapStatus().winRound.bottom - baiduMap.getMapStatus().winRound.top - 400;
                // Fitting needs both the map size and the route bounds; whichever of onMapLoaded
                // and lineCenter(Builder) runs second does the fit.
                if (latlngBounds != null) {
                    lineCenter();
                }
            }
        });
    }

    /**
     * Returning false leaves POI taps unhandled here.
     */
    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * The left button closes the screen; the right one, labelled for schedule info, hands off to
     * the presenter.
     */
    @OnClick({R.id.rl_left, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                ((LineDetailsPresenter) presenter).intentSelectSchedule();
                break;
            default:
                break;
        }
    }

    /**
     * function:设置线路编号
     */
    @Override
    public void setLineNo(String number) {
        tvLineNo.setText(number);
    }

    /**
     * function:设置距离
     */
    @Override
    public void setDistance(String distance) {
        tvDistance.setText(distance);
    }

    /**
     * function:设置所需时间
     */
    @Override
    public void setNeedTime(String time) {
        tvNeedTime.setText(time);
    }

    /**
     * function:设置开始时间
     */
    @Override
    public void setStartTime(String time) {
        tvStarTime.setText(time);
    }

    /**
     * function:设置结束时间
     */

    @Override
    public void setEndTime(String time) {
        tvEndTime.setText(time);
    }

    /**
     * function:设置开始地址
     */

    @Override
    public void setStartName(String name) {
        tvStarName.setText(name);
    }

    /**
     * function:设置结束地址
     */

    @Override
    public void setEndName(String name) {
        // The end name is shown both in the header and in the drawer's station heading.
        tvEndName.setText(name);
        tvStation.setText(name);
    }

    /**
     * Not-scheduled state: the right button is hidden and only the schedule prompt is shown.
     * bottomHide must run before rlSchedule is made visible, because bottomHide hides it.
     */
    @Override
    public void setNotScheduled() {
        rlRight.setVisibility(View.INVISIBLE);
        bottomHide();
        rlSchedule.setVisibility(View.VISIBLE);
        rlSchedule.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                ((LineDetailsPresenter) presenter).intentSchedule();
            }
        });
    }

    /**
     * function:设置未排班提示
     */

    @Override
    public void setNotScheduledTip(String noSchedule) {
        tvScheduleTip.setText(noSchedule);
    }

    /**
     * function:传递日期
     */

    @Override
    public void setTaskDate(String taskDate) {
        // Stored for showUpdateTimeDialog.
        this.date = taskDate;
    }

    /**
     * function:显示地图定位信息
     */

    @Override
    public void showLinePoint() {
        ivPoint.setVisibility(View.VISIBLE);
    }

    /**
     * function:不显示地图定位信息
     */

    @Override
    public void notShowPoint() {
        ivPoint.setVisibility(View.GONE);
    }

    /**
     * Dispatched state: tvNext offers rescheduling and tvNext2 offers stopping the shift. Text,
     * color, background and listener are all set again each time because the same views are reused
     * by every state.
     */
    @Override
    public void setHaveSend() {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();
        llNext.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("重排");
        tvNext.setTextColor(getResources().getColor(R.color.gray_7e));
        tvNext.setBackgroundResource(R.drawable.bg_again);
        tvNext.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                ((LineDetailsPresenter) presenter).intentScheduleAgain();
            }
        });
        tvNext2.setVisibility(View.VISIBLE);
        tvNext2.setText("停班");
        tvNext2.setBackgroundResource(R.drawable.bg_stop);
        tvNext2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                showStopClassDialog(((LineDetailsPresenter) presenter).getTaskBean());
            }
        });
    }

    /**
     * In-progress state: tvNext offers a manual end. tvNext2 must be hidden here by hand, because
     * bottomHide does not touch it.
     */
    @Override
    public void setIng() {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();
        llNext.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("手动结束");
        tvNext.setTextColor(getResources().getColor(R.color.white));
        tvNext.setBackgroundResource(R.drawable.bg_update_time);
        tvNext.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                showManualEndDialog(((LineDetailsPresenter) presenter).getTaskBean());
            }
        });
        tvNext2.setVisibility(View.GONE);
    }

    /**
     * Not-yet-dispatched state: same buttons and actions as setHaveSend.
     */
    @Override
    public void setNotSend() {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();
        llNext.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setBackgroundResource(R.drawable.bg_again);
        tvNext.setText("重排");
        tvNext.setTextColor(getResources().getColor(R.color.gray_7e));
        tvNext.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                ((LineDetailsPresenter) presenter).intentScheduleAgain();
            }
        });
        tvNext2.setVisibility(View.VISIBLE);
        tvNext2.setText("停班");
        tvNext2.setBackgroundResource(R.drawable.bg_stop);
        tvNext2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                showStopClassDialog(((LineDetailsPresenter) presenter).getTaskBean());
            }
        });
    }

    /**
     * Ended-with-error state: only the reset is applied, so llNext stays hidden and no action
     * buttons are offered.
     */
    @Override
    public void setErrorEnd() {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();
    }

    /**
     * Normal-end state: like setErrorEnd, no action buttons are shown.
     */
    @Override
    public void setNormalEnd() {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();

    }

    /**
     * Shows tvBottomTip, which bottomHide hides, so call this after the state setter.
     */
    @Override
    public void setBottomLeftTip(String bottomLeftTip) {
        tvBottomTip.setVisibility(View.VISIBLE);
        tvBottomTip.setText(bottomLeftTip);
    }

    /**
     * Stopped state: tvBottom becomes visible with whatever text setBottomTip last gave it.
     */
    @Override
    public void stopEnd() {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();
        tvBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Error state for a normal task: tvNext offers setting the task to normal end and tvNext2
     * opens the error marking dialog.
     */
    @Override
    public void errorOf() {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();
        llNext.setVisibility(View.VISIBLE);
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setText("设为正常结束");
        tvNext.setTextColor(getResources().getColor(R.color.white));
        tvNext.setBackgroundResource(R.drawable.bg_normal);
        tvNext.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                showNormalEndDialog(((LineDetailsPresenter) presenter).getTaskBean());
            }
        });
        tvNext2.setVisibility(View.VISIBLE);
        tvNext2.setText("异常标定");
        tvNext2.setBackgroundResource(R.drawable.bg_stop);
        tvNext2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                // isSupport is true only when getIsSupport returns exactly "1"; a null value gives
                // false. isGone false and isHandle true mean only setIsHandle is applied.
                showErrorHandleDialog(((LineDetailsPresenter) presenter).getTaskBean(),"1".equals(((LineDetailsPresenter) presenter).getTaskBean().getIsSupport()),false, true);
            }
        });
    }

    /**
     * Error state for a support task; isHandle and isRectify decide which of tvNext1 and tvNext
     * appear, while tvNext2 for error marking is always shown.
     */
    @Override
    public void errorOfSupport(String isHandle, String isRectify) {
        rlRight.setVisibility(View.VISIBLE);
        llRemark.setVisibility(View.GONE);
        bottomHide();
        llNext.setVisibility(View.VISIBLE);

        // Normal end is offered only when isHandle is "0", "" or "3". For any other value tvNext1
        // and tvNext stay hidden.
        if ("0".equals(isHandle) || "".equals(isHandle) || "3".equals(isHandle)) {
            tvNext1.setVisibility(View.VISIBLE);
            tvNext1.setText("设为正常结束");
            tvNext1.setBackgroundResource(R.drawable.bg_normal);
            tvNext1.setOnClickListener(new CustomClickListener() {
                @Override
                protected void onCustomClick() {
                    showNormalEndDialog(((LineDetailsPresenter) presenter).getTaskBean());
                }
            });
            // When isRectify is "3" the support button is not offered and tvNext stays hidden from
            // bottomHide.
            if (!isRectify.equals("3")) {
                tvNext.setVisibility(View.VISIBLE);
                tvNext.setText("派车支援");
                tvNext.setTextColor(getResources().getColor(R.color.white));
                tvNext.setBackgroundResource(R.drawable.bg_update_time);
                tvNext.setOnClickListener(new CustomClickListener() {
                    @Override
                    protected void onCustomClick() {
                        // The support request is posted sticky before SupportActivity opens so it
                        // is already waiting when that screen registers; viewType 0 and errorEnd
                        // false are fixed for this entry point.
                        EventSupportBean eventSupportBean = new EventSupportBean();
                        eventSupportBean.setRemark("");
                        eventSupportBean.setErrorEnd(false);
                        eventSupportBean.setTaskBean(((LineDetailsPresenter) presenter).getTaskBean());
                        eventSupportBean.setViewType(0);
                        EventBusUtils.postSticky(eventSupportBean);
                        openActivity(SupportActivity.class);
                    }
                });
            }
        }

        tvNext2.setVisibility(View.VISIBLE);
        tvNext2.setText("异常标定");
        tvNext2.setBackgroundResource(R.drawable.bg_stop);
        tvNext2.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onCustomClick() {
                showErrorHandleDialog(((LineDetailsPresenter) presenter).getTaskBean(),"1".equals(((LineDetailsPresenter) presenter).getTaskBean().getIsSupport()),false, true);
            }
        });
    }

    /**
     * This resets the bottom widgets that every state setter shares. tvNext2 is not
     * reset here. It is hidden only together with llNext, so it keeps its earlier visibility
     * when llNext is shown again.
     */
    private void bottomHide() {
        llNext.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        tvNext1.setVisibility(View.GONE);
        tvBottom.setVisibility(View.GONE);
        tvBottomTip.setVisibility(View.GONE);
        rlSchedule.setVisibility(View.GONE);
    }

    /**
     * function:设置时间轴列表数据
     */
    @Override
    public void setRvShiftTime(List<ShiftBean> list) {
        shiftTimeAdapter.setNewData(list);
    }

    /**
     * function:站点信息
     */
    @Override
    public void setStationInfo(List<LineDetailsBean.StationInfo> stationInfos) {
        stationAdapter.setNewData(stationInfos);
    }

    /**
     * function:支援线
     */
    @Override
    public void isSupport() {
        ivType.setImageResource(R.mipmap.icon_support);
        llInfo.setVisibility(View.VISIBLE);
        rlMaintenance.setVisibility(View.GONE);
    }

    /**
     * function:固定线
     */
    @Override
    public void isFixed() {
        ivType.setImageResource(R.mipmap.icon_guding);
        llInfo.setVisibility(View.VISIBLE);
        rlMaintenance.setVisibility(View.GONE);
    }

    /**
     * function:临时线
     */
    @Override
    public void isTemporary() {
        ivType.setImageResource(R.mipmap.icon_linshi);
        llInfo.setVisibility(View.VISIBLE);
        rlMaintenance.setVisibility(View.GONE);
    }

    /**
     * function:机务线
     */
    @Override
    public void isMaintenance() {
        ivType.setImageResource(R.mipmap.icon_jiwu);
        llInfo.setVisibility(View.GONE);
        rlMaintenance.setVisibility(View.VISIBLE);
    }

    /**
     * function:设置价格
     */
    @Override
    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    /**
     * function:设置审核次数
     */
    @Override
    public void setCheckTime(String checkTime) {
        tvTimes.setText(checkTime);
    }

    /**
     * function:显示备注
     */

    @Override
    public void showRemark() {
        llRemark.setVisibility(View.VISIBLE);
    }

    /**
     * function:设置车辆数
     */

    @Override
    public void setCarCount(String carCount) {
        tvCarCount.setText(carCount);
    }

    /**
     * function:设置备注
     */
    @Override
    public void setRemark(String remark) {
        tvRemark.setText(remark);
    }

    /**
     * function:设置进程状态
     */
    @Override
    public void setTaskState(String state, String taskCode) {
        // TextStateManage sets the color from taskCode first; the red override for the delay label
        // must come after it or it would be overwritten.
        TextStateManage.setStateTextColor(this, tvState, taskCode, false);
        tvState.setText(state);
        if ("预计延误".equals(state)) {
            tvState.setTextColor(getResources().getColor(R.color.red_00));
        }
    }

    @Override
    public void clearMap() {
        // Both lists are emptied together with the map so that new markers start again from index
        // 0 in both lists.
        baiduMap.clear();
        mInfoWindows.clear();
        mMarkers.clear();
    }

    /**
     * function:添加站点地址的信息弹框
     */
    private void addInfoWindow(LatLng point, String address) {
        // Each info window is a small styled TextView; the −35 y-offset in the InfoWindow places
        // it above the marker point.
        TextView textView = new TextView(getApplicationContext());
        textView.setBackground(getResources().getDrawable(R.drawable.infowindow));
        textView.setText(address);
        textView.setPadding(DisplayUtils.dp2px(this, 3), DisplayUtils.dp2px(this, 1), DisplayUtils.dp2px(this, 3), DisplayUtils.dp2px(this, 1));
        textView.setTextColor(getResources().getColor(R.color.blue_f4));
        textView.setTextSize(11);
        InfoWindow mInfoWindow = new InfoWindow(textView, point, -35);
        mInfoWindows.add(mInfoWindow);
    }

    /**
     * function:设置车辆编号
     */

    @Override
    public void showCarNo(String carNo) {
        tvCarNo.setVisibility(View.VISIBLE);
        tvCarNo.setText(carNo);
    }

    /**
     * function:不显示车辆编号
     */
    @Override
    public void notShowCarNo() {
        tvCarNo.setVisibility(View.GONE);
    }

    /**
     * function:设置底部提示
     */
    @Override
    public void setBottomTip(String tip) {
        tvBottom.setVisibility(View.VISIBLE);
        tvBottom.setText(tip);
    }

    /**
     * function:添加点集合折线
     */
    @Override
    public void polyLineOptions(List<LatLng> latPoints) {
        // The line is 24 px wide and is not added to mMarkers, so it does not upset the
        // marker/info-window index pairing.
        baiduMap.addOverlay(new PolylineOptions().width(24).color(mapLine).points(latPoints));
    }

    /**
     * function:添加点标记
     */
    @Override
    public void polyOnMarkerOptions(LatLng latLng, String markerTitle, int type) {
        polyMarkerOptions(latLng, markerTitle, type);
    }

    /**
     * function:添加车辆标记
     */

    @Override
    public void polyCarMarkerOptions(LatLng latLng, String markerTitle, float rotation) {
        // Only one car marker is on the map at a time; the removed overlay stays in mMarkers and a
        // new info window is appended, so both lists grow by one and stay aligned.
        if (carMarker != null) {
            carMarker.remove();
        }
        carMarker = baiduMap.addOverlay(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .title(markerTitle)
                .rotate(rotation)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gray_car))
                .draggable(false));
        mMarkers.add(carMarker);
        addInfoWindow(latLng, markerTitle);
    }

    /**
     * function:添加起点标记
     */
    @Override
    public void polyStartMarkerOptions(LatLng latLng, String markerTitle, int type) {
        polyMarkerOptions(latLng, markerTitle, type);
    }

    /**
     * function:添加终点标记
     */

    @Override
    public void polyEndMarkerOptions(LatLng latLng, String markerTitle) {
        // The end point uses a fixed end icon instead of a numbered bubble.
        marker = baiduMap.addOverlay(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .title(markerTitle)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_zhongdian))
                .draggable(false));
        mMarkers.add(marker);
        addInfoWindow(latLng, markerTitle);
    }

    /**
     * function:添加点标记
     */
    private void polyMarkerOptions(LatLng latLng, String address, int type) {
        // The marker icon is rendered from an inflated view showing the number type; type 1 gets a
        // green bubble and any other value a red one, so type 1 shows "1" on green and type 3
        // shows "3" on red.
        View view = View.inflate(getApplicationContext(), R.layout.view_marker, null);
        TextView tvPosition = view.findViewById(R.id.tv_position);
        tvPosition.setText(String.valueOf(type));
        if (type == 1) {
            tvPosition.setBackground(getResources().getDrawable(R.drawable.green_white_round));
        } else {
            tvPosition.setBackground(getResources().getDrawable(R.drawable.red_white_round));
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        marker = baiduMap.addOverlay(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(latLng)
                .title(address)
                .icon(bitmapDescriptor)
                .draggable(false));
        mMarkers.add(marker);
        addInfoWindow(latLng, address);
    }

    /**
     * function:以线路为中心
     */
    @Override
    public void lineCenter(LatLngBounds.Builder builder) {
        // The bounds are always saved, but fitting waits until onMapLoaded has set mapWidth and
        // mapHeight.
        latlngBounds = builder.build();
        if (mapWidth != null && mapHeight != null) {
            lineCenter();
        }
    }

    /**
     * function:以线路为中心然后移动到中心
     */
    private void lineCenter() {
        // Fits the saved bounds into the reduced pixel area computed in onMapLoaded; latlngBounds
        // and both sizes must be non-null when this runs.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(latlngBounds, mapWidth, mapHeight);
        baiduMap.setMapStatus(msu);
    }

    /**
     * function:移到地图参数
     */
    @Override
    public void moveCamera(LatLng position) {
        // Centers on the point at a fixed zoom of 18.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(position).zoom(18).build());
        baiduMap.setMapStatus(msu);
    }


    /**
     * function:标记的点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Marker tap: finds the tapped overlay by identity, shows the info window at the same
        // index and centers on it. Returning true marks the tap as handled.
        for (int i = 0; i < mMarkers.size(); i++) {
            Overlay overlay = mMarkers.get(i);
            if (overlay == marker) {
                baiduMap.showInfoWindow(mInfoWindows.get(i));
                moveCamera(marker.getPosition());
            }

        }
        return true;
    }

    /**
     * function:地图的点击事件
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // A tap anywhere on the map closes any open info window.
        baiduMap.hideInfoWindow();
    }


    /**
     * function:跳转排班信息
     */

    @Override
    public void intentSchedule() {
        // A sticky EventAnim is posted before SchedulingActivity opens so it is waiting when that
        // screen registers.
        EventBusUtils.postSticky(new EventAnim());
        openActivity(SchedulingActivity.class);
    }

    /**
     * function:初始化时间轴列表
     */
    private void initRvShiftTime() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The shift timeline scrolls horizontally; a tap passes the index to the presenter.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTime.setLayoutManager(layoutManager);

        List<ShiftBean> arrayList = new ArrayList<>();
        shiftTimeAdapter = new ShiftTimeAdapter(this, arrayList);
        rvTime.setAdapter(shiftTimeAdapter);
        rvTime.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((LineDetailsPresenter) presenter).timeItemClick(position);
            }
        });
    }

    /**
     * function:弹出异常标定弹框
     */

    private void showErrorHandleDialog(TaskBean taskBean, boolean isSupport, boolean isGone,boolean isHandle) {

        // The listener is attached only once, when the dialog is first built; later calls reuse it
        // and only update the support flag and the task.
        if (handleDialog == null) {
            handleDialog = new ErrorHandleDialog(Objects.requireNonNull(getContext())).setStatusListener(new DialogResultStatusImpl() {
                @Override
                public void dialogDismiss() {
                    super.dialogDismiss();
                    // On dismissal the dialog closes itself if still showing, the presenter
                    // reloads this screen, and EventRefreshBean tells other subscribers to
                    // refresh.
                    if (handleDialog.isShowing()) {
                        handleDialog.dismiss();
                    }
                    ((LineDetailsPresenter) presenter).getNotScheduledLine();
                    EventBusUtils.post(new EventRefreshBean());
                }

                @Override
                public void intentLogin() {
                    super.intentLogin();
                    LineDetailsActivity.this.intentLogin();
                }
            });
        }
        // setIsHandle and setGoneTip are called only when their flag is true.
        handleDialog.isSupport(isSupport).setData(taskBean);
        if (isHandle){
            handleDialog.setIsHandle();
        }
        if (isGone){
            handleDialog.setGoneTip();
        }
        handleDialog.show();
    }

    /**
     * function:弹出修改时间弹框
     */

    private void showUpdateTimeDialog(TaskBean bean) {

        if (updateTimeDialog == null) {
            updateTimeDialog = new UpdateTimeDialog(Objects.requireNonNull(getContext())).setStatusListener(new DialogResultStatusImpl() {
                @Override
                public void dialogDismiss() {
                    if (updateTimeDialog.isShowing()) {
                        updateTimeDialog.dismiss();
                    }
                    EventBusUtils.post(new EventRefreshBean());
                    ((LineDetailsPresenter) presenter).getNotScheduledLine();
                }

                @Override
                public void intentLogin() {
                    super.intentLogin();
                    LineDetailsActivity.this.intentLogin();
                }
            });
        }
        // The stored task date and the task are pushed in on every call before showing.
        updateTimeDialog.setTime(date).setData(bean).show();
    }

    /**
     * function:弹出正常结束弹框
     */
    private void showNormalEndDialog(TaskBean taskBean) {

        if (normalEndDialog == null) {
            normalEndDialog = new NormalEndDialog(Objects.requireNonNull(getContext())).setResult(new DialogResultStatusImpl() {
                @Override
                public void dialogDismiss() {
                    if (normalEndDialog.isShowing()) {
                        normalEndDialog.dismiss();
                    }
                    // Same dismissal flow as the other dialogs, posting the refresh event before
                    // the presenter reloads.
                    EventBusUtils.post(new EventRefreshBean());
                    ((LineDetailsPresenter) presenter).getNotScheduledLine();
                }

                @Override
                public void intentLogin() {
                    super.intentLogin();
                    LineDetailsActivity.this.intentLogin();
                }
            });
        }
        normalEndDialog.setData(taskBean).show();
    }

    /**
     * function:弹出停班弹框
     */

    private void showStopClassDialog(TaskBean taskBean) {

        if (stopClassDialog == null) {
            stopClassDialog = new StopClassDialog(Objects.requireNonNull(getContext())).setResult(new DialogResultStatusImpl() {
                @Override
                public void dialogDismiss() {
                    if (stopClassDialog.isShowing()) {
                        stopClassDialog.dismiss();
                    }
                    EventBusUtils.post(new EventRefreshBean());
                    ((LineDetailsPresenter) presenter).getNotScheduledLine();
                }

                @Override
                public void intentLogin() {
                    super.intentLogin();
                    LineDetailsActivity.this.intentLogin();
                }
            });
        }
        stopClassDialog.setData(taskBean).show();
    }


    /**
     * function:弹出手动结束弹框
     */

    private void showManualEndDialog(TaskBean taskBean) {

        if (manualEndDialog == null) {
            manualEndDialog = new ManualEndDialog(Objects.requireNonNull(getContext())).setResult(new DialogResultStatusImpl() {
                @Override
                public void dialogDismiss() {
                    if (manualEndDialog.isShowing()) {
                        manualEndDialog.dismiss();
                    }
                    EventBusUtils.post(new EventRefreshBean());
                    ((LineDetailsPresenter) presenter).getNotScheduledLine();
                }

                // Besides the shared dismissal and login callbacks, this dialog can open
                // SupportActivity directly.
                @Override
                public void otherHandle() {
                    super.otherHandle();
                    openActivity(SupportActivity.class);
                }

                @Override
                public void intentLogin() {
                    super.intentLogin();
                    LineDetailsActivity.this.intentLogin();
                }
            });
        }
        manualEndDialog.setData(taskBean).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must receive the activity lifecycle calls; data is reloaded on every resume, so
        // returning from another screen shows fresh state.
        mapView.onResume();
        ((LineDetailsPresenter) presenter).getNotScheduledLine();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop stops event delivery while the screen is not visible;
        // onStart registers again.
        EventBusUtils.unregister(this);
        super.onStop();
    }

    @Override
    public Context getContext() {
        // The activity is its own context, used when building the dialogs.
        return this;
    }

    /**
     * function:把assets中的地图样式文件复制到应用目录并设为自定义地图样式
     */
    private void setMapCustomFile(Context context, String PATH) {
        // Copies the assets style file into the app files directory, replacing any previous copy,
        // and then points MapView at the copied path.
        FileOutputStream out = null;
        InputStream inputStream = null;
        String moduleName = null;
        try {
            inputStream = context.getAssets().open(PATH);
            // The buffer is sized from available() and filled with a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            moduleName = context.getFilesDir().getAbsolutePath();
            File file = new File(moduleName + "/" + PATH);
            // The old copy is deleted first so the new file always holds the current asset
            // content.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            out.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally whether or not the copy threw; close errors are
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

        // 对应的项目中的路径位置
        MapView.setCustomMapStylePath(moduleName + "/" + PATH);
    }

    @Override
    protected void onDestroy() {
        // Custom styling is turned off again, the map is destroyed, and the presenter is released
        // before the base class cleanup.
        MapView.setMapCustomEnable(false);
        mapView.onDestroy();
        if (presenter != null) {
            ((LineDetailsPresenter) presenter).onDestroy();
        }
        super.onDestroy();
    }
}

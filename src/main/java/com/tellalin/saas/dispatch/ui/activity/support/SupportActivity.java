/*
 * Shows a task that is being dispatched as support and lets the user pick a new car, driver,
 * address and departure time before submitting. The task arrives as a sticky EventBus event and
 * goes to the presenter, which sends display values back through the SupportContract.View setters
 * below. Car, driver and address picks from the chooser screens also arrive as bus events; each is
 * forwarded to the presenter and then its delivery is cancelled. Clicks go through one handler
 * into presenter actions, and the call button goes through a dialog and a presenter permission
 * step before haveCallPhonePermission dials. Bus registration in onStart is paired with
 * unregistration in cleanUp, which also shuts down the presenter.
 */
package com.tellalin.saas.dispatch.ui.activity.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.EventAddress;
import com.yz.data.bean.event.EventSupportBean;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.CallDriverDialog;
import com.tellalin.saas.dispatch.manage.EditTextTimeManage;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;
import com.tellalin.saas.dispatch.ui.activity.chosecaraddress.ChoseCarAddressActivity;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支援
 */
public class SupportActivity extends BaseActivity implements SupportContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_line_no)
    TextView tvLineNo;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_star_name)
    TextView tvStarName;
    @BindView(R.id.tv_end_name)
    TextView tvEndName;
    @BindView(R.id.tv_plate_number_old)
    TextView tvPlateNumberOld;
    @BindView(R.id.tv_driver_old)
    TextView tvDriverOld;
    @BindView(R.id.tv_driver_phone_old)
    TextView tvDriverPhoneOld;
    @BindView(R.id.et_hours)
    EditText etHours;
    @BindView(R.id.et_minute)
    EditText etMinute;
    @BindView(R.id.tv_plate_number_new)
    TextView tvPlateNumberNew;
    @BindView(R.id.tv_driver_new)
    TextView tvDriverNew;
    @BindView(R.id.tv_driver_phone_new)
    TextView tvDriverPhoneNew;
    @BindView(R.id.tv_choose_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.iv_del_car)
    ImageView ivDelCar;
    @BindView(R.id.iv_del_driver)
    ImageView ivDelDriver;
    /**
     * Stays null until the first tap on the call button; after that the same dialog instance is
     * reused.
     */
    private CallDriverDialog callDriverDialog;

    /**
     * Delegates to newPresenter, so a subclass can supply its own SupportPresenter; every handler
     * here casts presenter to SupportPresenter, which that return type keeps valid.
     */
    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected SupportPresenter newPresenter() {
        return new SupportPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("支援线路派单");
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        // Fills the time fields with the current clock (14 and 05 at 14:05) until the task event
        // reconfigures them.
        initEtTime();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A sticky EventSupportBean posted before this screen started is handed to getEventTask as
        // soon as registration happens.
        EventBusUtils.register(this);
    }


    /**
     * Runs on the main thread because it touches the EditTexts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventTask(EventSupportBean eventTask) {
        ((SupportPresenter) presenter).setTaskData(eventTask);
        // The date and both fields are set on the shared EditTextTimeManage instance before init()
        // is called at the end of the chain.
        EditTextTimeManage.getInstance()
                .setDate(eventTask.getTaskBean().getSaleDate())
                .setHourEt(etHours)
                .setMinuEt(etMinute)
                .init();
        // Removing the sticky event stops the same task from reaching a later registration, for
        // example the one made when onStart runs again.
        EventBusUtils.removeStickyEvent(eventTask.getClass());
    }


    /**
     * POSTING is the thread mode greenrobot EventBus requires when cancelling delivery, which
     * these three handlers do after the presenter has the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventCarInfo(CarInfoBean eventCar) {
        ((SupportPresenter) presenter).getCarInfo(eventCar);
        EventBusUtils.cancelEventDelivery(eventCar);
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventDriverInfo(DriverInfoBean eventDriver) {
        ((SupportPresenter) presenter).getDriverInfo(eventDriver);
        EventBusUtils.cancelEventDelivery(eventDriver);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventAddress(EventAddress eventAddress) {
        ((SupportPresenter) presenter).setAddress(eventAddress);
        EventBusUtils.cancelEventDelivery(eventAddress);
    }

    private void initEtTime() {
        etHours.setText(TimeUtils.getNowDate("HH"));
        etMinute.setText(TimeUtils.getNowDate("mm"));
    }

    /**
     * Each id listed here gets a click listener in the binding class; an id without a matching
     * case falls to default and does nothing.
     */
    @OnClick({R.id.rl_left, R.id.iv_del_driver, R.id.iv_del_car, R.id.tv_choose_address, R.id.tv_plate_number_new, R.id.tv_driver_new, R.id.tv_confirm, R.id.tv_call_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.iv_del_driver:
                ((SupportPresenter) presenter).delDriver();
                break;
            case R.id.iv_del_car:
                ((SupportPresenter) presenter).delCar();
                break;
            case R.id.tv_choose_address:
                ((SupportPresenter) presenter).chooseAddress();
                break;
            case R.id.tv_plate_number_new:
                ((SupportPresenter) presenter).chooseCar();
                break;
            case R.id.tv_driver_new:
                ((SupportPresenter) presenter).chooseDriver();
                break;
            // Name and phone are read back from the views that setOldDriverName and
            // setOldDriverPhone filled, so the original driver is the one called.
            case R.id.tv_call_phone:
                showCallDriverDialog(tvDriverOld.getText().toString(), tvDriverPhoneOld.getText().toString());
                break;
            case R.id.tv_confirm:
                ((SupportPresenter) presenter).onSubmit();
                break;
            default:
                break;
        }
    }


    /**
     * The dialog is built once and reused. Later calls update the name and phone it shows, and the
     * phone it dials, before showing it again.
     */
    public void showCallDriverDialog(String driverName, final String phone) {
        if (callDriverDialog == null) {
            callDriverDialog = new CallDriverDialog(Objects.requireNonNull(getContext()));
        }
        // The listener is replaced on every call, so the dial uses the phone captured from this
        // call, not from an earlier one.
        callDriverDialog
                .setOnViewClick(new CallDriverDialog.onViewClick() {
                    @Override
                    public void onCallDriver() {
                        ((SupportPresenter) SupportActivity.this.presenter).getCallPhonePermission(phone);
                    }
                })
                .setDriver(driverName)
                .setPhone(phone)
                .show();
    }


    @Override
    public void setLineName(String lineName) {
        tvLineNo.setText(lineName);
    }

    @Override
    public void setTime(String date) {
        tvState.setText(date);
    }

    @Override
    public void setPrice(String price) {
        tvPrice.setText(price);
    }

    /**
     * The presenter chooses which of these four icon setters to call; a later call overrides an
     * earlier one.
     */
    @Override
    public void isSupport() {
        ivType.setImageResource(R.mipmap.icon_support);
    }

    @Override
    public void isFixed() {
        ivType.setImageResource(R.mipmap.icon_guding);
    }

    @Override
    public void isTemporary() {
        ivType.setImageResource(R.mipmap.icon_linshi);
    }

    @Override
    public void isMaintenance() {
        ivType.setImageResource(R.mipmap.icon_jiwu);
    }

    @Override
    public void setDistance(String distance) {
        tvDistance.setText(distance);
    }

    @Override
    public void setStartStationName(String startStationName) {
        tvStarName.setText(startStationName);
    }

    @Override
    public void setEndStationName(String endStationName) {
        tvEndName.setText(endStationName);
    }

    @Override
    public void setOldPlateNumberOld(String oldPlateNumberOld) {
        tvPlateNumberOld.setText(oldPlateNumberOld);
    }

    @Override
    public void setOldDriverName(String oldDriverName) {
        tvDriverOld.setText(oldDriverName);
    }

    @Override
    public void setOldDriverPhone(String oldDriverPhone) {
        tvDriverPhoneOld.setText(oldDriverPhone);
        // The call button becomes visible only once an original driver phone has been set.
        tvCallPhone.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNewCarNo(String newCarNo) {
        tvPlateNumberNew.setText(newCarNo);
    }

    @Override
    public void setNewDriverName(String newDriverName) {
        tvDriverNew.setText(newDriverName);
    }

    @Override
    public void setNewDriverPhone(String newDriverPhone) {
        tvDriverPhoneNew.setText(newDriverPhone);
    }

    /**
     * Paired with goneDelDriver: while a driver is chosen the delete icon shows and the hint is
     * cleared, and removing the driver restores the hint.
     */
    @Override
    public void showDelDriver() {
        ivDelDriver.setVisibility(View.VISIBLE);
        tvDriverNew.setHint("");
    }

    @Override
    public void showDelCar() {
        // Same pairing as the driver views, with gonDelCar restoring the plate number hint.
        ivDelCar.setVisibility(View.VISIBLE);
        tvPlateNumberNew.setHint("");
    }

    @Override
    public void goneDelDriver() {
        ivDelDriver.setVisibility(View.GONE);
        tvDriverNew.setHint(R.string.sel_driver);
    }

    @Override
    public void gonDelCar() {
        ivDelCar.setVisibility(View.GONE);
        tvPlateNumberNew.setHint(R.string.sel_plate_number);
    }

    @Override
    public void setSupportAddress(String address) {
        tvAddress.setText(address);
    }

    /**
     * Returns the trimmed raw text without parsing it, so it can be empty or non-numeric if the
     * user edited the field.
     */
    @Override
    public String getHour() {
        return etHours.getText().toString().trim();
    }

    @Override
    public String getMine() {
        // Same as getHour, for the minute field.
        return etMinute.getText().toString().trim();
    }

    @Override
    public void intentChoseAddress() {
        // No result callback is used here; picks made on the opened screens reach this activity
        // only through the event handlers above.
        openActivity(ChoseCarAddressActivity.class);
    }

    @Override
    public void intentChooseCarOrDriverActivity() {
        openActivity(ChooseCarOrDriverActivity.class);
    }

    @Override
    public void haveCallPhonePermission(String phone) {
        //直接拨打电话，同时传递电话号码
        Intent dialIntent = new Intent();
        // ACTION_CALL places the call directly without opening the dialer, and it needs the
        // CALL_PHONE runtime permission, which is why the presenter's getCallPhonePermission step
        // comes first.
        dialIntent.setAction(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:" + phone));
        startActivity(dialIntent);
    }


    @Override
    public void onFinsh() {
        finish();
    }

    @Override
    protected void cleanUp() {
        // The presenter is destroyed and the bus unregistered here, not in onStop, so events keep
        // arriving while a chooser screen covers this one.
        super.cleanUp();
        if (presenter != null) {
            ((SupportPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_support;
    }

    /**
     * Returns this, so the requireNonNull check in showCallDriverDialog never fails.
     */
    @Override
    public Context getContext() {
        return this;
    }
}

/*
 * Lets the user pick a driver and, where seat counts allow, a vehicle for a group of schedule ids,
 * then hands both back through onDataResult. While shown, it is registered on EventBus. Tapping
 * the driver or car field posts a sticky ChooseView and opens ChooseCarOrDriverActivity, and the
 * DriverInfoBean or CarInfoBean events that arrive fill in the choice. Choosing one side fetches
 * the other through DriverCarManage when it is still empty. setData should run before the dialog
 * is used, since the picks and fetches use its ids, start times, seat count and car flag.
 */
package com.tellalin.saas.dispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.utils.EventBusUtils;
import com.yz.utils.ToastHelper;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.manage.DriverCarManage;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择驾驶员和车辆
 */
public class ScheduleDialog extends Dialog {
    private Context mContext;
    @BindView(R.id.tv_names)
    TextView tvNames;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Empty until setData replaces both with the caller's lists, which are kept as given.
     */
    private List<String> chooseIds = new ArrayList<>();
    private List<String> startTimes = new ArrayList<>();
    private DriverInfoBean driverInfoBean;
    private CarInfoBean carInfoBean;
    /**
     * Set by setData. When false, the car cannot be picked and no car is fetched after a driver
     * pick.
     */
    private boolean isChooseCar;
    private int seatNumber;
    private onDataResult dataResult;

    public ScheduleDialog(@NonNull Context context) {
        super(context, R.style.stop_Dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_schedule_list, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        mContext = context;
    }

    @Override
    public void show() {
        super.show();
        EventBusUtils.register(this);
    }

    /**
     * Priority 10 runs this before lower-priority subscribers. POSTING mode is needed because
     * cancelEventDelivery is only allowed on the posting thread, and cancelling stops the pick
     * from reaching any later subscriber.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    public void eventCarInfo(CarInfoBean bean) {
        carInfoBean = bean;
        tvCarNo.setText(bean.getNumberPlate());
        // With no driver yet, one is fetched for the same schedule ids and shown when it arrives.
        if (driverInfoBean == null) {
            Map<String, Object> map = new HashMap<>();
            map.put("scheduledIds", chooseIds);
            DriverCarManage.getDriverAll(map, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean bean) {
                    driverInfoBean = bean;
                    tvDriver.setText(driverInfoBean.getName());
                }

                @Override
                public void onCar(CarInfoBean bean) {

                }

                @Override
                public void onLogin() {
                    if (dataResult != null) {
                        dataResult.onLogin();
                    }
                }
            });
        }
        EventBusUtils.cancelEventDelivery(bean);
    }

    @Subscribe(priority = 10, threadMode = ThreadMode.POSTING)
    public void eventDriverInfo(DriverInfoBean bean) {
        driverInfoBean = bean;
        tvDriver.setText(driverInfoBean.getName());
        // A car is fetched only if none is set and the seat counts allow a car, with seatNumber
        // added to the request.
        if (carInfoBean == null && isChooseCar) {
            Map<String, Object> map = new HashMap<>();
            map.put("scheduledIds", chooseIds);
            map.put("seatNumber", seatNumber);
            DriverCarManage.getCarAll(map, new DriverCarManage.onDataResult() {
                @Override
                public void onDriver(DriverInfoBean bean) {

                }

                @Override
                public void onCar(CarInfoBean bean) {
                    carInfoBean = bean;
                    tvCarNo.setText(carInfoBean.getNumberPlate());
                }

                @Override
                public void onLogin() {
                    if (dataResult != null) {
                        dataResult.onLogin();
                    }
                }
            });
        }
        EventBusUtils.cancelEventDelivery(bean);
    }

    @OnClick({R.id.iv_call_phone, R.id.tv_car_no, R.id.tv_driver, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        ChooseView chooseView;
        switch (view.getId()) {
            case R.id.iv_call_phone:
                // The call needs a chosen driver; the name and phone go to the callback, which
                // does the calling.
                if (driverInfoBean != null) {
                    if (dataResult != null) {
                        dataResult.callPhone(driverInfoBean.getName(), driverInfoBean.getPhone());
                    }
                } else {
                    ToastHelper.showShortToast("请先选择驾驶员！");
                }
                break;
            case R.id.tv_car_no://选择车辆
                //如果座位数一致才能选择车辆
                if (isChooseCar) {
                    // Each tap builds a fresh sticky ChooseView for the picker activity; the car
                    // request also carries the seat number and the driver already chosen, if any.
                    chooseView = new ChooseView(ChooseView.car);
                    chooseView.setChooseIds(chooseIds);
                    chooseView.setStartTimes(startTimes);
                    chooseView.setSeatNumber(seatNumber);
                    chooseView.setAllSchedule(true);
                    if (driverInfoBean != null) {
                        chooseView.setDriverId(driverInfoBean.getId());
                    }
                    EventBusUtils.postSticky(chooseView);
                    mContext.startActivity(new Intent(mContext, ChooseCarOrDriverActivity.class));
                } else {
                    ToastHelper.showLongToast("座位数不一致不能选择车辆！");
                }
                break;
            case R.id.tv_driver://选择驾驶员
                chooseView = new ChooseView(ChooseView.drive);
                chooseView.setChooseIds(chooseIds);
                chooseView.setStartTimes(startTimes);
                chooseView.setAllSchedule(true);
                if (carInfoBean != null) {
                    // The driver request carries the car already chosen, if any, mirroring the car
                    // request above.
                    chooseView.setVehicleId(carInfoBean.getId());
                }
                EventBusUtils.postSticky(chooseView);
                mContext.startActivity(new Intent(mContext, ChooseCarOrDriverActivity.class));
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                // Only the driver is required; the car may still be null when passed to onResult.
                if (driverInfoBean == null) {
                    ToastHelper.showLongToast("请选择驾驶员！");
                    return;
                }
                // Without a callback, the tap does nothing and the dialog stays open.
                if (dataResult != null) {
                    dataResult.onResult(driverInfoBean, carInfoBean);
                    this.dismiss();
                }
                break;
        }
    }

    public ScheduleDialog setData(List<String> chooseIds, List<String> startTimes, String callNames, boolean isChooseCar, int seatNumber) {
        this.chooseIds = chooseIds;
        this.startTimes = startTimes;
        // Drops the last character of a non-empty name string, e.g. "A,B," becomes "A,B"; null or
        // empty input is passed through unchanged.
        String names = callNames;
        if (!TextUtils.isEmpty(callNames)) {
            names = callNames.substring(0, callNames.length() - 1);
        }
        tvNames.setText(names);
        this.isChooseCar = isChooseCar;
        this.seatNumber = seatNumber;
        return this;
    }

    public ScheduleDialog setDataResult(onDataResult dataResult) {
        this.dataResult = dataResult;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtils.unregister(this);
    }

    public interface onDataResult {
        /**
         * carInfoBean may be null when no car was chosen or fetched.
         */
        void onResult(DriverInfoBean driverInfoBean, CarInfoBean carInfoBean);

        void callPhone(String name, String phone);

        /**
         * Called when a driver or car fetch reports an expired login.
         */
        void onLogin();
    }
}

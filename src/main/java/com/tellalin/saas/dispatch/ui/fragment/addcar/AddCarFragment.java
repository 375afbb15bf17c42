/*
 * Form page that collects a task, a shift start time, a date, a car and a driver, and passes each
 * choice to AddCarPresenter. Choices made on other screens arrive as EventBus events while the
 * fragment is registered, and each event it accepts is cancelled so no later subscriber handles
 * it. Date picks flow from PickerTimeManage into the hour and minute fields and on to the
 * presenter. Car, driver and submit clicks are gated by shiftTime(), which requires a four-digit
 * start time that, for today's date, is not earlier than now.
 */
package com.tellalin.saas.dispatch.ui.fragment.addcar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ShiftBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.bean.event.EventChoseNameBean;
import com.yz.utils.EventBusUtils;
import com.yz.utils.TimeUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.ShiftTimeAdapter;
import com.tellalin.saas.dispatch.base.VpBaseFragment;
import com.tellalin.saas.dispatch.manage.EditTextTimeManage;
import com.tellalin.saas.dispatch.manage.PickerTimeManage;
import com.tellalin.saas.dispatch.ui.activity.addsingleorcar.AddSingOrCarActivity;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;
import com.tellalin.saas.dispatch.ui.activity.chosetask.ChoseTaskActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCarFragment extends VpBaseFragment implements AddCarContract.View {
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.rv_shift)
    RecyclerView rvShift;
    @BindView(R.id.et_hours)
    EditText etHours;
    @BindView(R.id.et_minute)
    EditText etMinute;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_time_choose)
    TextView tvChooseTime;
    @BindView(R.id.iv_del_car)
    ImageView ivDelCar;
    @BindView(R.id.iv_del_driver)
    ImageView ivDelDriver;
    private ShiftTimeAdapter shiftTimeAdapter;
    private EditTextTimeManage editTextTimeManage;
    /**
     * Last picked date, compared in shiftTime against today's date formatted yyyy-MM-dd; it stays
     * null until the picker returns a date.
     */
    private String time;
    private PickerTimeManage timeManage;

    @Override
    protected AddCarPresenter createPresenter() {
        return new AddCarPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcar;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // EditTextTimeManage is obtained through getInstance and wired to this fragment's hour and
        // minute fields before init.
        editTextTimeManage = EditTextTimeManage.getInstance()
                .setHourEt(etHours)
                .setMinuEt(etMinute);
        editTextTimeManage.init();
        initRvShift();
        initTimeManage();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Events are received from onStart onward; unregistration happens in onDestroy.
        EventBusUtils.register(this);
    }

    /**
     * POSTING mode delivers on the poster's thread, which EventBus requires for
     * cancelEventDelivery; cancelling stops lower-priority subscribers from getting the same
     * event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventChoseTask(EventChoseNameBean eventChoseNameBean) {
        ((AddCarPresenter) presenter).getChoseTask(eventChoseNameBean);
        EventBusUtils.cancelEventDelivery(eventChoseNameBean);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventCarInfo(CarInfoBean carInfoBean) {
        // Car events are shared with other screens; only those tagged ADD_CAR are handled and
        // consumed here, and the rest pass through.
        if (carInfoBean.getAddType() == ChooseView.ADD_CAR) {
            ((AddCarPresenter) presenter).getCarInfo(carInfoBean);
            EventBusUtils.cancelEventDelivery(carInfoBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventDriverInfo(DriverInfoBean driverInfoBean) {
        // Driver events use the same ADD_CAR filter as cars.
        if (driverInfoBean.getAddType() == ChooseView.ADD_CAR) {
            ((AddCarPresenter) presenter).getDriverInfo(driverInfoBean);
            EventBusUtils.cancelEventDelivery(driverInfoBean);
        }
    }

    @Override
    public void setTaskType(String taskType) {
        tvTaskType.setText(taskType);
    }

    @Override
    public void setTaskName(String taskName) {
        tvTaskName.setText(taskName);
    }

    @Override
    public void intentChoseTask() {
        openActivity(ChoseTaskActivity.class);
    }


    @Override
    public void setRvShift(List<ShiftBean> shiftBeanList) {
        shiftTimeAdapter.setNewData(shiftBeanList);
    }

    /**
     * A chosen driver replaces the hint and reveals the delete icon; the iv_del_driver click
     * reverses both.
     */
    @Override
    public void setDriverName(String driverName) {
        tvDriverName.setText(driverName);
        tvDriverName.setHint("");
        ivDelDriver.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCarNo(String carNo) {
        tvPlateNumber.setText(carNo);
        tvPlateNumber.setHint("");
        ivDelCar.setVisibility(View.VISIBLE);
    }

    @Override
    public void ChooseCarOrDriverActivity() {
        openActivity(ChooseCarOrDriverActivity.class);
    }

    /**
     * Joins the trimmed hour and minute text, e.g. "08" + "30" gives "0830"; no padding or
     * validation is done here.
     */
    @Override
    public String getStartTime() {
        return etHours.getText().toString().trim() + etMinute.getText().toString().trim();
    }

    @Override
    public void setTime(String time) {
        tvChooseTime.setText(time);
    }

    /**
     * Casts the host activity, so this fragment must live inside AddSingOrCarActivity, or the cast
     * throws ClassCastException.
     */
    @Override
    public void onFinsh() {
        ((AddSingOrCarActivity) this.getActivity()).finish();
    }

    private void initRvShift() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Shift chips scroll horizontally; the adapter starts empty, and setRvShift later replaces
        // its data.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShift.setLayoutManager(layoutManager);
        shiftTimeAdapter = new ShiftTimeAdapter(getContext(), new ArrayList<ShiftBean>());
        rvShift.setAdapter(shiftTimeAdapter);
    }

    @OnClick({R.id.tv_task_type, R.id.tv_task_name, R.id.tv_time_choose, R.id.iv_del_car, R.id.iv_del_driver,
            R.id.rl_choose_driver, R.id.rl_choose_car, R.id.tv_add_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the car restores the hint and hides the delete icon, so the submit check
            // sees empty text again.
            case R.id.iv_del_car:
                tvPlateNumber.setText("");
                tvPlateNumber.setHint(R.string.chose_plate_number);
                ivDelCar.setVisibility(View.GONE);
                break;
            case R.id.iv_del_driver:
                tvDriverName.setText("");
                tvDriverName.setHint(R.string.chose_driver_hint);
                ivDelDriver.setVisibility(View.GONE);
                break;
            // The car and driver pickers open only after the start time passes shiftTime.
            case R.id.rl_choose_car:
                if (shiftTime()) {
                    tvPlateNumber.setFocusable(true);
                    ((AddCarPresenter) presenter).ChooseCar();
                }
                break;
            case R.id.rl_choose_driver:
                if (shiftTime()) {
                    tvDriverName.setFocusable(true);
                    ((AddCarPresenter) presenter).choseDriver();
                }
                break;
            // Submit checks run in order: valid shift time, then a plate number, then a driver.
            // The first failure shows a toast and stops.
            case R.id.tv_add_car:
                if (shiftTime()) {
                    if (TextUtils.isEmpty(tvPlateNumber.getText().toString().trim())) {
                        showToast("请选择车辆");
                        return;
                    } else if (TextUtils.isEmpty(tvDriverName.getText().toString().trim())) {
                        showToast("请选择司机");
                        return;
                    }
                    ((AddCarPresenter) presenter).addCar();
                }
                break;
            // Task name and task type both open the same task picker.
            case R.id.tv_task_name:
                ((AddCarPresenter) presenter).intentChoseTask();
                break;
            case R.id.tv_task_type:
                ((AddCarPresenter) presenter).intentChoseTask();
                break;
            case R.id.tv_time_choose:
                timeManage.show();
                break;
        }
    }

    private void initTimeManage() {
        // The picker attaches to the ns_layout container found in the host activity's decor view,
        // so that id must exist in the activity layout.
        timeManage = new PickerTimeManage(getContext(), (ViewGroup) (getActivity()).getWindow().getDecorView().findViewById(R.id.ns_layout));
        timeManage.setReturnDate(new PickerTimeManage.onReturnDate() {
            @Override
            public void setOnDate(String date) {
                // The picked date is saved for shiftTime, written into the time-fields manager,
                // and sent to the presenter, in that order.
                time = date;
                editTextTimeManage.setDate(date);
                ((AddCarPresenter) presenter).chooseDate(date);
            }
        });
    }

    private boolean shiftTime() {
        String startTime = etHours.getText().toString().trim() + etMinute.getText().toString().trim();
        // Any length other than four is rejected as incomplete; for example "8" + "30" gives
        // "830".
        if (startTime.length() != 4) {
            showToast("请输入完整的班次时间");
            return false;
        } else {
            // The past-time check applies only when a date was picked and it equals today's date;
            // other dates, or no date at all, pass.
            if (!TextUtils.isEmpty(time) && TimeUtils.getNowDate("yyyy-MM-dd").equals(time)) {
                // Compares HHmm values as integers. At 14:30 now is 1430, so an entry of "0915"
                // becomes 915 and is refused, while "1500" passes. Both parseInt calls expect
                // digit-only text.
                if (Integer.parseInt(etHours.getText().toString().trim() + etMinute.getText().toString().trim()) < Integer.parseInt(TimeUtils.getNowDate("HHmm"))) {
                    showToast("请输入有效的班次时间");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Presenter teardown runs before the fragment unregisters from EventBus and before the
        // base fragment's own onDestroy.
        if (presenter != null) {
            ((AddCarPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}

/*
 * Screen for choosing how many vehicles an order uses and pairing a driver and a car in each slot.
 * It is a thin view over CarsettingPresenter: clicks, the count dialog and list-item taps become
 * presenter calls, and the presenter pushes the label text and the slot list back through
 * setItemCount and setRvCarAndDriver. Input also arrives over the event bus: a sticky time event
 * seeds the presenter, and driver or car beans tagged ORDER bring picks back from the chooser
 * screen. The bus is registered in onStart and released only in cleanUp, which also tears down the
 * presenter and the dialog.
 */
package com.tellalin.saas.dispatch.ui.activity.carsetting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverCarBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.event.ChooseView;
import com.yz.data.bean.event.EventChooseCarAndDriverByTime;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.DriverAndCarAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.ChooseCountDialog;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描   述：选择车辆数量
 */
public class CarsettingActivity extends BaseActivity implements CarsettingContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.rv_driver_car)
    RecyclerView rvDriverCar;

    /**
     * Backs the slot list; it starts empty and is replaced wholesale by setRvCarAndDriver whenever
     * the presenter changes a slot.
     */
    private DriverAndCarAdapter driverAndCarAdapter;
    /**
     * Built lazily on first use and then reused, so its listeners are attached only once.
     */
    private ChooseCountDialog chooseCountDialog;

    @Override
    protected Object createPresenter() {
        // Delegates to newPresenter so a subclass can supply a different presenter; every other
        // method casts presenter to CarsettingPresenter.
        return newPresenter();
    }

    protected CarsettingPresenter newPresenter() {
        return new CarsettingPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here lets the bus hand over the stored sticky time event at once, before the
        // user can tap anything that needs it.
        EventBusUtils.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventTime(EventChooseCarAndDriverByTime chooseCarAndDriverByTime) {
        ((CarsettingPresenter) presenter).setTime(chooseCarAndDriverByTime);
        // Clearing the sticky copy means the time event is applied once, and a later registration
        // will not replay it and reset the slots.
        EventBusUtils.removeStickyEvent(chooseCarAndDriverByTime.getClass());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventDriver(DriverInfoBean driverInfoBean) {
        // Only picks tagged ORDER belong to this screen. Delivery is cancelled so subscribers
        // later in the chain never see them, while other picks pass through untouched. Cancelling
        // is only allowed in POSTING mode, hence the thread mode.
        if (driverInfoBean.getAddType() == ChooseView.ORDER) {
            ((CarsettingPresenter) presenter).chooseDriver(driverInfoBean);
            EventBusUtils.cancelEventDelivery(driverInfoBean);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventCar(CarInfoBean carInfoBean) {
        // Same routing as for drivers: an ORDER car fills its slot and is consumed here.
        if (carInfoBean.getAddType() == ChooseView.ORDER) {
            ((CarsettingPresenter) presenter).chooseCar(carInfoBean);
            EventBusUtils.cancelEventDelivery(carInfoBean);
        }
    }

    @OnClick({R.id.rl_left, R.id.cv_car_count, R.id.rl_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.cv_car_count:
                showChooseCountDialog();
                break;
            case R.id.rl_right:
                ((CarsettingPresenter) presenter).postData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carsetting;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitle();
        initRvDriverAndCar();
    }

    //初始化标题相关
    private void initTitle() {
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText("车辆数量");
        tvRight.setText("确定");
    }

    //初始化司机和车辆选择相关列表
    private void initRvDriverAndCar() {
        rvDriverCar.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDriverCar.setNestedScrollingEnabled(false);
        driverAndCarAdapter = new DriverAndCarAdapter(new ArrayList<>());
        rvDriverCar.setAdapter(driverAndCarAdapter);
        // Each row exposes four tappable children, and the adapter position tells the presenter
        // which slot to edit.
        driverAndCarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_driver:
                    ((CarsettingPresenter) presenter).chooseDriver(position);
                    break;
                case R.id.ll_car_no:
                    ((CarsettingPresenter) presenter).chooseCar(position);
                    break;
                case R.id.iv_del_car:
                    ((CarsettingPresenter) presenter).delCar(position);
                    break;
                case R.id.iv_del_driver:
                    ((CarsettingPresenter) presenter).delDriver(position);
                    break;
                default:
                    break;
            }
        });
    }

    //选择数量弹框
    private void showChooseCountDialog() {
        if (chooseCountDialog == null) {
            chooseCountDialog = new ChooseCountDialog(this)
                    .setActivity(this)
                    .setOnViewClick(new ChooseCountDialog.onViewClick() {
                        @Override
                        public void cancel() {
                            dismissChooseCountDialog();
                        }

                        @Override
                        public void onCommit(String count) {
                            ((CarsettingPresenter) presenter).setRvItemCount(Integer.parseInt(count));
                            dismissChooseCountDialog();
                        }
                    });
            //弹窗显示时弹出软键盘
            chooseCountDialog.setOnShowListener(dialog -> {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(chooseCountDialog.getEtCount(), InputMethodManager.SHOW_FORCED);
            });
            //弹窗隐藏后隐藏软键盘
            chooseCountDialog.setOnDismissListener(dialog ->
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));
        }
        chooseCountDialog.show();
    }

    private void dismissChooseCountDialog() {
        if (chooseCountDialog != null && chooseCountDialog.isShowing()) {
            chooseCountDialog.dismiss();
        }
    }

    @Override
    public void setItemCount(String value) {
        tvCarCount.setText(value);
    }

    @Override
    public void setRvCarAndDriver(List<DriverCarBean> list) {
        driverAndCarAdapter.setNewData(list);
    }

    @Override
    public void intentChooseActivity() {
        openActivity(ChooseCarOrDriverActivity.class);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    protected void cleanUp() {
        // The presenter is released first, a dialog that is still showing is dismissed so its
        // window does not outlive the activity, and bus delivery stops before the base cleanup
        // runs.
        if (presenter != null) {
            ((CarsettingPresenter) presenter).onDestroy();
        }
        dismissChooseCountDialog();
        EventBusUtils.unregister(this);
        super.cleanUp();
    }

    @Override
    public Context getContext() {
        // The activity is its own context; initRvDriverAndCar uses it for the layout manager.
        return this;
    }

}

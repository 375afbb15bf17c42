/*
 * Shows a list of schedule routes that the user can reassign, select in bulk and submit. Search
 * parameters arrive as a sticky EventBus event once the activity registers in `onStart`. The
 * presenter stores them, loads the data, and drives the screen back through the view methods in
 * the contract. Car and driver picks come back as events from the chooser screen, and each is
 * consumed so that no other subscriber sees it. The dialogs are built lazily and reused. `cleanUp`
 * dismisses them and unregisters from the bus.
 */
package com.tellalin.saas.dispatch.ui.activity.againscheduling;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.CarInfoBean;
import com.yz.data.bean.DriverInfoBean;
import com.yz.data.bean.ScheduleRouteAllBean;
import com.yz.data.bean.event.EventsearchBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.SchduleAllAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.dialog.CallDriverDialog;
import com.tellalin.saas.dispatch.dialog.ScheduleDialog;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;
import com.tellalin.saas.dispatch.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe： 运单重排
 */
@SuppressWarnings("ALL")
public class AgainSchedulingActivity extends BaseActivity<AgainSchedulingPresenter> implements AgainSchedulingContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.rl_all_choose)
    RelativeLayout rlAllChoose;
    @BindView(R.id.iv_state)
    ImageView ivState;


    /**
     * Created once in `initRvSchedule`. Every later list is swapped in through `setRvData`.
     */
    private SchduleAllAdapter schduleAllAdapter;
    private ScheduleDialog scheduleDialog;

    /**
     * Built on first use and reused. Per-call data is pushed in before each `show()`.
     */
    private CallDriverDialog callDriverDialog;
    // 当前待拨打的电话
    private String callPhone;

    @Override
    protected AgainSchedulingPresenter createPresenter() {
        return new AgainSchedulingPresenter(this);
    }

    /**
     * 页面渲染数据接口
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText("一键重排");
        tvRight.setText("管理");
        initRvSchedule();
    }

    /**
     * 初始化rv
     */
    private void initRvSchedule() {
        CustomDecoration decoration = new CustomDecoration(this, 1, R.drawable.view_line_10, 0);
        // The adapter starts with an empty list and gets the presenter's `getDate()` value once,
        // at construction.
        schduleAllAdapter = new SchduleAllAdapter(this, presenter.getDate(), new ArrayList<>());
        rvTask.addItemDecoration(decoration);
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(schduleAllAdapter);
        // Shown while the list is empty, for example before the sticky event has loaded any data.
        schduleAllAdapter.setEmptyView(R.layout.view_empty, rvTask);
        // The two indices from the adapter are passed to the presenter unchanged; this class does
        // not interpret them.
        schduleAllAdapter.setOnViewClick(new SchduleAllAdapter.onViewClick() {
            @Override
            public void choosePlateNumber(int pos, int position) {
                presenter.chooseCar(pos, position);
            }

            @Override
            public void chooseDriver(int pos, int position) {
                presenter.chooseDriver(pos, position);
            }

            @Override
            public void onItemChooseClick() {
                presenter.onItemClick();
            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering makes EventBus deliver any pending sticky `EventsearchBean` to
        // `getEventData` straight away. The matching `unregister` is in `cleanUp`.
        EventBusUtils.register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getEventData(EventsearchBean dataBean) {
        // The search parameters must be stored before `getData` runs, since the load follows right
        // after.
        presenter.getParameter(dataBean);
        presenter.getData();
        // 使用完这个Sticky Event要清除它，否则每次进入都会获取最新的粘性事件，
        EventBusUtils.removeStickyEvent(dataBean.getClass());

    }

    /**
     * EventBus lets a handler cancel delivery only when it runs in POSTING mode on the poster's
     * thread. That is why this mode is used before `cancelEventDelivery`.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventCarInfo(CarInfoBean dataBean) {
        presenter.setCarInfoBean(dataBean);
        EventBusUtils.cancelEventDelivery(dataBean);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void eventDriverInfo(DriverInfoBean dataBean) {
        presenter.setDriverInfoBean(dataBean);
        EventBusUtils.cancelEventDelivery(dataBean);
    }

    /**
     * 界面接口
     */
    @Override
    public void setRvData(List<ScheduleRouteAllBean> list) {
        schduleAllAdapter.setNewData(list);
    }

    @Override
    public void setState(String state) {
        tvRight.setText(state);
    }

    @Override
    public void isManager() {
        schduleAllAdapter.setState(true);
        rlAllChoose.setVisibility(View.VISIBLE);
        tvChoose.setVisibility(View.VISIBLE);
    }

    @Override
    public void isNotManager() {
        rlAllChoose.setVisibility(View.GONE);
        schduleAllAdapter.setState(false);
        tvChoose.setVisibility(View.GONE);
    }

    @Override
    public void intentChoose() {
        openActivity(ChooseCarOrDriverActivity.class);
    }

    @Override
    public void onFinsh() {
        finish();
    }

    @Override
    public void showDialog(List<String> driverList, List<String> carList, String driver, boolean isZz, int dpNum) {
        // The dialog and its result listener are built once. Later calls only refresh the data and
        // show the dialog again.
        if (scheduleDialog == null) {
            scheduleDialog = new ScheduleDialog(AgainSchedulingActivity.this).setDataResult(new ScheduleDialog.onDataResult() {
                @Override
                public void onResult(DriverInfoBean driverInfoBean, CarInfoBean carInfoBean) {
                    presenter.setDatas(driverInfoBean, carInfoBean);
                }

                @Override
                public void callPhone(String driver, String phone) {
                    showCallDriverDialog(driver, phone);
                }

                @Override
                public void onLogin() {
                    intentLogin();
                }
            });
        }
        scheduleDialog.setData(driverList, carList, driver, isZz, dpNum).show();
    }

    /**
     * 显示拨打电话弹框
     *
     * @param driver
     * @param phone
     */
    public void showCallDriverDialog(String driver, String phone) {
        // Stored in a field because the dialog's listener is created once. Reading the field makes
        // the call use the latest number, not the one from the first dialog.
        callPhone = phone;
        if (callDriverDialog == null) {
            callDriverDialog = new CallDriverDialog(Objects.requireNonNull(getContext()))
                    .setOnViewClick(new CallDriverDialog.onViewClick() {
                        @Override
                        public void onCallDriver() {
                            // The presenter checks the call permission and, if it is granted,
                            // replies through `haveCallPhonePermission`.
                            presenter.getCallPhonePermission(callPhone);
                        }
                    });
        }
        callDriverDialog.setDriver(driver).setPhone(phone).show();
    }

    @Override
    public void haveCallPhonePermission(String phone) {
        // 直接使用intent 拨打
        Intent intent = new Intent();
        // `ACTION_CALL` places the call directly, with no dialer confirmation, and needs the call
        // permission already granted. This method is reached only through the presenter's
        // permission check.
        intent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void haveData() {
        tvRight.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.VISIBLE);
    }

    @Override
    public void notHaveData() {
        tvCommit.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    @Override
    public void isChooseAll() {
        ivState.setImageResource(R.mipmap.icon_route_not_chose);
    }

    @Override
    public void isNotChooseAll() {
        ivState.setImageResource(R.mipmap.icon_route_chose);
    }

    /**
     * 监听单击事件
     *
     * @param view
     */
    @OnClick({R.id.rl_left, R.id.rl_right, R.id.tv_commit, R.id.tv_choose, R.id.rl_all_choose})
    public void onViewClicked(View view) {
        // Dispatches by view id. The select-all row, the choose button, the manage toggle and
        // submit all go to the presenter; the back area closes the screen. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_all_choose:
                presenter.isChooseAll();
                break;
            case R.id.tv_choose:
                presenter.getChooseIds();
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                presenter.isManager();
                break;
            case R.id.tv_commit:
                presenter.submitUpdate();
                break;
            default:
                break;
        }
    }

    @Override
    protected void cleanUp() {
        // The presenter is released before the dialogs are dismissed. Dismissing a dialog that is
        // still showing keeps its window from outliving the activity.
        super.cleanUp();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (scheduleDialog != null && scheduleDialog.isShowing()) {
            scheduleDialog.dismiss();
        }
        if (callDriverDialog != null && callDriverDialog.isShowing()) {
            callDriverDialog.dismiss();
        }
        // Pairs with the `register` in `onStart`, so no event reaches this activity after cleanup.
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_againscheduling;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

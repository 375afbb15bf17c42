/*
 * Runs the form for creating a new task, with AddSingPresenter holding the logic. The fragment
 * passes every user action to the presenter, which pushes results back through the
 * AddSingContract.View setters and reads the form through the getters when submitting. initView
 * wires listeners that show or hide sections by task mode, customer kind, parking return and
 * rebate, and forward each choice to the presenter. onViewReady then asks for the initial
 * driver/car rows and the order configuration. Selection screens are opened after posting a sticky
 * event that tells them what to pick. Their results come back as EventBus events, handled while
 * the fragment is registered between onStart and cleanUp.
 */
package com.tellalin.saas.dispatch.ui.fragment.addsing;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.logger.Logger;
import com.yz.data.bean.CarBrandAndTypeBean;
import com.yz.data.bean.CarSettingBean;
import com.yz.data.bean.ComanyContactBean;
import com.yz.data.bean.CompanyBean;
import com.yz.data.bean.DriverCarBean;
import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.StationItem;
import com.yz.data.bean.TaskTakerBean;
import com.yz.data.bean.event.EventCarBrand;
import com.yz.data.bean.event.EventChooseData;
import com.yz.data.bean.event.EventDriverAndCar;
import com.yz.data.bean.event.EventViewType;
import com.yz.utils.DisplayUtils;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.AddStationAdapter;
import com.tellalin.saas.dispatch.adapter.CarSettingAdapter;
import com.tellalin.saas.dispatch.adapter.DriverAndCarAdapter;
import com.tellalin.saas.dispatch.base.VpBaseFragment;
import com.tellalin.saas.dispatch.dialog.ChooseContactDialog;
import com.tellalin.saas.dispatch.dialog.ChooseTypeDialog;
import com.tellalin.saas.dispatch.dialog.CopyDialog;
import com.tellalin.saas.dispatch.manage.LocationManage;
import com.tellalin.saas.dispatch.manage.PickerViewManage;
import com.tellalin.saas.dispatch.ui.activity.addsingleorcar.AddSingOrCarActivity;
import com.tellalin.saas.dispatch.ui.activity.carsetting.CarsettingActivity;
import com.tellalin.saas.dispatch.ui.activity.chooseaddress.ChooseAddressActivity;
import com.tellalin.saas.dispatch.ui.activity.choosecarordriver.ChooseCarOrDriverActivity;
import com.tellalin.saas.dispatch.ui.activity.choosecompany.ChooseCompanyActivity;
import com.tellalin.saas.dispatch.ui.activity.collectingdriver.CollectingDriverActivity;
import com.tellalin.saas.dispatch.widget.CustomDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view side of AddSingContract. Every cast of presenter to AddSingPresenter depends on
 * createPresenter returning newPresenter(), so any override of newPresenter must still return that
 * type.
 */
public class AddSingFragment extends VpBaseFragment implements AddSingContract.View {
    /**
     * Task-mode group. initView compares the checked button's label with string resources and one
     * literal to pick one of four modes.
     */
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    /**
     * Customer-kind group. Only the label "个人" counts as personal; any other checked button is
     * treated as a company.
     */
    @BindView(R.id.rg_type)
    RadioGroup radioGroupType;
    @BindView(R.id.tv_taxpayer_start)
    TextView tvTaxPayerStart;
    @BindView(R.id.ll_taxpayer_start)
    LinearLayout llTaxpayerstart;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    /**
     * When on, shows llBusiness (the rebate entry block); isRebate reports its state on submit.
     */
    @BindView(R.id.sw_rebate)
    SwitchButton swRebate;
    //返点
    @BindView(R.id.sc_is_common)
    SwitchButton switchIsCommon;
    //自动派单
    @BindView(R.id.rb_auto)
    RadioButton rb_auto;
    /**
     * Checked by setIsPickUpHint(false). isPickUpHint reads only rb_auto, so this button matters
     * on submit only by leaving rb_auto unchecked.
     */
    @BindView(R.id.rb_manual)
    RadioButton rbManual;
    /**
     * Return-to-parking switch. Its listener drives llParkingLocationType and llBackAddress, and
     * isReturnDepot reads it.
     */
    @BindView(R.id.sc_parking_location)
    SwitchButton scParkingLocation;
    //返回泊车
    @BindView(R.id.ll_parking_location_type)
    LinearLayout llParkingLocationType;
    //类型选择
    @BindView(R.id.rb_choose_location)
    RadioButton rbChooseLocation;
    /**
     * Visible only while the parking switch is on and rbChooseLocation is checked.
     */
    @BindView(R.id.ll_back_address)
    LinearLayout llBackAddress;
    //百度地图选点
    @BindView(R.id.tv_back_address)
    TextView tvBackAddress;
    //地址名字
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    //全部
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    /**
     * cbOne, cbTwo, cbThree, cbCharging, cbFuel and cbOther are the six boxes that cbAll mirrors;
     * see isCheckAll.
     */
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.cb_charging)
    CheckBox cbCharging;
    @BindView(R.id.cb_fuel)
    CheckBox cbFuel;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Written by the start-time picker (pickerViewManage) before the date is sent to the
     * presenter.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Shown only in the round-the-whole-package mode. Every mode change hides it first.
     */
    @BindView(R.id.ll_end_time_back)
    LinearLayout llEndTimeBack;
    @BindView(R.id.tv_end_time_back)
    TextView tvEndTimeBack;
    @BindView(R.id.tv_back_start_time)
    TextView tvBackStartTime;
    @BindView(R.id.tv_back_end_time)
    TextView tvBackEndTime;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rl_go)
    RelativeLayout rlGo;

    /**
     * Each toggle is forwarded straight to presenter.setIsCommonly.
     */
    @BindView(R.id.sc_commonly)
    SwitchButton switchCompat;
    /**
     * Company search box. Each text change triggers presenter.getCompany, which reads the query
     * back through getSearch.
     */
    @BindView(R.id.et_an_enterprise_name)
    EditText etAnEnterpriseName;
    @BindView(R.id.tv_an_enterprise_name)
    TextView tvAnEnterpriseName;
    @BindView(R.id.tv_choose_contact)
    TextView tvChooseContact;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    /**
     * An EditText despite its prefix. The presenter fills it with setContactPhone and can lock it
     * with focusableContactPhone.
     */
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    //单位
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    //个人
    @BindView(R.id.ll_the_contact)
    LinearLayout llTheContact;
    /**
     * Read by getPNumber.
     */
    @BindView(R.id.tv_number)
    EditText etNumber;
    @BindView(R.id.tv_the_contact)
    TextView tvTheContact;
    //联系人
    @BindView(R.id.et_invoice)
    EditText etInvoice;
    //发票抬头
    @BindView(R.id.tv_taxpayer)
    EditText tvTaxpayer;
    //纳税人识别号
    @BindView(R.id.et_order_amount)
    EditText etOrderAmount;
    //运单费用
    @BindView(R.id.et_driver_money)
    EditText etDriverMoney;

    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.bt_send_one_after_another)
    RadioButton btSendOneAfterAnother;
    @BindView(R.id.rb_round_the_whole_package)
    RadioButton rbRoundTheWholePackage;
    @BindView(R.id.bt_single_pass)
    RadioButton btSinglePass;
    //简单任务
    @BindView(R.id.rb_simple_tasks)
    RadioButton rbSimpleTasks;
    /**
     * Free-text start station read by startStation(); tvStartStation instead shows the station
     * chosen through the presenter.
     */
    @BindView(R.id.et_start_station)
    EditText etStartStation;

    @BindView(R.id.et_end_station)
    EditText etEndStation;
    @BindView(R.id.tv_start_station)
    TextView tvStartStation;

    @BindView(R.id.tv_end_station)
    TextView tvEndStation;

    @BindView(R.id.et_remarks)
    EditText etRemarks;
    //备注

    @BindView(R.id.tv_choose_company)
    TextView tvChooseCompany;
    @BindView(R.id.tv_task_hint)
    TextView tvTaskHint;//描述

    /**
     * Hidden in simple-task mode by isSimpleTask, along with the start and end station rows.
     */
    @BindView(R.id.ll_add_point)
    LinearLayout llAddPoint;
    //添加途径点
    //途经点
    @BindView(R.id.rv_via_point)
    RecyclerView rvViaPoint;
    @BindView(R.id.rv_driver)
    RecyclerView rvDriver;
    @BindView(R.id.rv_back_driver)
    RecyclerView rvBackDriver;
    @BindView(R.id.et_operating_range)
    EditText etOperatingRange;
    @BindView(R.id.et_empty_range)
    EditText etEmptyRange;

    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    /**
     * A TextView filled from a TaskTakerBean event and cleared by the iv_del_task_taker_name icon;
     * getEtTaskTakerName reads it.
     */
    @BindView(R.id.tv_task_taker_name)
    TextView etTaskTakerName;
    @BindView(R.id.iv_del_task_taker_name)
    ImageView ivDelTaskTakerName;
    @BindView(R.id.et_task_taker_phone)
    EditText etTaskTakerPhone;
    /**
     * Each edit calls presenter.changeTaskType.
     */
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.rl_task_taker)
    RelativeLayout rlTaskTaker;
    @BindView(R.id.ll_choose_task_type)
    LinearLayout llChooseTaskType;
    @BindView(R.id.iv_task_hint)
    ImageView ivTaskHint;
    @BindView(R.id.ll_task_hint)
    LinearLayout llTaskHint;

    @BindView(R.id.ll_simple_station)
    LinearLayout llSimpleStation;
    @BindView(R.id.ll_end_station)
    LinearLayout llEndStation;
    @BindView(R.id.ll_start_station)
    LinearLayout llStartStation;

    @BindView(R.id.rb_small_program)
    RadioButton rbSmallProgram;
    @BindView(R.id.rb_driver_collecting)
    RadioButton rbDriverCollecting;
    @BindView(R.id.rb_offline)
    RadioButton rbOffline;
    /**
     * Visible only while rbDriverCollecting is checked.
     */
    @BindView(R.id.rl_collecting_driver)
    RelativeLayout rlCollectingDriver;
    //代驾集团
    @BindView(R.id.tv_collecting_driver)
    TextView tvCollectingDriver;
    @BindView(R.id.iv_del_driver)
    ImageView ivDelDriver;
    @BindView(R.id.et_rebate)
    EditText etRebate;

    /**
     * Notice switch. setisCallDriver may lock it to off.
     */
    @BindView(R.id.sw_notice)
    SwitchButton swNotice;
    @BindView(R.id.iv_del_time)
    ImageView ivDelTime;
    /**
     * Compared against the checked radio label, so the button text and this resource must match
     * exactly.
     */
    @BindString(R.string.send_one_after_another)
    String send_one_after_another;
    @BindString(R.string.single_pass)
    String singlePass;

    private DriverAndCarAdapter driverAndCarAdapter;
    private DriverAndCarAdapter backDriverAndCarAdapter;
    private AddStationAdapter stationAdapter;
    /**
     * Picker for the outbound start time; it writes tvStartTime.
     */
    private PickerViewManage pickerViewManage;
    /**
     * Picker for the outbound end time (tvEndTime).
     */
    private PickerViewManage pickerViewManage1;
    /**
     * Picker for the return start time (tvBackStartTime).
     */
    private PickerViewManage pickerViewManage2;
    /**
     * Picker for the return end time (tvBackEndTime).
     */
    private PickerViewManage pickerViewManage3;
    /**
     * Picker for tvEndTimeBack. Picking a date also shows the ivDelTime clear icon.
     */
    private PickerViewManage pickerViewManage4;
    /**
     * Created only when haveLocationPermission is called.
     */
    private LocationManage locationManage;
    /**
     * Created on first use and reused; later calls only replace its data.
     */
    private ChooseTypeDialog typeDialog;
    /**
     * Rows for the outbound driver/car list (rvDriver). The presenter refers to this list with
     * false.
     */
    private CarSettingAdapter carSettingAdapter;
    /**
     * Rows for the return driver/car list (rvBackDriver). The presenter refers to this list with
     * true.
     */
    private CarSettingAdapter backCarSettingAdapter;
    private ChooseContactDialog contactDialog;
    /**
     * Built on the first showCopyDialog call and dismissed in cleanUp if still showing.
     */
    private CopyDialog copyDialog;

    /**
     * Returns the host activity. Adapters, decorations, pickers and dialogs built here all take
     * it, so they need the fragment attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected AddSingPresenter newPresenter() {
        return new AddSingPresenter(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initRvStation();
        initPickerView();
        initCarSetting();
        // Turning the switch on shows the type block and makes the address row follow
        // rbChooseLocation. Turning it off hides both whatever the choice.
        scParkingLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llParkingLocationType.setVisibility(View.VISIBLE);
                    if (rbChooseLocation.isChecked()) {
                        llBackAddress.setVisibility(View.VISIBLE);
                    } else {
                        llBackAddress.setVisibility(View.GONE);
                    }
                } else {
                    llParkingLocationType.setVisibility(View.GONE);
                    llBackAddress.setVisibility(View.GONE);
                }
            }
        });
        // Fires on programmatic checks too. Whenever rbChooseLocation becomes checked, the address
        // chooser opens at once in Baidu-station mode.
        rbChooseLocation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (rbChooseLocation.isChecked()) {
                    llBackAddress.setVisibility(View.VISIBLE);
                    EventBusUtils.postSticky(new EventViewType(EventViewType.CHOOSE_BAIDU_STATION));
                    openActivity(ChooseAddressActivity.class);
                } else {
                    llBackAddress.setVisibility(View.GONE);
                }
            }
        });
        Logger.i("========" + tvStartTime.getText().toString().trim());
        // Maps the checked label to a mode. For example, the singlePass label hides the go/back
        // blocks, uses the normal station layout and sets presenter type "1".
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) view.findViewById(checkedId);
                String dzTip = rb.getText().toString();
                // Resets the round-package-only row and the mileage hint on every change, so only
                // the last branch re-applies them.
                llEndTimeBack.setVisibility(View.GONE);
                etOperatingRange.setHint("请输入计划里程");
                if (dzTip.equals(send_one_after_another)) {
                    ivTaskHint.setVisibility(View.VISIBLE);
                    llTaskHint.setVisibility(View.VISIBLE);
                    tvTaskType.setText(send_one_after_another);
                    // Shifts the hint icon with a 224 dp left padding; the round-package branch
                    // uses 136 dp.
                    ivTaskHint.setPadding(DisplayUtils.dp2px(getContext(), 224.0F), 0, 0, 0);
                    tvTaskHint.setText("分时段包车，客户无需承担包车行程中的等待费用，仅承担接送行程费用。");
                    rlGo.setVisibility(View.VISIBLE);
                    llBack.setVisibility(View.VISIBLE);
                    isSimpleTask(false);
                    ((AddSingPresenter) presenter).setType("3");
                } else {
                    rlGo.setVisibility(View.GONE);
                    llBack.setVisibility(View.GONE);
                    // Compared with a literal rather than a resource, so the button text must be
                    // exactly this string for simple-task mode (type "4") to be picked.
                    if (dzTip.equals("简易任务")) {
                        ivTaskHint.setVisibility(View.INVISIBLE);
                        llTaskHint.setVisibility(View.GONE);
                        ((AddSingPresenter) presenter).setType("4");
                        isSimpleTask(true);
                    } else {
                        isSimpleTask(false);
                        if (dzTip.equals(singlePass)) {
                            ivTaskHint.setVisibility(View.INVISIBLE);
                            llTaskHint.setVisibility(View.GONE);
                            ((AddSingPresenter) presenter).setType("1");
                        } else {
                            llEndTimeBack.setVisibility(View.VISIBLE);
                            ivTaskHint.setVisibility(View.VISIBLE);
                            llTaskHint.setVisibility(View.VISIBLE);
                            etOperatingRange.setHint("包含去程与返程的总里程");
                            ivTaskHint.setPadding(DisplayUtils.dp2px(getContext(), 136.0F), 0, 0, 0);
                            tvTaskType.setText(R.string.round_the_whole_package);
                            tvTaskHint.setText("全时段包车，客户需要承担包车行程中的等待费用");
                            ((AddSingPresenter) presenter).setType("2");
                        }
                    }
                }
            }
        });

        // Only checking fetches the driver group through presenter.getDriver; unchecking just
        // hides the row.
        rbDriverCollecting.setOnCheckedChangeListener((buttonView, isChecked) -> {
            rlCollectingDriver.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (isChecked) {
                ((AddSingPresenter) presenter).getDriver();
            }
        });
        // For example, choosing "个人" hides the company block and taxpayer rows and calls
        // setUnit(true); any other button shows them and calls setUnit(false).
        radioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) view.findViewById(checkedId);
                String dzTip = rb.getText().toString();
                if (dzTip.equals("个人")) {
                    rlCompany.setVisibility(View.GONE);
                    ((AddSingPresenter) presenter).setUnit(true);
                    tvTaxPayerStart.setVisibility(View.GONE);
                    llTaxpayerstart.setVisibility(View.GONE);
                } else {
                    rlCompany.setVisibility(View.VISIBLE);
                    ((AddSingPresenter) presenter).setUnit(false);
                    tvTaxPayerStart.setVisibility(View.VISIBLE);
                    llTaxpayerstart.setVisibility(View.VISIBLE);
                }
            }
        });
        // afterTextChanged runs for each keystroke, so the presenter gets a company search request
        // per edit.
        etAnEnterpriseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((AddSingPresenter) presenter).getCompany();
            }
        });
        //设为常用
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> ((AddSingPresenter) presenter).setIsCommonly(isChecked));
        //开通返点
        swRebate.setOnCheckedChangeListener((buttonView, isChecked) -> llBusiness.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        // Each change to the task-type text tells the presenter to re-evaluate the task type.
        etType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((AddSingPresenter) presenter).changeTaskType();
            }
        });

        // Uses a click listener, not a checked-change one. isCheckAll can then set cbAll
        // programmatically (for example, unchecking it when one child clears) without cascading
        // into clearing every child.
        cbAll.setOnClickListener(v -> {
            boolean isAllCheck = cbAll.isChecked();
            cbOne.setChecked(isAllCheck);
            cbCharging.setChecked(isAllCheck);
            cbFuel.setChecked(isAllCheck);
            cbOther.setChecked(isAllCheck);
            cbThree.setChecked(isAllCheck);
            cbTwo.setChecked(isAllCheck);
        });
        // Each child keeps cbAll consistent with the six boxes; see isCheckAll.
        isCheckAll(cbOne);
        isCheckAll(cbTwo);
        isCheckAll(cbThree);
        isCheckAll(cbCharging);
        isCheckAll(cbFuel);
        isCheckAll(cbOther);
    }

    /**
     * true shows the simple station block and hides the start, via-point and end rows; false does
     * the reverse.
     */
    private void isSimpleTask(boolean isSimpleTask) {
        llSimpleStation.setVisibility(isSimpleTask ? View.VISIBLE : View.GONE);
        llStartStation.setVisibility(isSimpleTask ? View.GONE : View.VISIBLE);
        llAddPoint.setVisibility(isSimpleTask ? View.GONE : View.VISIBLE);
        llEndStation.setVisibility(isSimpleTask ? View.GONE : View.VISIBLE);
    }

    /**
     * Unchecking any child unchecks cbAll, and checking one re-checks cbAll only once all six are
     * checked. For example, with all checked, clearing cbFuel turns cbAll off and leaves the other
     * five on.
     */
    private void isCheckAll(CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                cbAll.setChecked(false);
            } else {
                if (cbOne.isChecked() && cbTwo.isChecked() && cbThree.isChecked() && cbCharging.isChecked() && cbFuel.isChecked() && cbOther.isChecked()) {
                    cbAll.setChecked(true);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        ((AddSingPresenter) this.presenter).initDriverAndCar();
        ((AddSingPresenter) this.presenter).getOrderConfig();
    }

    /**
     * Each subscriber runs in POSTING mode, on the posting thread, which is the mode in which
     * EventBus allows cancelEventDelivery. Cancelling keeps the event from reaching subscribers
     * with lower priority.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventStation(StationItem item) {
        ((AddSingPresenter) presenter).chooseStation(item);
        EventBusUtils.cancelEventDelivery(item);
    }

    /**
     * Same path as picking a type in typeDialog: the route type goes to presenter.chooseTaskType.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventCompany(RouteTypeBean bean) {
        ((AddSingPresenter) presenter).chooseTaskType(bean);
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * Overload keyed on the event type: a chosen company goes to presenter.chooseCompany.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventCompany(CompanyBean bean) {
        ((AddSingPresenter) presenter).chooseCompany(bean);
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * A contact chosen on the screen opened by showContactDialog is passed to
     * presenter.chooseContact.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventContact(ComanyContactBean bean) {
        ((AddSingPresenter) presenter).chooseContact(bean);
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * Handled in the view without the presenter. The name always replaces the text; the phone
     * field is overwritten only when the bean has a non-empty phone.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventContact(TaskTakerBean bean) {
        etTaskTakerName.setText(bean.getName());
        etTaskTakerName.setHint("");
        ivDelTaskTakerName.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getPhone())) {
            etTaskTakerPhone.setText(bean.getPhone());
        }
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * Brand picked for a row after chooseCarBrand; the presenter knows which list and row it
     * belongs to.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventCarBarn(EventCarBrand bean) {
        ((AddSingPresenter) presenter).setCarBrand(bean);
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * Car type picked after chooseCarType, forwarded to presenter.setCarType.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventCarBarn(CarBrandAndTypeBean bean) {
        ((AddSingPresenter) presenter).setCarType(bean);
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * Driver/car selection from ChooseCarOrDriverActivity, forwarded to presenter.setDriverAndCar.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventCarBarn(EventDriverAndCar bean) {
        ((AddSingPresenter) presenter).setDriverAndCar(bean);
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * Driver group selection, which the presenter shows through setCollectingDriver(String).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEvDriver(DriverCarBean bean) {
        ((AddSingPresenter) presenter).setCollectingDriver(bean);
        EventBusUtils.cancelEventDelivery(bean);
    }

    /**
     * The via-point list starts empty and the presenter fills it through setStationList. Nested
     * scrolling is off so the list scrolls with the outer layout.
     */
    private void initRvStation() {
        CustomDecoration customDecoration = new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.view_line, 0);
        rvViaPoint.setLayoutManager(new LinearLayoutManager(getContext()));
        stationAdapter = new AddStationAdapter(new ArrayList<>());
        rvViaPoint.setAdapter(stationAdapter);
        rvViaPoint.setNestedScrollingEnabled(false);
        rvViaPoint.addItemDecoration(customDecoration);
        // Child clicks are dispatched by view id: iv_del removes the via point at that position
        // and tv_station edits it. Focus is cleared first.
        rvViaPoint.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clearFocus();
                switch (view.getId()) {
                    case R.id.iv_del:
                        ((AddSingPresenter) presenter).onItemDel(position);
                        break;
                    case R.id.tv_station:
                        ((AddSingPresenter) presenter).onItemClick(position);
                        break;
                }
            }
        });
    }

    /**
     * Sets up two identical driver/car lists. The flag passed to
     * chooseCarBrand/chooseCarType/chooseCarOrDriver is false for the outbound list and true for
     * the return list. Row deletion uses separate presenter methods for the two lists.
     */
    private void initCarSetting() {
        CustomDecoration customDecoration = new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.view_line_f0_10, 0);
        rvDriver.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDriver.setNestedScrollingEnabled(false);
        rvDriver.addItemDecoration(customDecoration);
        carSettingAdapter = new CarSettingAdapter(new ArrayList<>());
        rvDriver.setAdapter(carSettingAdapter);
        carSettingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clearFocus();
            switch (view.getId()) {
                case R.id.ll_car_brand:
                    ((AddSingPresenter) presenter).chooseCarBrand(false, position);
                    break;
                case R.id.ll_car_type:
                    ((AddSingPresenter) presenter).chooseCarType(false, position);
                    break;
                case R.id.ll_car_count:
                    ((AddSingPresenter) presenter).chooseCarOrDriver(false, position);
                    break;
                case R.id.ll_del_all:
                    ((AddSingPresenter) presenter).delDriverAndCar(position);
                    break;
            }
        });

        // The return list uses its own decoration and adapter so rows from the two lists never
        // share state.
        CustomDecoration customDecoration1 = new CustomDecoration(getContext(), LinearLayoutManager.VERTICAL, R.drawable.view_line_f0_10, 0);
        rvBackDriver.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBackDriver.setNestedScrollingEnabled(false);
        rvBackDriver.addItemDecoration(customDecoration1);
        backCarSettingAdapter = new CarSettingAdapter(new ArrayList<>());
        rvBackDriver.setAdapter(backCarSettingAdapter);
        backCarSettingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            clearFocus();
            switch (view.getId()) {
                case R.id.ll_car_brand:
                    ((AddSingPresenter) presenter).chooseCarBrand(true, position);
                    break;
                case R.id.ll_car_type:
                    ((AddSingPresenter) presenter).chooseCarType(true, position);
                    break;
                case R.id.ll_car_count:
                    ((AddSingPresenter) presenter).chooseCarOrDriver(true, position);
                    break;
                case R.id.ll_del_all:
                    ((AddSingPresenter) presenter).delBackDriverAndCar(position);
                    break;
            }
        });
    }

    /**
     * Called before opening any picker, dialog or selection screen, so no text field keeps focus
     * while the selection is made.
     */
    private void clearFocus() {
        etType.clearFocus();
        etNumber.clearFocus();
        tvTheContact.clearFocus();
        etAnEnterpriseName.clearFocus();
        tvPhone.clearFocus();
        etInvoice.clearFocus();
        tvTaxpayer.clearFocus();
        etOrderAmount.clearFocus();
        etDriverMoney.clearFocus();
        etRemarks.clearFocus();
        etOperatingRange.clearFocus();
        etEmptyRange.clearFocus();
        etTaskTakerPhone.clearFocus();
        etStartStation.clearFocus();
        etEndStation.clearFocus();
    }

    @Override
    public void intentChoosAddress() {
        EventBusUtils.postSticky(new EventViewType(EventViewType.CHOOSE_STATION));
        openActivity(ChooseAddressActivity.class);
    }

    @Override
    public void setStationList(List<StationItem> list) {
        stationAdapter.setNewData(list);
    }

    @Override
    public void haveLocationPermission() {
        locationManage = new LocationManage(getContext());
        locationManage.initLocation(0, new LocationManage.LocationListener() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                ((AddSingPresenter) presenter).locationBDLocation(bdLocation);
            }

            @Override
            public void onError() {

            }
        });

    }

    @Override
    public void setStatStationName(String startStationName) {
        tvStartStation.setText(startStationName);
    }

    @Override
    public void setEndStationName(String endStationName) {
        tvEndStation.setText(endStationName);
    }

    @Override
    public void setDriverAndCar(List<CarSettingBean> list) {
        carSettingAdapter.setNewData(list);
    }

    @Override
    public void setBackDriverAndCar(List<CarSettingBean> list) {
        backCarSettingAdapter.setNewData(list);
    }

    @Override
    public String getSearch() {
        return etAnEnterpriseName.getText().toString().trim();
    }

    @Override
    public void notShowChooseContact() {
        tvChooseContact.setVisibility(View.GONE);
    }

    @Override
    public void setCompany(String company) {
        tvAnEnterpriseName.setText(company);
    }

    @Override
    public void setContact(String contact) {
        tvTheContact.setText(contact);
    }

    @Override
    public void setContactPhone(String contactPhone) {
        tvPhone.setText(contactPhone);
    }

    @Override
    public void focusableContactPhone(boolean isFocus) {
        tvPhone.setFocusable(isFocus);
        tvPhone.setFocusableInTouchMode(isFocus);
    }

    @Override
    public void setContactList(List<ComanyContactBean> list, String isActivate) {
        showContactDialog(list, isActivate);
    }

    /**
     * Packs the contact list and activation flag into a sticky THE_CONTACT event, then opens
     * ChooseCompanyActivity. A ComanyContactBean posted back is handled by getEventContact.
     */
    private void showContactDialog(List<ComanyContactBean> comanyContactBeans, String isActivate) {
        EventChooseData eventChooseData = new EventChooseData(EventChooseData.THE_CONTACT);
        eventChooseData.setContactBeanList(comanyContactBeans);
        eventChooseData.setIsActivate(isActivate);
        EventBusUtils.postSticky(eventChooseData);
        openActivity(ChooseCompanyActivity.class);
    }

    @Override
    public void setInvoiceTitle(String title) {
        etInvoice.setText(title);
    }

    @Override
    public void setDutyParagraph(String dutyParagraph) {
        tvTaxpayer.setText(dutyParagraph);
        tvTaxpayer.setFocusable(TextUtils.isEmpty(dutyParagraph));
        tvTaxpayer.setFocusableInTouchMode(TextUtils.isEmpty(dutyParagraph));
    }


    @Override
    public void setEndTime(String endTime) {
        tvEndTime.setText(endTime);
    }

    @Override
    public void setBackEndTime(String backEndTime) {
        tvBackEndTime.setText(backEndTime);
    }

    @Override
    public void showTypeDialog(List<RouteTypeBean> bean) {
        if (typeDialog == null) {
            typeDialog = new ChooseTypeDialog(getActivity()).setViewClick(new ChooseTypeDialog.onViewClick() {
                @Override
                public void onItemClick(RouteTypeBean routeType) {
                    ((AddSingPresenter) presenter).chooseTaskType(routeType);
                }
            });
        }
        typeDialog.setData(bean).show();
    }

    @Override
    public void setType(String type) {
        tvType.setText(type);
    }

    @Override
    public String getPNumber() {
        return etNumber.getText().toString().trim();
    }

    @Override
    public String getType() {
        return tvType.getText().toString().trim();
    }

    @Override
    public String getContact() {
        return tvTheContact.getText().toString().trim();
    }

    @Override
    public String getConTactPhone() {
        return tvPhone.getText().toString().trim();
    }

    @Override
    public String getInvoiceTitle() {
        return etInvoice.getText().toString().trim();
    }

    @Override
    public String getDutyParagraph() {
        return tvTaxpayer.getText().toString().trim();
    }

    @Override
    public String getMoney() {
        return etOrderAmount.getText().toString().trim();
    }

    @Override
    public String getCompany() {
        return tvAnEnterpriseName.getText().toString().trim();
    }

    @Override
    public boolean isOne() {
        return cbOne.isChecked();
    }

    @Override
    public boolean isTwo() {
        return cbTwo.isChecked();
    }

    @Override
    public boolean isThree() {
        return cbThree.isChecked();
    }

    @Override
    public boolean isFuel() {
        return cbFuel.isChecked();
    }

    @Override
    public boolean isCharging() {
        return cbCharging.isChecked();
    }

    @Override
    public boolean isOther() {
        return cbOther.isChecked();
    }

    @Override
    public String getRemarks() {
        return etRemarks.getText().toString().trim();
    }

    @Override
    public String getDriverMoney() {
        return etDriverMoney.getText().toString().trim();
    }

    @Override
    public void intentChooseActivity() {
        openActivity(ChooseCarOrDriverActivity.class);
    }

    @Override
    public String getTaskType() {
        return etType.getText().toString().trim();
    }

    @Override
    public void onFinsh() {
        ((AddSingOrCarActivity) getActivity()).finish();
    }

    @Override
    public void setDistance(String distance) {
        etOperatingRange.setText(distance);
    }

    @Override
    public String getEtOperatingRange() {
        return etOperatingRange.getText().toString().trim();
    }

    @Override
    public String getEtEmptyRange() {
        return etEmptyRange.getText().toString().trim();
    }

    @Override
    public String getEtTaskTakerPhone() {
        return etTaskTakerPhone.getText().toString().trim();
    }

    @Override
    public String getIsNeedDriRec() {
        return switchIsCommon.isChecked() ? "1" : "0";
    }

    @Override
    public String getEtTaskTakerName() {
        return etTaskTakerName.getText().toString().trim();
    }

    @Override
    public void setIsReturnDepot(boolean isReturnDepot) {
        Logger.i("====驻车===" + isReturnDepot);
        scParkingLocation.setChecked(isReturnDepot);
    }

    @Override
    public void setIsPickUpHint(boolean isPickUpHint) {
        Logger.i("====自动===" + isPickUpHint);
        if (isPickUpHint) {
            rb_auto.setChecked(true);
        } else {
            rbManual.setChecked(true);
        }
    }

    @Override
    public boolean isReturnDepot() {
        return scParkingLocation.isChecked();
    }

    @Override
    public boolean isPickUpHint() {
        return rb_auto.isChecked();
    }

    @Override
    public boolean isChooseLocation() {
        return rbChooseLocation.isChecked();
    }

    @Override
    public void setBackAddress(String location) {
        tvBackAddress.setText(location);
    }


    @Override
    public void intentCarSetting() {
        openActivity(CarsettingActivity.class);
    }

    @Override
    public void intentChooseCompany() {
        openActivity(ChooseCompanyActivity.class);
    }

    @Override
    public boolean isSmallProgram() {
        return rbSmallProgram.isChecked();
    }

    @Override
    public boolean isDriverCollecting() {
        return rbDriverCollecting.isChecked();
    }

    @Override
    public boolean isOffline() {
        return rbOffline.isChecked();
    }

    @Override
    public String startStation() {
        return etStartStation.getText().toString().trim();
    }

    @Override
    public String endStation() {
        return etEndStation.getText().toString().trim();
    }

    @Override
    public void collectingDriver() {
        openActivity(CollectingDriverActivity.class);
    }

    @Override
    public void setCollectingDriver(String driverName) {
        tvCollectingDriver.setText(driverName);
        ivDelDriver.setVisibility(TextUtils.isEmpty(driverName) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isRebate() {
        return swRebate.isChecked();
    }

    @Override
    public String getRebateMoney() {
        return etRebate.getText().toString().trim();
    }

    @Override
    public boolean isCallDriver() {
        return swNotice.isChecked();
    }

    @Override
    public void setisCallDriver(boolean isNotice) {
        swNotice.setChecked(isNotice);
        if (!isNotice) {
            swNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swNotice.setChecked(false);
                    showToast("请联系系统管理员开通此功能！");
                }
            });
        }
    }

    /**
     * Handles the outbound, station and person-clearing clicks by view id, mostly forwarding them
     * to the presenter.
     */
    @OnClick({R.id.iv_add_driver_car, R.id.iv_del_task_taker_name, R.id.ll_end_station, R.id.ll_start_station, R.id.iv_del_driver, R.id.tv_collecting_driver, R.id.iv_del_time, R.id.tv_copy_go, R.id.ll_add_point, R.id.ll_back_address, R.id.ll_start_time, R.id.ll_end_time, R.id.tv_choose_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_station:
                ((AddSingPresenter) presenter).chooseStartStation();
                break;
            case R.id.ll_end_station:
                ((AddSingPresenter) presenter).chooseEndStation();
                break;
            case R.id.ll_back_address:
                EventBusUtils.postSticky(new EventViewType(EventViewType.CHOOSE_BAIDU_STATION));
                openActivity(ChooseAddressActivity.class);
                break;
            case R.id.tv_choose_company:
                clearFocus();
                EventBusUtils.postSticky(new EventChooseData(EventChooseData.COMPANY));
                openActivity(ChooseCompanyActivity.class);
                break;
            case R.id.iv_add_driver_car:
                ((AddSingPresenter) presenter).addDriverAndCar();
                break;
            case R.id.ll_add_point:
                ((AddSingPresenter) presenter).addPointStation();
                break;
            case R.id.tv_copy_go:
                ((AddSingPresenter) presenter).copyGo();
                break;
            case R.id.tv_collecting_driver:
                ((AddSingPresenter) presenter).collectingDriver();
                break;
            // Clears the chosen task taker and restores the prompt hint and the hidden delete
            // icon.
            case R.id.iv_del_task_taker_name:
                etTaskTakerName.setText("");
                etTaskTakerName.setHint("请选择业务员");
                ivDelTaskTakerName.setVisibility(View.GONE);
                break;
            case R.id.iv_del_driver:
                ((AddSingPresenter) presenter).delCollectingDriver();
                break;
            case R.id.ll_end_time:
                pickerViewManage1.show();
                break;
            case R.id.ll_start_time:
                pickerViewManage.show();
                break;
            // Clears the round-package end time and sends null to the presenter so it drops the
            // stored value too.
            case R.id.iv_del_time:
                ivDelTime.setVisibility(View.GONE);
                tvEndTimeBack.setText("");
                ((AddSingPresenter) presenter).chooseBackByEndTime(null);
                break;
        }
    }

    @OnClick({R.id.ll_choose_task_type, R.id.ll_company, R.id.ll_the_contact, R.id.rl_task_taker})
    public void onViewChooseClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_task_type:
                clearFocus();
                EventBusUtils.postSticky(new EventChooseData(EventChooseData.TASK_TYPE));
                openActivity(ChooseCompanyActivity.class);
                break;
            case R.id.ll_company:
                clearFocus();
                EventBusUtils.postSticky(new EventChooseData(EventChooseData.COMPANY));
                openActivity(ChooseCompanyActivity.class);
                break;
            case R.id.ll_the_contact:
                //联系人（个人）
                clearFocus();
                ((AddSingPresenter) presenter).getContactList();
                break;
            case R.id.rl_task_taker:
                //业务员
                clearFocus();
                EventBusUtils.postSticky(new EventChooseData(EventChooseData.TASK_TAKER));
                openActivity(ChooseCompanyActivity.class);
                break;
        }
    }

    @OnClick({R.id.tv_choose_contact, R.id.tv_back_start_time, R.id.tv_back_end_time, R.id.tv_choose_type, R.id.tv_submit, R.id.ll_end_time_back, R.id.iv_back_add_driver_car})
    public void onBackClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_end_time_back:
                pickerViewManage4.show();
                break;
            case R.id.tv_choose_type:
                ((AddSingPresenter) presenter).getTaskTypeData();
                break;
            case R.id.tv_submit:
                ((AddSingPresenter) presenter).onSubmit();
                break;
            case R.id.tv_choose_contact:
                ((AddSingPresenter) presenter).getContactList();
                break;
            case R.id.tv_back_start_time:
                pickerViewManage2.show();
                break;
            case R.id.tv_back_end_time:
                pickerViewManage3.show();
                break;
            case R.id.iv_back_add_driver_car:
                ((AddSingPresenter) presenter).addBackDriverAndCar();
                break;
        }
    }

    @Override
    public void showCopyDialog() {
        if (copyDialog == null) {
            copyDialog = new CopyDialog(getContext())
                    .setOnViewClick(new CopyDialog.onViewClick() {
                        @Override
                        public void cancel() {
                            copyDialog.dismiss();
                        }

                        @Override
                        public void onCommit() {
                            copyDialog.dismiss();
                            ((AddSingPresenter) presenter).copyGoData();
                        }
                    });
        }
        copyDialog.show();
    }

    /**
     * Builds five pickers inside the activity's ns_layout container. Each callback writes the
     * chosen date to its text view first, then passes the same string to the matching presenter
     * method.
     */
    private void initPickerView() {
        pickerViewManage = new PickerViewManage(getContext(), (ViewGroup) getActivity().getWindow().getDecorView().findViewById(R.id.ns_layout));
        pickerViewManage.setReturnDate(new PickerViewManage.onReturnDate() {
            @Override
            public void setOnDate(String date) {
                tvStartTime.setText(date);
                ((AddSingPresenter) presenter).chooseStartTime(date);
            }
        });
        pickerViewManage1 = new PickerViewManage(getContext(), (ViewGroup) getActivity().getWindow().getDecorView().findViewById(R.id.ns_layout));
        pickerViewManage1.setReturnDate(new PickerViewManage.onReturnDate() {
            @Override
            public void setOnDate(String date) {
                tvEndTime.setText(date);
                ((AddSingPresenter) presenter).chooseEndTime(date);
            }
        });

        pickerViewManage2 = new PickerViewManage(getContext(), (ViewGroup) getActivity().getWindow().getDecorView().findViewById(R.id.ns_layout));
        pickerViewManage2.setReturnDate(new PickerViewManage.onReturnDate() {
            @Override
            public void setOnDate(String date) {
                tvBackStartTime.setText(date);
                ((AddSingPresenter) presenter).chooseBackStartTime(date);
            }
        });

        pickerViewManage3 = new PickerViewManage(getContext(), (ViewGroup) getActivity().getWindow().getDecorView().findViewById(R.id.ns_layout));
        pickerViewManage3.setReturnDate(new PickerViewManage.onReturnDate() {
            @Override
            public void setOnDate(String date) {
                tvBackEndTime.setText(date);
                ((AddSingPresenter) presenter).chooseBackEndTime(date);
            }
        });

        // Besides storing the date, shows the clear icon that onViewClicked uses to reset this
        // value.
        pickerViewManage4 = new PickerViewManage(getContext(), (ViewGroup) getActivity().getWindow().getDecorView().findViewById(R.id.ns_layout));
        pickerViewManage4.setReturnDate(new PickerViewManage.onReturnDate() {
            @Override
            public void setOnDate(String date) {
                ivDelTime.setVisibility(View.VISIBLE);
                tvEndTimeBack.setText(date);
                ((AddSingPresenter) presenter).chooseBackByEndTime(date);
            }
        });
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (copyDialog != null) {
            if (copyDialog.isShowing()) {
                copyDialog.dismiss();
            }
        }
        EventBusUtils.unregister(this);
        if (null != presenter) {
            ((AddSingPresenter) presenter).onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addsing;
    }

    @Override
    public void showChooseContact() {
        tvChooseContact.setVisibility(View.VISIBLE);
    }
}

/*
 * Connects an AddSingFragment to the views of its inflated layout. The constructor finds each
 * required child view by id, casts it and stores it in a field of the fragment. It also attaches
 * debounced click listeners that forward to one of three fragment methods, and it reads two
 * strings from resources. Views that get a listener are also kept in this binding's own fields,
 * because unbind needs them to detach those listeners after the fragment fields are cleared. Build
 * the binding once the layout exists, and call unbind once when the views go away; a second unbind
 * throws.
 */
package com.tellalin.saas.dispatch.ui.fragment.addsing;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.tellalin.saas.dispatch.R;

/**
 * Holds the link from one fragment to the views of one inflated layout. It is the Unbinder the
 * caller keeps so that it can release those views later.
 */
public class AddSingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind. A null value marks a binding that
   * was already released, which is how unbind detects a repeated call.
   */
  private AddSingFragment target;

  /**
   * This field and the next 23 view fields hold every view that gets a click listener. That
   * includes five views with no field on the fragment. Each is written once in the constructor and
   * nulled in unbind after its listener is set back to null.
   */
  private View view2131296929;

  private View view2131296811;

  private View view2131296812;

  private View view2131296810;

  private View view2131296493;

  private View view2131296541;

  private View view2131296661;

  private View view2131296794;

  private View view2131296793;

  private View view2131296496;

  private View view2131296436;

  private View view2131296481;

  private View view2131296532;

  private View view2131296477;

  private View view2131296505;

  private View view2131296818;

  private View view2131296507;

  private View view2131296435;

  private View view2131296437;

  private View view2131296533;

  private View view2131296506;

  private View view2131296421;

  private View view2131296824;

  private View view2131296424;

  /**
   * Must run on the main thread, since it reads and changes views. Each findRequired or castView
   * call throws IllegalStateException when the id is absent from source, or when the view is not
   * of the requested class. The quoted description becomes part of that message. A failure part
   * way through leaves the fields assigned before it in place and skips everything after it.
   */
  @UiThread
  public AddSingFragment_ViewBinding(final AddSingFragment target, View source) {
    // Stored so unbind can reach the fragment later. The anonymous listeners below capture the
    // final parameter directly, not this field, which is why unbind has to detach them to drop
    // that reference.
    this.target = target;

    // Reused scratch variable. Each view that takes a listener is first found untyped, then cast
    // for the fragment field, then saved in a view field, and finally given its listener.
    View view;
    // Plain lookups like this one only assign a fragment field and attach nothing. For these,
    // unbind only has to null the field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
    target.radioGroupType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'radioGroupType'", RadioGroup.class);
    target.btSinglePass = Utils.findRequiredViewAsType(source, R.id.bt_single_pass, "field 'btSinglePass'", RadioButton.class);
    target.btSendOneAfterAnother = Utils.findRequiredViewAsType(source, R.id.bt_send_one_after_another, "field 'btSendOneAfterAnother'", RadioButton.class);
    target.rbRoundTheWholePackage = Utils.findRequiredViewAsType(source, R.id.rb_round_the_whole_package, "field 'rbRoundTheWholePackage'", RadioButton.class);
    target.tvStartStation = Utils.findRequiredViewAsType(source, R.id.tv_start_station, "field 'tvStartStation'", TextView.class);
    // rvViaPoint, and later rvDriver and rvBackDriver, are only located here. This binding sets no
    // adapter or layout manager on them.
    target.rvViaPoint = Utils.findRequiredViewAsType(source, R.id.rv_via_point, "field 'rvViaPoint'", RecyclerView.class);
    target.tvEndStation = Utils.findRequiredViewAsType(source, R.id.tv_end_station, "field 'tvEndStation'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etAnEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_an_enterprise_name, "field 'etAnEnterpriseName'", EditText.class);
    target.tvTheContact = Utils.findRequiredViewAsType(source, R.id.tv_the_contact, "field 'tvTheContact'", TextView.class);
    // The class passed in decides the cast, not the name prefix. tvPhone, tvTaxpayer and etNumber
    // are checked as EditText, while etTaskTakerName further down is checked as TextView. Changing
    // a widget's type in the layout means changing the class here too.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.etInvoice = Utils.findRequiredViewAsType(source, R.id.et_invoice, "field 'etInvoice'", EditText.class);
    target.tvTaxpayer = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer, "field 'tvTaxpayer'", EditText.class);
    target.etOrderAmount = Utils.findRequiredViewAsType(source, R.id.et_order_amount, "field 'etOrderAmount'", EditText.class);
    target.cbOne = Utils.findRequiredViewAsType(source, R.id.cb_one, "field 'cbOne'", CheckBox.class);
    target.cbTwo = Utils.findRequiredViewAsType(source, R.id.cb_two, "field 'cbTwo'", CheckBox.class);
    target.cbThree = Utils.findRequiredViewAsType(source, R.id.cb_three, "field 'cbThree'", CheckBox.class);
    target.etDriverMoney = Utils.findRequiredViewAsType(source, R.id.et_driver_money, "field 'etDriverMoney'", EditText.class);
    // The description names both the field and the handler. If tv_submit is missing, the error
    // text therefore lists both bindings that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBackClicked'");
    // castView checks the view already found against TextView. The fragment gets a typed
    // reference, and the untyped one stays in view for the listener and the view field.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // Kept so unbind can clear this view's listener without going through the fragment field,
    // which unbind nulls before it reaches the listeners.
    view2131296929 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main looper
    // has re-enabled it after the previous one. That flag is shared by all such listeners, so two
    // near-simultaneous taps on any of the views bound here produce one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClicked serves seven views: tv_submit, tv_choose_contact, tv_choose_type,
        // tv_back_start_time, tv_back_end_time, ll_end_time_back and iv_back_add_driver_car. The
        // clicked view passed as the argument is the only thing that tells them apart.
        target.onBackClicked(p0);
      }
    });
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_contact, "field 'tvChooseContact' and method 'onBackClicked'");
    target.tvChooseContact = Utils.castView(view, R.id.tv_choose_contact, "field 'tvChooseContact'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    // switchCompat is bound to sc_commonly, and switchIsCommon further down to sc_is_common. The
    // field names do not follow the ids, so check the id when changing either one.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.sc_commonly, "field 'switchCompat'", SwitchButton.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onBackClicked'");
    target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'etNumber'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    // onViewClicked is the widest route and serves thirteen views. Besides this one, they include
    // the station and add-point rows, the three delete icons, the collecting-driver text, and the
    // field-less time rows, add icon and copy text bound near the end.
    view = Utils.findRequiredView(source, R.id.tv_choose_company, "field 'tvChooseCompany' and method 'onViewClicked'");
    target.tvChooseCompany = Utils.castView(view, R.id.tv_choose_company, "field 'tvChooseCompany'", TextView.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewChooseClicked serves four views: ll_choose_task_type, ll_the_contact, rl_task_taker
    // and ll_company. A new view in that group needs its own block here and its own two clearing
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_choose_task_type, "field 'llChooseTaskType' and method 'onViewChooseClicked'");
    target.llChooseTaskType = Utils.castView(view, R.id.ll_choose_task_type, "field 'llChooseTaskType'", LinearLayout.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewChooseClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAnEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_an_enterprise_name, "field 'tvAnEnterpriseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_the_contact, "field 'llTheContact' and method 'onViewChooseClicked'");
    target.llTheContact = Utils.castView(view, R.id.ll_the_contact, "field 'llTheContact'", LinearLayout.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewChooseClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_task_taker, "field 'rlTaskTaker' and method 'onViewChooseClicked'");
    target.rlTaskTaker = Utils.castView(view, R.id.rl_task_taker, "field 'rlTaskTaker'", RelativeLayout.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewChooseClicked(p0);
      }
    });
    // tv_back_start_time and tv_back_end_time go to onBackClicked. By contrast, ll_start_time and
    // ll_end_time, bound near the end, go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back_start_time, "field 'tvBackStartTime' and method 'onBackClicked'");
    target.tvBackStartTime = Utils.castView(view, R.id.tv_back_start_time, "field 'tvBackStartTime'", TextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_end_time, "field 'tvBackEndTime' and method 'onBackClicked'");
    target.tvBackEndTime = Utils.castView(view, R.id.tv_back_end_time, "field 'tvBackEndTime'", TextView.class);
    view2131296793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    target.rvBackDriver = Utils.findRequiredViewAsType(source, R.id.rv_back_driver, "field 'rvBackDriver'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany' and method 'onViewChooseClicked'");
    target.llCompany = Utils.castView(view, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewChooseClicked(p0);
      }
    });
    target.etOperatingRange = Utils.findRequiredViewAsType(source, R.id.et_operating_range, "field 'etOperatingRange'", EditText.class);
    target.etEmptyRange = Utils.findRequiredViewAsType(source, R.id.et_empty_range, "field 'etEmptyRange'", EditText.class);
    target.etTaskTakerPhone = Utils.findRequiredViewAsType(source, R.id.et_task_taker_phone, "field 'etTaskTakerPhone'", EditText.class);
    target.switchIsCommon = Utils.findRequiredViewAsType(source, R.id.sc_is_common, "field 'switchIsCommon'", SwitchButton.class);
    target.etTaskTakerName = Utils.findRequiredViewAsType(source, R.id.tv_task_taker_name, "field 'etTaskTakerName'", TextView.class);
    // Each delete icon (this one, iv_del_driver and iv_del_time) routes to onViewClicked with the
    // icon itself as the argument, so the fragment tells them apart by that view.
    view = Utils.findRequiredView(source, R.id.iv_del_task_taker_name, "field 'ivDelTaskTakerName' and method 'onViewClicked'");
    target.ivDelTaskTakerName = Utils.castView(view, R.id.iv_del_task_taker_name, "field 'ivDelTaskTakerName'", ImageView.class);
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llParkingLocationType = Utils.findRequiredViewAsType(source, R.id.ll_parking_location_type, "field 'llParkingLocationType'", LinearLayout.class);
    target.scParkingLocation = Utils.findRequiredViewAsType(source, R.id.sc_parking_location, "field 'scParkingLocation'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ll_back_address, "field 'llBackAddress' and method 'onViewClicked'");
    target.llBackAddress = Utils.castView(view, R.id.ll_back_address, "field 'llBackAddress'", LinearLayout.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBackAddress = Utils.findRequiredViewAsType(source, R.id.tv_back_address, "field 'tvBackAddress'", TextView.class);
    target.rbManual = Utils.findRequiredViewAsType(source, R.id.rb_manual, "field 'rbManual'", RadioButton.class);
    // rb_auto keeps its underscore name on the fragment. Renaming that field means changing this
    // line and the matching line in unbind.
    target.rb_auto = Utils.findRequiredViewAsType(source, R.id.rb_auto, "field 'rb_auto'", RadioButton.class);
    target.rbChooseLocation = Utils.findRequiredViewAsType(source, R.id.rb_choose_location, "field 'rbChooseLocation'", RadioButton.class);
    target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
    target.cbCharging = Utils.findRequiredViewAsType(source, R.id.cb_charging, "field 'cbCharging'", CheckBox.class);
    target.cbFuel = Utils.findRequiredViewAsType(source, R.id.cb_fuel, "field 'cbFuel'", CheckBox.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.rbSmallProgram = Utils.findRequiredViewAsType(source, R.id.rb_small_program, "field 'rbSmallProgram'", RadioButton.class);
    target.rbDriverCollecting = Utils.findRequiredViewAsType(source, R.id.rb_driver_collecting, "field 'rbDriverCollecting'", RadioButton.class);
    target.rbOffline = Utils.findRequiredViewAsType(source, R.id.rb_offline, "field 'rbOffline'", RadioButton.class);
    target.rbSimpleTasks = Utils.findRequiredViewAsType(source, R.id.rb_simple_tasks, "field 'rbSimpleTasks'", RadioButton.class);
    target.llSimpleStation = Utils.findRequiredViewAsType(source, R.id.ll_simple_station, "field 'llSimpleStation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_start_station, "field 'llStartStation' and method 'onViewClicked'");
    target.llStartStation = Utils.castView(view, R.id.ll_start_station, "field 'llStartStation'", LinearLayout.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_point, "field 'llAddPoint' and method 'onViewClicked'");
    target.llAddPoint = Utils.castView(view, R.id.ll_add_point, "field 'llAddPoint'", LinearLayout.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_station, "field 'llEndStation' and method 'onViewClicked'");
    target.llEndStation = Utils.castView(view, R.id.ll_end_station, "field 'llEndStation'", LinearLayout.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etStartStation and etEndStation are separate from the tvStartStation and tvEndStation bound
    // above. Both pairs are always looked up, so all four ids must exist in the layout, whichever
    // pair the fragment shows.
    target.etStartStation = Utils.findRequiredViewAsType(source, R.id.et_start_station, "field 'etStartStation'", EditText.class);
    target.etEndStation = Utils.findRequiredViewAsType(source, R.id.et_end_station, "field 'etEndStation'", EditText.class);
    target.tvTaxPayerStart = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_start, "field 'tvTaxPayerStart'", TextView.class);
    target.llTaxpayerstart = Utils.findRequiredViewAsType(source, R.id.ll_taxpayer_start, "field 'llTaxpayerstart'", LinearLayout.class);
    target.ivTaskHint = Utils.findRequiredViewAsType(source, R.id.iv_task_hint, "field 'ivTaskHint'", ImageView.class);
    target.llTaskHint = Utils.findRequiredViewAsType(source, R.id.ll_task_hint, "field 'llTaskHint'", LinearLayout.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_task_hint, "field 'tvTaskHint'", TextView.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.swNotice = Utils.findRequiredViewAsType(source, R.id.sw_notice, "field 'swNotice'", SwitchButton.class);
    target.swRebate = Utils.findRequiredViewAsType(source, R.id.sw_rebate, "field 'swRebate'", SwitchButton.class);
    target.rlGo = Utils.findRequiredViewAsType(source, R.id.rl_go, "field 'rlGo'", RelativeLayout.class);
    target.rlCollectingDriver = Utils.findRequiredViewAsType(source, R.id.rl_collecting_driver, "field 'rlCollectingDriver'", RelativeLayout.class);
    // tv_collecting_driver gets both a field and a listener, while rl_collecting_driver, bound
    // just above, only gets a field and forwards no clicks through this binding.
    view = Utils.findRequiredView(source, R.id.tv_collecting_driver, "field 'tvCollectingDriver' and method 'onViewClicked'");
    target.tvCollectingDriver = Utils.castView(view, R.id.tv_collecting_driver, "field 'tvCollectingDriver'", TextView.class);
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time_back, "field 'llEndTimeBack' and method 'onBackClicked'");
    target.llEndTimeBack = Utils.castView(view, R.id.ll_end_time_back, "field 'llEndTimeBack'", LinearLayout.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    target.tvEndTimeBack = Utils.findRequiredViewAsType(source, R.id.tv_end_time_back, "field 'tvEndTimeBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_driver, "field 'ivDelDriver' and method 'onViewClicked'");
    target.ivDelDriver = Utils.castView(view, R.id.iv_del_driver, "field 'ivDelDriver'", ImageView.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRebate = Utils.findRequiredViewAsType(source, R.id.et_rebate, "field 'etRebate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del_time, "field 'ivDelTime' and method 'onViewClicked'");
    target.ivDelTime = Utils.castView(view, R.id.iv_del_time, "field 'ivDelTime'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no fragment field. The description names only the method, the
    // view is held solely by this binding, and unbind can only detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_driver_car, "method 'onViewClicked'");
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_copy_go also routes to onViewClicked, so the fragment receives it through the same method
    // as the add and delete icons.
    view = Utils.findRequiredView(source, R.id.tv_copy_go, "method 'onViewClicked'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the five field-less views, and the only one of them that goes to onBackClicked.
    view = Utils.findRequiredView(source, R.id.iv_back_add_driver_car, "method 'onBackClicked'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    // Resources come from the context of source, so the two strings follow that context's
    // configuration, such as its locale. These reads happen only after every view lookup above has
    // succeeded.
    Resources res = source.getContext().getResources();
    target.send_one_after_another = res.getString(R.string.send_one_after_another);
    target.singlePass = res.getString(R.string.single_pass);
  }

  /**
   * Releases what the constructor set up. The CallSuper annotation means any subclass that
   * overrides unbind must also call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSingFragment target = this.target;
    // Guards against a second call. The first call leaves this.target null, so calling again
    // throws IllegalStateException instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released from here on; the rest of the method works
    // through the local copy.
    this.target = null;

    // Drops every view reference the fragment holds, so it stops keeping the old view tree alive,
    // and those fields read null until a new binding is made. The two strings set at the end of
    // the constructor are not cleared here.
    target.radioGroup = null;
    target.radioGroupType = null;
    target.btSinglePass = null;
    target.btSendOneAfterAnother = null;
    target.rbRoundTheWholePackage = null;
    target.tvStartStation = null;
    target.rvViaPoint = null;
    target.tvEndStation = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etAnEnterpriseName = null;
    target.tvTheContact = null;
    target.tvPhone = null;
    target.etInvoice = null;
    target.tvTaxpayer = null;
    target.etOrderAmount = null;
    target.cbOne = null;
    target.cbTwo = null;
    target.cbThree = null;
    target.etDriverMoney = null;
    target.tvSubmit = null;
    target.rvDriver = null;
    target.tvBack = null;
    target.llBack = null;
    target.rlCompany = null;
    target.tvChooseContact = null;
    target.switchCompat = null;
    target.etType = null;
    target.tvChooseType = null;
    target.etNumber = null;
    target.etRemarks = null;
    target.tvChooseCompany = null;
    target.llChooseTaskType = null;
    target.tvType = null;
    target.tvAnEnterpriseName = null;
    target.llTheContact = null;
    target.rlTaskTaker = null;
    target.tvBackStartTime = null;
    target.tvBackEndTime = null;
    target.rvBackDriver = null;
    target.llCompany = null;
    target.etOperatingRange = null;
    target.etEmptyRange = null;
    target.etTaskTakerPhone = null;
    target.switchIsCommon = null;
    target.etTaskTakerName = null;
    target.ivDelTaskTakerName = null;
    target.llParkingLocationType = null;
    target.scParkingLocation = null;
    target.llBackAddress = null;
    target.tvBackAddress = null;
    target.rbManual = null;
    target.rb_auto = null;
    target.rbChooseLocation = null;
    target.cbOther = null;
    target.cbCharging = null;
    target.cbFuel = null;
    target.cbAll = null;
    target.rbSmallProgram = null;
    target.rbDriverCollecting = null;
    target.rbOffline = null;
    target.rbSimpleTasks = null;
    target.llSimpleStation = null;
    target.llStartStation = null;
    target.llAddPoint = null;
    target.llEndStation = null;
    target.etStartStation = null;
    target.etEndStation = null;
    target.tvTaxPayerStart = null;
    target.llTaxpayerstart = null;
    target.ivTaskHint = null;
    target.llTaskHint = null;
    target.tvTaskType = null;
    target.tvTaskHint = null;
    target.llBusiness = null;
    target.swNotice = null;
    target.swRebate = null;
    target.rlGo = null;
    target.rlCollectingDriver = null;
    target.tvCollectingDriver = null;
    target.llEndTimeBack = null;
    target.tvEndTimeBack = null;
    target.ivDelDriver = null;
    target.etRebate = null;
    target.ivDelTime = null;

    // Detaching each listener breaks the link from view to fragment that the captured target
    // created. Nulling the view field then releases the view from this binding. All 24 views are
    // handled in the order they were bound.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    // These five views have no fragment field, so clearing the listener and this binding's
    // reference is all the cleanup they get.
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}

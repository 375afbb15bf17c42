/*
 * Binds each annotated view field of SupportActivity and routes clicks on eight views to its
 * onViewClicked. Every lookup uses a required-view helper that throws if the id is missing or the
 * view has the wrong type, and the description string names the field or method in that error.
 * Each clickable view is also kept in a private field so unbind can detach its listener later.
 * unbind reverses the whole setup and can run only once per binding.
 */
package com.tellalin.saas.dispatch.ui.activity.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class SupportActivity_ViewBinding implements Unbinder {
  /**
   * Acts as the "still bound" marker: unbind sets it to null, and a second unbind call fails
   * because of that.
   */
  private SupportActivity target;

  /**
   * These eight fields hold the views that receive click listeners; rl_left and tv_confirm have no
   * activity field, so this is the only reference kept to them.
   */
  private View viewCallPhone;

  private View viewPlateNumberNew;

  private View viewDriverNew;

  private View viewChooseAddress;

  private View viewDelCar;

  private View viewDelDriver;

  private View viewLeft;

  private View viewConfirm;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view has been set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each view that is both a field and a click source.
    View view;
    // Throws IllegalStateException carrying the quoted field description if iv_left is absent or
    // is not an ImageView; the same holds for every lookup below.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvLineNo = Utils.findRequiredViewAsType(source, R.id.tv_line_no, "field 'tvLineNo'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'tvStarName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    target.tvPlateNumberOld = Utils.findRequiredViewAsType(source, R.id.tv_plate_number_old, "field 'tvPlateNumberOld'", TextView.class);
    target.tvDriverOld = Utils.findRequiredViewAsType(source, R.id.tv_driver_old, "field 'tvDriverOld'", TextView.class);
    target.tvDriverPhoneOld = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone_old, "field 'tvDriverPhoneOld'", TextView.class);
    // Views that are both fields and click targets are found first and then cast, so the raw View
    // can be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onViewClicked'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    viewCallPhone = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has been
    // released on the main thread, so fast double taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etHours = Utils.findRequiredViewAsType(source, R.id.et_hours, "field 'etHours'", EditText.class);
    target.etMinute = Utils.findRequiredViewAsType(source, R.id.et_minute, "field 'etMinute'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_plate_number_new, "field 'tvPlateNumberNew' and method 'onViewClicked'");
    target.tvPlateNumberNew = Utils.castView(view, R.id.tv_plate_number_new, "field 'tvPlateNumberNew'", TextView.class);
    viewPlateNumberNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driver_new, "field 'tvDriverNew' and method 'onViewClicked'");
    target.tvDriverNew = Utils.castView(view, R.id.tv_driver_new, "field 'tvDriverNew'", TextView.class);
    viewDriverNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDriverPhoneNew = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone_new, "field 'tvDriverPhoneNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_choose_address, "field 'tvAddress'", TextView.class);
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_car, "field 'ivDelCar' and method 'onViewClicked'");
    target.ivDelCar = Utils.castView(view, R.id.iv_del_car, "field 'ivDelCar'", ImageView.class);
    viewDelCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_driver, "field 'ivDelDriver' and method 'onViewClicked'");
    target.ivDelDriver = Utils.castView(view, R.id.iv_del_driver, "field 'ivDelDriver'", ImageView.class);
    viewDelDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_left is found only for its click; SupportActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_confirm is also click-only and leads to onSubmit in SupportActivity.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind call throws here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before the views are released, so a retry after a failure part way
    // through also throws rather than running twice.
    this.target = null;

    // After this, every bound field of the activity is null, and any later use of one throws
    // NullPointerException.
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivType = null;
    target.tvLineNo = null;
    target.tvDistance = null;
    target.tvState = null;
    target.tvStarName = null;
    target.tvEndName = null;
    target.tvPlateNumberOld = null;
    target.tvDriverOld = null;
    target.tvDriverPhoneOld = null;
    target.tvCallPhone = null;
    target.etHours = null;
    target.etMinute = null;
    target.tvPlateNumberNew = null;
    target.tvDriverNew = null;
    target.tvDriverPhoneNew = null;
    target.tvAddress = null;
    target.tvPrice = null;
    target.ivDelCar = null;
    target.ivDelDriver = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewPlateNumberNew.setOnClickListener(null);
    viewPlateNumberNew = null;
    viewDriverNew.setOnClickListener(null);
    viewDriverNew = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewDelCar.setOnClickListener(null);
    viewDelCar = null;
    viewDelDriver.setOnClickListener(null);
    viewDelDriver = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}

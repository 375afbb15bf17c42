/*
 * Gives typed access to every view in the item_shift_schdule_databinding layout and to the
 * ScheduleShiftBean shown in it. Callers get an instance only through the static inflate or bind
 * methods, which go through DataBindingUtil with the default or a supplied DataBindingComponent. A
 * concrete subclass supplies setData, and getData reads back the protected data field.
 */
package com.tellalin.saas.dispatch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yz.data.bean.ScheduleShiftBean;

/**
 * Each view field is public, final and assigned once in the constructor, so callers can read
 * widgets directly but can never swap one out after binding.
 */
public abstract class ItemShiftSchduleDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHours;

  @NonNull
  public final EditText etJwHours;

  @NonNull
  public final EditText etJwMinute;

  @NonNull
  public final EditText etMinute;

  @NonNull
  public final EditText etShiftHours;

  @NonNull
  public final EditText etShiftMinute;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCarArrow;

  @NonNull
  public final ImageView ivDelCar;

  @NonNull
  public final ImageView ivDelDriver;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlDriver;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvJwColon;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvShiftColon;

  @NonNull
  public final TextView tvShiftTime;

  @NonNull
  public final TextView tvStartEndTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleCar;

  @NonNull
  public final TextView tvTitleDriver;

  @NonNull
  public final TextView tvTitlePhone;

  @Bindable
  protected ScheduleShiftBean data;

  /**
   * The _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * values, so it has to match what the subclass observes; the rest of the arguments are the
   * layout's views in a fixed order.
   */
  protected ItemShiftSchduleDatabindingBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EditText etHours, EditText etJwHours, EditText etJwMinute,
      EditText etMinute, EditText etShiftHours, EditText etShiftMinute, ImageView ivArrow,
      ImageView ivCarArrow, ImageView ivDelCar, ImageView ivDelDriver, ImageView ivState,
      ImageView ivType, LinearLayout llView, RelativeLayout rlCar, RelativeLayout rlDriver,
      RelativeLayout rlTime, TextView tvColon, TextView tvDriver, TextView tvDriverPhone,
      TextView tvJwColon, TextView tvPlateNumber, TextView tvShiftColon, TextView tvShiftTime,
      TextView tvStartEndTime, TextView tvTip, TextView tvTitleCar, TextView tvTitleDriver,
      TextView tvTitlePhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHours = etHours;
    this.etJwHours = etJwHours;
    this.etJwMinute = etJwMinute;
    this.etMinute = etMinute;
    this.etShiftHours = etShiftHours;
    this.etShiftMinute = etShiftMinute;
    this.ivArrow = ivArrow;
    this.ivCarArrow = ivCarArrow;
    this.ivDelCar = ivDelCar;
    this.ivDelDriver = ivDelDriver;
    this.ivState = ivState;
    this.ivType = ivType;
    this.llView = llView;
    this.rlCar = rlCar;
    this.rlDriver = rlDriver;
    this.rlTime = rlTime;
    this.tvColon = tvColon;
    this.tvDriver = tvDriver;
    this.tvDriverPhone = tvDriverPhone;
    this.tvJwColon = tvJwColon;
    this.tvPlateNumber = tvPlateNumber;
    this.tvShiftColon = tvShiftColon;
    this.tvShiftTime = tvShiftTime;
    this.tvStartEndTime = tvStartEndTime;
    this.tvTip = tvTip;
    this.tvTitleCar = tvTitleCar;
    this.tvTitleDriver = tvTitleDriver;
    this.tvTitlePhone = tvTitlePhone;
  }

  /**
   * Abstract here, so how the bean is stored and which views it refreshes is decided only by the
   * concrete subclass.
   */
  public abstract void setData(@Nullable ScheduleShiftBean data);

  @Nullable
  public ScheduleShiftBean getData() {
    return data;
  }

  @NonNull
  public static ItemShiftSchduleDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, for
    // callers that have no custom binding adapters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShiftSchduleDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
    // The cast pins the generic result to this class. With attachToParent true the inflated root
    // is added to parent, and with false parent only supplies layout parameters.
    return (ItemShiftSchduleDatabindingBinding)DataBindingUtil.<ItemShiftSchduleDatabindingBinding>inflate(inflater, com.tellalin.saas.dispatch.R.layout.item_shift_schdule_databinding, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemShiftSchduleDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component for inflation with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShiftSchduleDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root is neither attached to anything nor given layout
    // parameters from a parent; the caller must add it to a container itself.
    return (ItemShiftSchduleDatabindingBinding)DataBindingUtil.<ItemShiftSchduleDatabindingBinding>inflate(inflater, com.tellalin.saas.dispatch.R.layout.item_shift_schdule_databinding, null, false, bindingComponent);
  }

  public static ItemShiftSchduleDatabindingBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShiftSchduleDatabindingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Calls ViewDataBinding's protected static bind with this layout's id, so the view must be the
    // root of that same layout for the cast to hold.
    return (ItemShiftSchduleDatabindingBinding)bind(bindingComponent, view, com.tellalin.saas.dispatch.R.layout.item_shift_schdule_databinding);
  }
}

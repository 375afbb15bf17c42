/*
 * Gives typed access to the views of the item_shift_databinding layout and to the
 * ScheduleShiftBean shown in them. The static inflate overloads build the layout through
 * DataBindingUtil, and the bind overloads wrap a view that is already inflated. Both cast the
 * result to this type. Overloads that take no DataBindingComponent use DataBindingUtil's default
 * component. A subclass passes the view references into the constructor and implements setData,
 * which callers use after inflating or binding to push a bean into the views.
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
import com.tellalin.saas.dispatch.R;

public abstract class ItemShiftDatabindingBinding extends ViewDataBinding {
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
  protected ScheduleShiftBean mData;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. Each view argument is stored as-is in the
   * final field of the same name. Many arguments share a type, so swapping two of them would still
   * compile but would wire the wrong widgets.
   */
  protected ItemShiftDatabindingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText etHours, EditText etJwHours, EditText etJwMinute, EditText etMinute,
      EditText etShiftHours, EditText etShiftMinute, ImageView ivArrow, ImageView ivCarArrow,
      ImageView ivDelCar, ImageView ivDelDriver, ImageView ivState, ImageView ivType,
      LinearLayout llView, RelativeLayout rlCar, RelativeLayout rlDriver, RelativeLayout rlTime,
      TextView tvColon, TextView tvDriver, TextView tvDriverPhone, TextView tvJwColon,
      TextView tvPlateNumber, TextView tvShiftColon, TextView tvShiftTime, TextView tvStartEndTime,
      TextView tvTip, TextView tvTitleCar, TextView tvTitleDriver, TextView tvTitlePhone) {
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

  public abstract void setData(@Nullable ScheduleShiftBean data);

  @Nullable
  public ScheduleShiftBean getData() {
    // Returns null until a bean has been stored in mData.
    return mData;
  }

  @NonNull
  public static ItemShiftDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShiftDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the view is inflated on its own. No parent layout
    // params apply, and the caller must add the root view to a container.
    return (ItemShiftDatabindingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_shift_databinding, null, false, bindingComponent);
  }

  @NonNull
  public static ItemShiftDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, otherwise the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemShiftDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params. With true, the inflated view is
    // added to root.
    return (ItemShiftDatabindingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_shift_databinding, root, attachToRoot, bindingComponent);
  }

  public static ItemShiftDatabindingBinding bind(@NonNull View view) {
    // Uses the default binding component, like the no-component inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemShiftDatabindingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Hands the view, the component and this layout's id to ViewDataBinding's static bind. The
    // view should therefore be the root of an item_shift_databinding layout.
    return (ItemShiftDatabindingBinding)bind(bindingComponent, view, R.layout.item_shift_databinding);
  }
}

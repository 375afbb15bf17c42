/*
 * Wires the views of a ScheduleDialog layout into the dialog's fields, routes their clicks to its
 * onViewClicked method, and undoes that wiring on unbind. The constructor looks up each required
 * view under a root view and stores it on the target. For each clickable view it also keeps its
 * own reference, so unbind can later detach the listener. unbind may run only once, and it clears
 * both the target fields and the listeners.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ScheduleDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private ScheduleDialog target;

  /**
   * Kept only so unbind can remove the click listener; the target's own field is nulled
   * separately.
   */
  private View tvDriverView;
  private View tvCarNoView;
  private View ivCallPhoneView;
  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public ScheduleDialog_ViewBinding(ScheduleDialog target) {
    // With no explicit root, views are searched under the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDialog_ViewBinding(final ScheduleDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent, and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_driver, "field 'tvDriver' and method 'onViewClicked'");
    target.tvDriver = Utils.castView(view, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    tvDriverView = view;
    // The debounced listener drops a click that arrives before the previous one has been reset on
    // the main thread, so a quick double tap calls onViewClicked once. All five clickable views
    // share the handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_no, "field 'tvCarNo' and method 'onViewClicked'");
    target.tvCarNo = Utils.castView(view, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    tvCarNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'ivCallPhone' and method 'onViewClicked'");
    target.ivCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    ivCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvNames is bound only as a field and gets no click listener, so unbind has no listener to
    // remove for it.
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDialog target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDriver = null;
    target.tvCarNo = null;
    target.ivCallPhone = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvNames = null;

    tvDriverView.setOnClickListener(null);
    tvDriverView = null;
    tvCarNoView.setOnClickListener(null);
    tvCarNoView = null;
    ivCallPhoneView.setOnClickListener(null);
    ivCallPhoneView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

/*
 * Binds an UpdateTimeDialog. It fills the dialog's two EditText fields and its tip TextView from a
 * root view, and sends clicks on cancel and confirm to onViewClicked. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class UpdateTimeDialog_ViewBinding implements Unbinder {
  private UpdateTimeDialog target;

  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public UpdateTimeDialog_ViewBinding(UpdateTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateTimeDialog_ViewBinding(final UpdateTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and type-checks in one step, throwing if the id is missing or
    // the view is not an EditText. These fields must be set before setData uses them.
    target.etHours = Utils.findRequiredViewAsType(source, R.id.et_hours, "field 'etHours'", EditText.class);
    target.etMinute = Utils.findRequiredViewAsType(source, R.id.et_minute, "field 'etMinute'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Confirm gets the same handler as cancel, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHours = null;
    target.etMinute = null;
    target.tvTip = null;

    // Listeners are removed after the dialog fields are nulled, using this binding's own view
    // references.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}

/*
 * Connects NormalEndDialog to its layout. It looks up the title, stations and remark views by id
 * into the dialog's fields, and hooks cancel and confirm to onViewClicked through debounced
 * listeners. unbind clears all of it once and throws if called again.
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

public class NormalEndDialog_ViewBinding implements Unbinder {
  private NormalEndDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public NormalEndDialog_ViewBinding(NormalEndDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalEndDialog_ViewBinding(final NormalEndDialog target, View source) {
    this.target = target;

    View view;
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.evRemark = Utils.findRequiredViewAsType(source, R.id.ev_remark, "field 'evRemark'", EditText.class);
    // Only the listener is attached here, as the dialog keeps no field for cancel or confirm; the
    // view must still exist in the layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // Held so unbind can detach the listener.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    NormalEndDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvStartEnd = null;
    target.evRemark = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

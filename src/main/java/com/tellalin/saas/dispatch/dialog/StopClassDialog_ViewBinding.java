/*
 * Binds the route label, start-end label and reason input of a StopClassDialog into its fields,
 * and routes cancel and confirm clicks to its onViewClicked. unbind runs only once. It clears the
 * three fields and detaches both listeners, so the dialog must not use those fields afterwards.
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

public class StopClassDialog_ViewBinding implements Unbinder {
  private StopClassDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public StopClassDialog_ViewBinding(StopClassDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StopClassDialog_ViewBinding(final StopClassDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view is of another type.
    target.tvLineNo = Utils.findRequiredViewAsType(source, R.id.tv_line_no, "field 'tvLineNo'", TextView.class);
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.etStopWhy = Utils.findRequiredViewAsType(source, R.id.et_stop_why, "field 'etStopWhy'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // Debounced: a click that arrives before the previous one is reset on the main thread is
    // ignored, so two taps arriving together trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    StopClassDialog target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineNo = null;
    target.tvStartEnd = null;
    target.etStopWhy = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

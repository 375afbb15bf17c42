/*
 * Wires ChoseTaskActivity's annotated fields and click handler to views found under a root view,
 * and unbind undoes the wiring. The clear and close views both call onViewClicked through a
 * debouncing listener. Each required lookup throws if the id is missing from the layout or has the
 * wrong type. unbind nulls the fields and detaches the listeners.
 */
package com.tellalin.saas.dispatch.ui.activity.chosetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChoseTaskActivity_ViewBinding implements Unbinder {
  private ChoseTaskActivity target;

  private View llClearView;
  private View tvCloseView;

  @UiThread
  public ChoseTaskActivity_ViewBinding(ChoseTaskActivity target) {
    // With no root given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseTaskActivity_ViewBinding(final ChoseTaskActivity target, View source) {
    this.target = target;

    View view;
    target.etPlatNumber = Utils.findRequiredViewAsType(source, R.id.et_plat_number, "field 'etPlatNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    // Clicked views are kept so unbind can detach their listeners.
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTaskType = Utils.findRequiredViewAsType(source, R.id.rv_task_type, "field 'rvTaskType'", RecyclerView.class);
    target.rvTaskName = Utils.findRequiredViewAsType(source, R.id.rv_task_name, "field 'rvTaskName'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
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
    ChoseTaskActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlatNumber = null;
    target.llClear = null;
    target.rvTaskType = null;
    target.rvTaskName = null;

    llClearView.setOnClickListener(null);
    llClearView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}

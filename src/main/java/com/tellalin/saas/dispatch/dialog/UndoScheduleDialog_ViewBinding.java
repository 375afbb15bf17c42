/*
 * Hooks the confirm and cancel views of an UndoScheduleDialog to its onViewClicked. It keeps only
 * the view references, because the dialog has no bound fields, and unbind detaches both listeners
 * and can run only once.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class UndoScheduleDialog_ViewBinding implements Unbinder {
  private UndoScheduleDialog target;

  private View viewTvConfirm;

  private View viewTvCancel;

  @UiThread
  public UndoScheduleDialog_ViewBinding(UndoScheduleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndoScheduleDialog_ViewBinding(final UndoScheduleDialog target, View source) {
    this.target = target;

    View view;
    // Required lookup that throws IllegalStateException naming onViewClicked if tv_confirm is
    // missing under source. No cast is done because no field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops debounced clicks from reaching a dialog whose binding is spent.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

/*
 * Attaches debounced click listeners to the cancel and confirm views of a SubmitDialog; both call
 * its onViewClicked, which tells them apart by id. No fields are bound, so unbind only has to
 * detach the two listeners and drop its own references.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class SubmitDialog_ViewBinding implements Unbinder {
  private SubmitDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public SubmitDialog_ViewBinding(SubmitDialog target) {
    // Searches under the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitDialog_ViewBinding(final SubmitDialog target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming onViewClicked when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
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
    SubmitDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The first unbind nulls target, so any second call fails on the check above.
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

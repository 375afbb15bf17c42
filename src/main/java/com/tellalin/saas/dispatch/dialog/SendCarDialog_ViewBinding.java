/*
 * Attaches debounced click listeners to the cancel and confirm views of a SendCarDialog, and both
 * forward to its onViewClicked. unbind removes those listeners again. No views are stored on the
 * dialog; the binding keeps the two views itself only so unbind can detach the listeners.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class SendCarDialog_ViewBinding implements Unbinder {
  private SendCarDialog target;

  private View tvCancelView;
  private View tvConfirmView;

  @UiThread
  public SendCarDialog_ViewBinding(SendCarDialog target) {
    // Searches under the dialog window's decor view, so the layout must already be the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCarDialog_ViewBinding(final SendCarDialog target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming onViewClicked if the layout has no view with this id.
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
    SendCarDialog target = this.target;
    // unbind may run only once; after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

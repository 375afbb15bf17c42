/*
 * Connects the cancel and confirm buttons of a CopyDialog to debounced listeners that pass the
 * tapped view to the dialog's onViewClicked. No view fields are stored on the dialog. So unbind
 * only drops the target and removes both listeners, and a second unbind throws.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class CopyDialog_ViewBinding implements Unbinder {
  private CopyDialog target;

  private View viewTvCancel;

  private View viewTvConfirm;

  @UiThread
  public CopyDialog_ViewBinding(CopyDialog target) {
    // Searches the dialog window's decor view, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyDialog_ViewBinding(final CopyDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}

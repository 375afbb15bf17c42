/*
 * Binds ChooseContactDialog's contact list field and routes clicks on the close icon to its
 * no-argument onViewClicked through a debouncing listener. unbind reverses both, and a second
 * unbind throws IllegalStateException.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChooseContactDialog_ViewBinding implements Unbinder {
  private ChooseContactDialog target;

  /**
   * Held so unbind can remove the close icon's click listener.
   */
  private View view2131296432;

  @UiThread
  public ChooseContactDialog_ViewBinding(ChooseContactDialog target) {
    // The dialog window's decor view is the search root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseContactDialog_ViewBinding(final ChooseContactDialog target, View source) {
    this.target = target;

    View view;
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the guard above.
    this.target = null;

    target.rvContact = null;

    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}

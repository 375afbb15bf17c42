/*
 * Binds ChooseCountDialog's count input and routes clicks on its cancel and confirm texts to
 * onViewClicked, which tells them apart by view id. unbind clears the field and both listeners,
 * and throws IllegalStateException if called twice.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChooseCountDialog_ViewBinding implements Unbinder {
  private ChooseCountDialog target;

  /**
   * The cancel text view, kept so unbind can detach its listener; view2131296821 does the same for
   * the confirm text.
   */
  private View view2131296800;

  private View view2131296821;

  @UiThread
  public ChooseCountDialog_ViewBinding(ChooseCountDialog target) {
    // Falls back to the dialog window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCountDialog_ViewBinding(final ChooseCountDialog target, View source) {
    this.target = target;

    View view;
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296800 = view;
    // DebouncingOnClickListener hands each accepted click to doClick. doClick forwards the clicked
    // view so the dialog can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131296821 = view;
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
    ChooseCountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCount = null;

    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}

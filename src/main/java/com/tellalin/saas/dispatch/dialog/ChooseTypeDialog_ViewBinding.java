/*
 * Connects a ChooseTypeDialog to its layout. It finds the type list and the container view by id
 * and stores them in the dialog's fields. Debounced taps on the close icon go to the dialog's
 * no-argument onViewClicked. unbind undoes all of this once, and the dialog must not use those
 * views afterwards.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChooseTypeDialog_ViewBinding implements Unbinder {
  private ChooseTypeDialog target;

  private View viewIvClose;

  @UiThread
  public ChooseTypeDialog_ViewBinding(ChooseTypeDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTypeDialog_ViewBinding(final ChooseTypeDialog target, View source) {
    this.target = target;

    View view;
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // Required lookups throw if the id is missing from the layout, so a layout change fails at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    ChooseTypeDialog target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.llView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}

/*
 * Connects a ChoseTaskTypeDialog to its layout. Three views are looked up by id and stored in the
 * dialog's fields. The all-row and the confirm button both get debounced click listeners that pass
 * the tapped view to the dialog's onViewClicked, which tells the two apart by id. unbind clears
 * the fields and listeners, and it can run only once.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChoseTaskTypeDialog_ViewBinding implements Unbinder {
  private ChoseTaskTypeDialog target;

  private View viewLlAll;

  private View viewTvConfirm;

  @UiThread
  public ChoseTaskTypeDialog_ViewBinding(ChoseTaskTypeDialog target) {
    // Without an explicit root, the window decor view is searched, so the dialog's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseTaskTypeDialog_ViewBinding(final ChoseTaskTypeDialog target, View source) {
    this.target = target;

    View view;
    target.ivChose = Utils.findRequiredViewAsType(source, R.id.iv_chose, "field 'ivChose'", ImageView.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    target.rvRouteType = Utils.findRequiredViewAsType(source, R.id.rv_route_type, "field 'rvRouteType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    viewLlAll = view;
    // The debouncing listener ignores rapid repeat taps, so one tap gives one onViewClicked call.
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
    ChoseTaskTypeDialog target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChose = null;
    target.tvRouteName = null;
    target.rvRouteType = null;

    // Removing the listeners means the views no longer hold references back to the dialog.
    viewLlAll.setOnClickListener(null);
    viewLlAll = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}

/*
 * Connects DriverListActivity's ivLeft, tvTitle and rvDriver fields to views found by id under a
 * root view, and routes clicks on rl_left to onViewClicked. unbind reverses this by clearing the
 * fields and the listener, and may run only once.
 */
package com.tellalin.saas.dispatch.ui.activity.driverlist;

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

public class DriverListActivity_ViewBinding implements Unbinder {
  private DriverListActivity target;

  private View view2131296649;

  @UiThread
  public DriverListActivity_ViewBinding(DriverListActivity target) {
    // Uses the window's decor view as root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverListActivity_ViewBinding(final DriverListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or of another type, naming the field in the message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131296649 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so finish is not
    // triggered twice by a double tap.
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
    DriverListActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rvDriver = null;

    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}

/*
 * Connects CarsettingActivity's annotated fields and its click handler to the inflated layout. The
 * constructor looks up five views by id and stores them in the activity, then attaches a
 * debouncing listener to each of the back, count and confirm containers, all forwarding to
 * onViewClicked. unbind undoes each of these steps.
 */
package com.tellalin.saas.dispatch.ui.activity.carsetting;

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

public class CarsettingActivity_ViewBinding implements Unbinder {
  private CarsettingActivity target;

  private View viewRlLeft;
  private View viewCvCarCount;
  private View viewRlRight;

  @UiThread
  public CarsettingActivity_ViewBinding(CarsettingActivity target) {
    // Without an explicit source, lookups run against the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarsettingActivity_ViewBinding(final CarsettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has the wrong type,
    // instead of leaving a null field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    target.rvDriverCar = Utils.findRequiredViewAsType(source, R.id.rv_driver_car, "field 'rvDriverCar'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    // The clicked views are kept only so unbind can detach their listeners later.
    viewRlLeft = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on confirm does not post
    // the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_car_count, "method 'onViewClicked'");
    viewCvCarCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    viewRlRight = view;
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
    CarsettingActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvCarCount = null;
    target.rvDriverCar = null;

    // Removing the listeners drops the references the anonymous listeners hold back to the
    // activity.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewCvCarCount.setOnClickListener(null);
    viewCvCarCount = null;
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
  }
}

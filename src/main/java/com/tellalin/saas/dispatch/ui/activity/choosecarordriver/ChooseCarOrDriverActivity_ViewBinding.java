/*
 * Connects ChooseCarOrDriverActivity to its layout: it finds the views and assigns them to the
 * activity's fields, routes the clear and close clicks to onViewClicked, and loads the two hint
 * strings. unbind reverses this, and a binding can be released only once.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecarordriver;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChooseCarOrDriverActivity_ViewBinding implements Unbinder {
  private ChooseCarOrDriverActivity target;

  private View llClearView;

  private View tvCloseView;

  @UiThread
  public ChooseCarOrDriverActivity_ViewBinding(ChooseCarOrDriverActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCarOrDriverActivity_ViewBinding(final ChooseCarOrDriverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the layout lacks this id
    // or it has another type.
    target.etPlatNumber = Utils.findRequiredViewAsType(source, R.id.et_plat_number, "field 'etPlatNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    // Kept so unbind can detach the click listener later.
    llClearView = view;
    // Both the clear and close views route to onViewClicked, which tells them apart by id; the
    // debouncing listener ignores taps repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_recommended, "field 'rvRecommended'", RecyclerView.class);
    target.llRecommended = Utils.findRequiredViewAsType(source, R.id.ll_recommended, "field 'llRecommended'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The hint strings are read once, at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.carTip = res.getString(R.string.car_tip);
    target.driverTip = res.getString(R.string.driver_tip);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCarOrDriverActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlatNumber = null;
    target.llClear = null;
    target.rvAll = null;
    target.rvSearch = null;
    target.rvRecommended = null;
    target.llRecommended = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    llClearView.setOnClickListener(null);
    llClearView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}

/*
 * Connects ChooseCityDialog's annotated fields and click handlers to the views in its layout, and
 * can undo that later. The constructor looks up each required view and stores it in the dialog
 * field. It routes clicks on the header city text and on the close icon to onViewClicked through
 * debouncing listeners. unbind clears those fields and detaches the listeners.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChooseCityDialog_ViewBinding implements Unbinder {
  private ChooseCityDialog target;

  /**
   * Kept only so unbind can detach the click listener from the header city text. view2131296432
   * plays the same role for the close icon.
   */
  private View view2131296814;

  private View view2131296432;

  @UiThread
  public ChooseCityDialog_ViewBinding(ChooseCityDialog target) {
    // Without an explicit source view, views are looked up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityDialog_ViewBinding(final ChooseCityDialog target, View source) {
    this.target = target;

    View view;
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296432 = view;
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
    ChooseCityDialog target = this.target;
    // A second unbind throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCity = null;
    target.tvCity = null;
    target.rvCityList = null;
    target.linearLayout = null;

    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
  }
}

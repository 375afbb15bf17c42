/*
 * Connects `AddSingOrCarActivity` to its layout. It looks up each view the activity's fields need,
 * casts it to the field's type, and stores it in that field. It routes clicks on the back area to
 * `onViewClicked` through a debouncing listener. `unbind` reverses this: it clears the fields and
 * removes the listener. It may run once only.
 */
package com.tellalin.saas.dispatch.ui.activity.addsingleorcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.CustomViewPager;

public class AddSingOrCarActivity_ViewBinding implements Unbinder {
  private AddSingOrCarActivity target;

  /**
   * Holds the view that got the click listener, so `unbind` can detach that listener later.
   */
  private View view2131296649;

  @UiThread
  public AddSingOrCarActivity_ViewBinding(AddSingOrCarActivity target) {
    // With no root given, lookups search the whole window starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSingOrCarActivity_ViewBinding(final AddSingOrCarActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type. A field
    // therefore never stays null silently after binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPager'", CustomViewPager.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131296649 = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so `finish()` is not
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
    AddSingOrCarActivity target = this.target;
    // A second `unbind` fails here, because `target` was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // finished activity reachable.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}

/*
 * Binds the tab layout and pager of the inflated view by id and clears them on unbind; a missing
 * view fails at bind time.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.after;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.CustomViewPager;

public class AfterFragment_ViewBinding implements Unbinder {
  private AfterFragment target;

  @UiThread
  public AfterFragment_ViewBinding(AfterFragment target, View source) {
    this.target = target;

    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabType = null;
    target.vpTask = null;
  }
}

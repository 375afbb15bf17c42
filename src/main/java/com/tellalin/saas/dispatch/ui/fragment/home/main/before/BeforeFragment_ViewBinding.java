/*
 * Connects BeforeFragment's view fields and its task-type click handler to the inflated layout,
 * and undoes this on unbind. The constructor looks each view up by id and fails, quoting the field
 * name, if a view is missing or has the wrong type. unbind clears the fields and the click
 * listener, and may run only once.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.before;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.CustomViewPager;
import com.tellalin.saas.dispatch.widget.StateLayout;

public class BeforeFragment_ViewBinding implements Unbinder {
  private BeforeFragment target;

  /**
   * Kept so unbind can detach the click listener from the task-type view.
   */
  private View view2131296937;

  @UiThread
  public BeforeFragment_ViewBinding(final BeforeFragment target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", CustomViewPager.class);
    target.slState = Utils.findRequiredViewAsType(source, R.id.sl_state, "field 'slState'", StateLayout.class);
    target.tlState = Utils.findRequiredViewAsType(source, R.id.tl_state, "field 'tlState'", TabLayout.class);
    // One lookup serves both the tvTaskType field and the click binding, so the view is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType' and method 'onViewClicked'");
    target.tvTaskType = Utils.castView(view, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    view2131296937 = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a quick double tap does
    // not open the dialog twice.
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
    BeforeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.vpTask = null;
    target.slState = null;
    target.tlState = null;
    target.tvTaskType = null;

    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}

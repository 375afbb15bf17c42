/*
 * Puts the views of a DriverOrCarListActivity layout into the activity's fields and routes clicks
 * on four views to its single onViewClicked method, then undoes both on unbind. The one-argument
 * constructor searches the activity's window decor view, and the two-argument form searches any
 * given root view. Each lookup throws, quoting the field description, if the id is missing or the
 * view has the wrong type. The clickable views are kept in fields so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.tellalin.saas.dispatch.ui.activity.driverorcarlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class DriverOrCarListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DriverOrCarListActivity target;

  /**
   * Held only so unbind can clear their click listeners; rl_left has no matching activity field,
   * so its field here is the only reference to it.
   */
  private View tvTimeClickView;
  private View tvUpdateStateClickView;
  private View tvAgainAllClickView;
  private View rlLeftClickView;

  @UiThread
  public DriverOrCarListActivity_ViewBinding(DriverOrCarListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverOrCarListActivity_ViewBinding(final DriverOrCarListActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found first as a plain View so the same instance can be cast into the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession; all four clickable
    // views call the same onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_state, "field 'tvUpdateState' and method 'onViewClicked'");
    target.tvUpdateState = Utils.castView(view, R.id.tv_update_state, "field 'tvUpdateState'", TextView.class);
    tvUpdateStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.rvTaskList = Utils.findRequiredViewAsType(source, R.id.rv_task_list, "field 'rvTaskList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_again_all, "field 'tvAgainAll' and method 'onViewClicked'");
    target.tvAgainAll = Utils.castView(view, R.id.tv_again_all, "field 'tvAgainAll'", TextView.class);
    tvAgainAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    // rl_left only gets a click handler; no activity field is assigned for it.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftClickView = view;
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
    DriverOrCarListActivity target = this.target;
    // The target is copied to a local before the field is cleared, so a second unbind call throws
    // here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.llTime = null;
    target.ivIcon = null;
    target.tvDriverName = null;
    target.ivState = null;
    target.tvUpdateState = null;
    target.rlInfo = null;
    target.rvTaskList = null;
    target.srlRefresh = null;
    target.tvAgainAll = null;
    target.tvTip = null;
    target.tvTip1 = null;
    target.tvTip2 = null;

    // Removing the listeners drops the anonymous listener objects, which hold the activity.
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    tvUpdateStateClickView.setOnClickListener(null);
    tvUpdateStateClickView = null;
    tvAgainAllClickView.setOnClickListener(null);
    tvAgainAllClickView = null;
    rlLeftClickView.setOnClickListener(null);
    rlLeftClickView = null;
  }
}

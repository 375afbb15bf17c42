/*
 * Binds SchedulingActivity's ButterKnife fields to views in a view tree and wires five clickable
 * views to onViewClicked. Each findRequired call throws if the id is missing or has the wrong
 * type, and the error names the field or method it was meant for. Clicks go through
 * DebouncingOnClickListener, which drops a repeat click that arrives before the previous one has
 * been handled. References to the clickable views are kept so that unbind can remove their
 * listeners. unbind then clears the target and every bound field, and a second call throws.
 */
package com.tellalin.saas.dispatch.ui.activity.scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SchedulingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind. A null value here marks the bindings as already released.
   */
  private SchedulingActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners. The rl_left and rl_right
   * views are not fields of the activity.
   */
  private View otherDateView;
  private View confirmView;
  private View clearInfoView;
  private View leftView;
  private View rightView;

  @UiThread
  public SchedulingActivity_ViewBinding(SchedulingActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchedulingActivity_ViewBinding(final SchedulingActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvLineNo = Utils.findRequiredViewAsType(source, R.id.tv_line_no, "field 'tvLineNo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'tvStarName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    target.rvShift = Utils.findRequiredViewAsType(source, R.id.rv_shift, "field 'rvShift'", RecyclerView.class);
    // tv_other_date is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_other_date, "field 'tvOtherDate' and method 'onViewClicked'");
    target.tvOtherDate = Utils.castView(view, R.id.tv_other_date, "field 'tvOtherDate'", TextView.class);
    otherDateView = view;
    // Forwards the click to the activity's switch, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.rlMaintenance = Utils.findRequiredViewAsType(source, R.id.rl_maintenance, "field 'rlMaintenance'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The clear button follows the same find, cast and listen pattern as the other two clickable
    // fields.
    view = Utils.findRequiredView(source, R.id.tv_clear_info, "field 'tvClearInfo' and method 'onViewClicked'");
    target.tvClearInfo = Utils.castView(view, R.id.tv_clear_info, "field 'tvClearInfo'", TextView.class);
    clearInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    // rl_left has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_right has only a click binding and opens the line details through onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulingActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the guard.
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvLineNo = null;
    target.tvState = null;
    target.tvStarName = null;
    target.tvEndName = null;
    target.rvShift = null;
    target.tvOtherDate = null;
    target.tvConfirm = null;
    target.ivType = null;
    target.rlMaintenance = null;
    target.llInfo = null;
    target.tvPrice = null;
    target.tvClearInfo = null;
    target.llBottom = null;
    target.rlInfo = null;
    target.tvStation = null;
    target.tvTimes = null;
    target.llRemark = null;
    target.tvCarCount = null;
    target.tvRemark = null;
    target.ivPoint = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, each of
    // which references the activity.
    otherDateView.setOnClickListener(null);
    otherDateView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    clearInfoView.setOnClickListener(null);
    clearInfoView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}

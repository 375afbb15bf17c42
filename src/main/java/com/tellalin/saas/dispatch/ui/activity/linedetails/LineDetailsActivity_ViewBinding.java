/*
 * Connects LineDetailsActivity to its layout. The constructor looks up about forty views by id and
 * assigns them to the activity's fields, including text views, a Baidu MapView, two RecyclerViews
 * and a WrappingSlidingDrawer. It sends clicks on rl_right and rl_left to the activity's
 * onViewClicked(View), and reads a map line color and several strings from resources into fields.
 * unbind clears the view fields and both click listeners, and it may run only once per instance.
 */
package com.tellalin.saas.dispatch.ui.activity.linedetails;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.WrappingSlidingDrawer;

public class LineDetailsActivity_ViewBinding implements Unbinder {
  private LineDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from rl_right.
   */
  private View viewRlRight;

  /**
   * Kept so unbind can remove the click listener from rl_left, which has no matching field in the
   * activity.
   */
  private View viewRlLeft;

  @UiThread
  public LineDetailsActivity_ViewBinding(LineDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineDetailsActivity_ViewBinding(final LineDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id under source and casts it to the given class; if the view
    // is missing or of the wrong type, the exception names the quoted field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLineNo = Utils.findRequiredViewAsType(source, R.id.tv_line_no, "field 'tvLineNo'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvNeedTime = Utils.findRequiredViewAsType(source, R.id.tv_need_time, "field 'tvNeedTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'tvStarName'", TextView.class);
    target.tvEndName = Utils.findRequiredViewAsType(source, R.id.tv_end_name, "field 'tvEndName'", TextView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rv_time, "field 'rvTime'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.rvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'rvStation'", RecyclerView.class);
    // The drawer is stored as the project's WrappingSlidingDrawer type, so the layout element with
    // this id must be that class or a subclass.
    target.slidingDrawer = Utils.findRequiredViewAsType(source, R.id.slidingDrawer, "field 'slidingDrawer'", WrappingSlidingDrawer.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvNext1 = Utils.findRequiredViewAsType(source, R.id.tv_next1, "field 'tvNext1'", TextView.class);
    target.tvNext2 = Utils.findRequiredViewAsType(source, R.id.tv_next2, "field 'tvNext2'", TextView.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.rlMaintenance = Utils.findRequiredViewAsType(source, R.id.rl_maintenance, "field 'rlMaintenance'", RelativeLayout.class);
    // The field llInfo is bound to the id rl_info and typed RelativeLayout, so the field name does
    // not match the view type; any change to the layout must keep this id as a RelativeLayout.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'llInfo'", RelativeLayout.class);
    target.ivDrawerSwitch = Utils.findRequiredViewAsType(source, R.id.iv_drawer_switch, "field 'ivDrawerSwitch'", ImageView.class);
    target.handleLayout = Utils.findRequiredViewAsType(source, R.id.handle_layout, "field 'handleLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Several fields are bound to ids with a trailing 1 (ll_remark1, and later tv_car_count1 and
    // tv_remark1), so the layout ids and field names differ.
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark1, "field 'llRemark'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // rl_right is both a field and a click target, so the view is found once and then cast with
    // castView. Its description names both uses so that a missing view produces a clear error.
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = Utils.castView(view, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    viewRlRight = view;
    // Both click handlers pass the clicked view to the same onViewClicked method, which can tell
    // rl_right and rl_left apart by the view it receives. The debouncing listener drops taps that
    // arrive immediately after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.rlSchedule = Utils.findRequiredViewAsType(source, R.id.rl_schedule, "field 'rlSchedule'", RelativeLayout.class);
    target.tvScheduleTip = Utils.findRequiredViewAsType(source, R.id.tv_schedule_tip, "field 'tvScheduleTip'", TextView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count1, "field 'tvCarCount'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark1, "field 'tvRemark'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    // rl_left is looked up only for its click listener; the view is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Resource values are read from the source view's context after all views are bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color resource to an int value, which the activity keeps
    // in mapLine.
    target.mapLine = ContextCompat.getColor(context, R.color.map_line);
    // These are plain strings loaded once at bind time, so the activity can read them without
    // going to resources again.
    target.ing = res.getString(R.string.ing);
    target.noSend = res.getString(R.string.no_send);
    target.haveSend = res.getString(R.string.have_send);
    target.errorEnd = res.getString(R.string.error_end);
    target.normalSend = res.getString(R.string.normal_end);
    target.notScheduling = res.getString(R.string.not_scheduling);
    target.scheduling = res.getString(R.string.scheduling);
    target.lineDetails = res.getString(R.string.line_details);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineDetailsActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; mapLine and the string fields keep their values after unbind.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvLineNo = null;
    target.tvDistance = null;
    target.tvNeedTime = null;
    target.tvState = null;
    target.tvStarTime = null;
    target.tvEndTime = null;
    target.tvStarName = null;
    target.tvEndName = null;
    target.rvTime = null;
    target.mapView = null;
    target.rvStation = null;
    target.slidingDrawer = null;
    target.tvNext = null;
    target.tvNext1 = null;
    target.tvNext2 = null;
    target.llNext = null;
    target.ivType = null;
    target.rlMaintenance = null;
    target.llInfo = null;
    target.ivDrawerSwitch = null;
    target.handleLayout = null;
    target.contentLayout = null;
    target.tvStation = null;
    target.tvTimes = null;
    target.tvPrice = null;
    target.llRemark = null;
    target.tvRight = null;
    target.rlRight = null;
    target.tvBottom = null;
    target.tvBottomTip = null;
    target.rlSchedule = null;
    target.tvScheduleTip = null;
    target.ivPoint = null;
    target.tvCarCount = null;
    target.tvRemark = null;
    target.tvCarNo = null;

    // Detaching both listeners drops the anonymous classes' references to the activity.
    viewRlRight.setOnClickListener(null);
    viewRlRight = null;
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}

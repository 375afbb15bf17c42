/*
 * Connects a TodayFragment to its inflated layout. The constructor finds each required view in
 * source by id, casts it and stores it in the fragment's fields. It attaches debounced click
 * listeners that all forward to the fragment's one onViewClicked handler. It also resolves five
 * colors and two drawables from the source's context. unbind undoes this once: it drops the
 * target, nulls the fragment's view fields, and detaches and drops the four clickable views.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.today;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.CustomViewPager;
import com.tellalin.saas.dispatch.widget.StateLayout;

public class TodayFragment_ViewBinding implements Unbinder {
  private TodayFragment target;

  /**
   * The four clickable views are held here so unbind can remove their listeners; three of them
   * also become fragment fields, but those fields are nulled before the listeners are detached.
   */
  private View waitClickView;
  private View errorClickView;
  private View taskTypeClickView;
  private View addCarClickView;

  @UiThread
  public TodayFragment_ViewBinding(final TodayFragment fragment, View source) {
    target = fragment;

    View view;
    // findRequiredViewAsType fails with a message built from the description string if the id is
    // absent or the view is of another type, so a layout change that drops one of these ids breaks
    // binding at construction.
    fragment.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    fragment.ivWait = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'ivWait'", ImageView.class);
    fragment.tvWaitCount = Utils.findRequiredViewAsType(source, R.id.tv_wait_count, "field 'tvWaitCount'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and then
    // cast. The same instance is stored, kept in waitClickView and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_wait, "field 'llWait' and method 'onViewClicked'");
    fragment.llWait = Utils.castView(view, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
    waitClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // reset has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    fragment.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_error, "field 'llError' and method 'onViewClicked'");
    fragment.llError = Utils.castView(view, R.id.ll_error, "field 'llError'", LinearLayout.class);
    errorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.tlState = Utils.findRequiredViewAsType(source, R.id.tl_state, "field 'tlState'", TabLayout.class);
    fragment.vpTask = Utils.findRequiredViewAsType(source, R.id.vp_task, "field 'vpTask'", CustomViewPager.class);
    fragment.slState = Utils.findRequiredViewAsType(source, R.id.sl_state, "field 'slState'", StateLayout.class);
    // tvTaskType is bound like llWait and llError: one lookup feeds the field, taskTypeClickView
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType' and method 'onViewClicked'");
    fragment.tvTaskType = Utils.castView(view, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    taskTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    fragment.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    fragment.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
    // btn_add_car has no field on the fragment, only a click handler; addCarClickView is the sole
    // reference through which unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_add_car, "method 'onViewClicked'");
    addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });

    // Colors and drawables are resolved once from the layout's context and assigned as plain
    // values; unbind does not clear them.
    Context context = source.getContext();
    fragment.white = ContextCompat.getColor(context, R.color.white);
    fragment.black_77 = ContextCompat.getColor(context, R.color.black_77);
    fragment.black_6a = ContextCompat.getColor(context, R.color.black_6a);
    fragment.gray_80 = ContextCompat.getColor(context, R.color.gray_80);
    fragment.green_9a = ContextCompat.getColor(context, R.color.green_9a);
    fragment.bgChose = ContextCompat.getDrawable(context, R.drawable.orange_6a_3);
    fragment.bgNotChose = ContextCompat.getDrawable(context, R.drawable.gray_f2_3);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayFragment target = this.target;
    // Makes unbind single use: the first call nulls this.target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.ivWait = null;
    target.tvWaitCount = null;
    target.llWait = null;
    target.ivError = null;
    target.tvErrorCount = null;
    target.llError = null;
    target.tlState = null;
    target.vpTask = null;
    target.slState = null;
    target.tvTaskType = null;
    target.tvError = null;
    target.tvWait = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which
    // capture the fragment.
    waitClickView.setOnClickListener(null);
    waitClickView = null;
    errorClickView.setOnClickListener(null);
    errorClickView = null;
    taskTypeClickView.setOnClickListener(null);
    taskTypeClickView = null;
    addCarClickView.setOnClickListener(null);
    addCarClickView = null;
  }
}

/*
 * Connects MainActivity's annotated fields, colours and click handler to the inflated layout. The
 * constructor finds each id under the given root, stores the views and resolved colours into the
 * activity, and routes taps on six views to onViewClicked. unbind reverses this by clearing the
 * activity's fields and removing every listener it set, and it can succeed only once.
 */
package com.tellalin.saas.dispatch.ui.activity.main;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.CustomViewPager;
import com.tellalin.saas.dispatch.widget.ExpandLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MainActivity target;

  /**
   * Every clickable view is kept here, including the rl_ views that have no field in the activity,
   * so that unbind can remove their listeners.
   */
  private View tvTodayView;
  private View ivCalendarCloseView;
  private View rlLeftView;
  private View rlSearchView;
  private View rlNoticeView;
  private View rlRoasterView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root the window's decor view is searched, so the content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts has run, so a
    // quick double tap gives a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    target.dlMenu = Utils.findRequiredViewAsType(source, R.id.dl_menu, "field 'dlMenu'", DrawerLayout.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
    target.miType = Utils.findRequiredViewAsType(source, R.id.mi_type, "field 'miType'", MagicIndicator.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", CustomViewPager.class);
    target.flMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'flMain'", LinearLayout.class);
    target.expendView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'expendView'", ExpandLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_calendar_close, "field 'ivCalendarClose' and method 'onViewClicked'");
    target.ivCalendarClose = Utils.castView(view, R.id.iv_calendar_close, "field 'ivCalendarClose'", ImageView.class);
    ivCalendarCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_roaster, "method 'onViewClicked'");
    rlRoasterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    Context context = source.getContext();
    // Colours are resolved once at bind time and stored as plain ints in the activity.
    target.green = ContextCompat.getColor(context, R.color.colorPrimary);
    target.gray = ContextCompat.getColor(context, R.color.gray_80);
    target.black = ContextCompat.getColor(context, R.color.black_25);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call to unbind throws.
    this.target = null;

    target.tvToday = null;
    target.rvCalendar = null;
    target.dlMenu = null;
    target.llCalendar = null;
    target.miType = null;
    target.viewPage = null;
    target.flMain = null;
    target.expendView = null;
    target.ivCalendarClose = null;

    // Removing the listeners drops the references from these views back to the activity through
    // the anonymous click listeners.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    ivCalendarCloseView.setOnClickListener(null);
    ivCalendarCloseView = null;
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    rlRoasterView.setOnClickListener(null);
    rlRoasterView = null;
  }
}

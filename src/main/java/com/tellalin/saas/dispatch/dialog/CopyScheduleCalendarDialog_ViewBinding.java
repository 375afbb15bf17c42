/*
 * Connects a CopyScheduleCalendarDialog to its layout. The date title, calendar grid and submit
 * button are stored in the dialog's fields. Submit and the previous-month and next-month controls
 * get debounced listeners that pass the tapped view to onViewClicked, which dispatches by id.
 * unbind clears the three fields and the three listeners, and it can run only once.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class CopyScheduleCalendarDialog_ViewBinding implements Unbinder {
  private CopyScheduleCalendarDialog target;

  private View viewTvSubmit;

  private View viewLlUp;

  private View viewLlNext;

  @UiThread
  public CopyScheduleCalendarDialog_ViewBinding(CopyScheduleCalendarDialog target) {
    // With no root given, the window decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyScheduleCalendarDialog_ViewBinding(final CopyScheduleCalendarDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
    // tv_submit is both a field and a click target, so it is found once, cast to TextView for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up, "method 'onViewClicked'");
    viewLlUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    viewLlNext = view;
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
    CopyScheduleCalendarDialog target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.rvCalendar = null;
    target.tvSubmit = null;

    // Removing the listeners drops the views' references to the dialog.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLlUp.setOnClickListener(null);
    viewLlUp = null;
    viewLlNext.setOnClickListener(null);
    viewLlNext = null;
  }
}

/*
 * Connects a TaskSettingDialog to its layout. For each of ten clickable views it finds the view by
 * id under a root view, stores it in the matching dialog field with the required type, keeps its
 * own reference, and sends the view's clicks to the dialog's single onViewClicked handler. The
 * fields and listeners stay live until unbind clears both and marks the binding spent.
 * Construction must happen after the dialog's content view holds every listed id, because each
 * lookup is required.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class TaskSettingDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. It is set on construction and nulled by unbind, which uses that null to
   * detect a second unbind call.
   */
  private TaskSettingDialog target;

  /**
   * Each view field keeps the found view separately from the dialog's own field, so unbind can
   * still detach its listener after the dialog fields are cleared.
   */
  private View viewLlSupport;

  private View viewLlNormalEnd;

  private View viewLlErrorEnd;

  private View viewLlDelayBegin;

  private View viewLlAgain;

  private View viewLlUpdateTime;

  private View viewLlStop;

  private View viewLlManualEnd;

  private View viewLlScheduling;

  private View viewTvCancel;

  @UiThread
  public TaskSettingDialog_ViewBinding(TaskSettingDialog target) {
    // Uses the dialog window's decor view as the search root, so every id below is looked up
    // across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskSettingDialog_ViewBinding(final TaskSettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the quoted field and method names in its
    // message, when the id is absent under source. A layout missing any of these views therefore
    // fails at bind time, not on the first click.
    view = Utils.findRequiredView(source, R.id.ll_support, "field 'llSupport' and method 'onViewClicked'");
    // castView throws if the layout uses a type other than LinearLayout for this id.
    target.llSupport = Utils.castView(view, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    viewLlSupport = view;
    // DebouncingOnClickListener drops a further tap that arrives before the current one has been
    // handled. Every view here passes itself to the same onViewClicked, so the dialog must tell
    // the views apart by the argument it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_normal_end, "field 'llNormalEnd' and method 'onViewClicked'");
    target.llNormalEnd = Utils.castView(view, R.id.ll_normal_end, "field 'llNormalEnd'", LinearLayout.class);
    viewLlNormalEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_error_end, "field 'llErrorEnd' and method 'onViewClicked'");
    target.llErrorEnd = Utils.castView(view, R.id.ll_error_end, "field 'llErrorEnd'", LinearLayout.class);
    viewLlErrorEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delay_begin, "field 'llDelayBegin' and method 'onViewClicked'");
    target.llDelayBegin = Utils.castView(view, R.id.ll_delay_begin, "field 'llDelayBegin'", LinearLayout.class);
    viewLlDelayBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_again, "field 'llAgain' and method 'onViewClicked'");
    target.llAgain = Utils.castView(view, R.id.ll_again, "field 'llAgain'", LinearLayout.class);
    viewLlAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_time, "field 'llUpdateTime' and method 'onViewClicked'");
    target.llUpdateTime = Utils.castView(view, R.id.ll_update_time, "field 'llUpdateTime'", LinearLayout.class);
    viewLlUpdateTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stop, "field 'llStop' and method 'onViewClicked'");
    target.llStop = Utils.castView(view, R.id.ll_stop, "field 'llStop'", LinearLayout.class);
    viewLlStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manual_end, "field 'llManualEnd' and method 'onViewClicked'");
    target.llManualEnd = Utils.castView(view, R.id.ll_manual_end, "field 'llManualEnd'", LinearLayout.class);
    viewLlManualEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scheduling, "field 'llScheduling' and method 'onViewClicked'");
    target.llScheduling = Utils.castView(view, R.id.ll_scheduling, "field 'llScheduling'", LinearLayout.class);
    viewLlScheduling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    // tvCancel is the only binding here typed as TextView; the other nine are LinearLayouts.
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field first, so any later call hits the check below
    // and throws.
    TaskSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields; dialog code that touches them after unbind will see null.
    target.llSupport = null;
    target.llNormalEnd = null;
    target.llErrorEnd = null;
    target.llDelayBegin = null;
    target.llAgain = null;
    target.llUpdateTime = null;
    target.llStop = null;
    target.llManualEnd = null;
    target.llScheduling = null;
    target.tvCancel = null;

    // Detaches each click listener before dropping the reference, so a tap after unbind no longer
    // reaches the dialog through this binding.
    viewLlSupport.setOnClickListener(null);
    viewLlSupport = null;
    viewLlNormalEnd.setOnClickListener(null);
    viewLlNormalEnd = null;
    viewLlErrorEnd.setOnClickListener(null);
    viewLlErrorEnd = null;
    viewLlDelayBegin.setOnClickListener(null);
    viewLlDelayBegin = null;
    viewLlAgain.setOnClickListener(null);
    viewLlAgain = null;
    viewLlUpdateTime.setOnClickListener(null);
    viewLlUpdateTime = null;
    viewLlStop.setOnClickListener(null);
    viewLlStop = null;
    viewLlManualEnd.setOnClickListener(null);
    viewLlManualEnd = null;
    viewLlScheduling.setOnClickListener(null);
    viewLlScheduling = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}

/*
 * Connects ManualEndDialog to its layout. The constructor finds each bound view by id and assigns
 * it to the dialog's package-private field. It also gives cancel, confirm and support a debounced
 * click listener that forwards to onViewClicked. A required view that is missing from the layout,
 * or has the wrong type, makes the lookup throw, so layout ids and field types must stay in step
 * with the annotations. unbind clears those fields and listeners once, and calling it again
 * throws.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ManualEndDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ManualEndDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the dialog's fields
   * are cleared.
   */
  private View tvCancelView;
  private View tvConfirmView;
  private View tvSupportView;

  @UiThread
  public ManualEndDialog_ViewBinding(ManualEndDialog target) {
    // Searches the whole window's decor view instead of a given root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualEndDialog_ViewBinding(final ManualEndDialog target, View source) {
    this.target = target;

    View view;
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    target.evRemark = Utils.findRequiredViewAsType(source, R.id.ev_remark, "field 'evRemark'", EditText.class);
    target.llErrorWhy = Utils.findRequiredViewAsType(source, R.id.ll_error_why, "field 'llErrorWhy'", LinearLayout.class);
    target.rbNormalEnd = Utils.findRequiredViewAsType(source, R.id.rb_normal_end, "field 'rbNormalEnd'", RadioButton.class);
    target.rbErrorEnd = Utils.findRequiredViewAsType(source, R.id.rb_error_end, "field 'rbErrorEnd'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself on the
    // main thread, so a fast double tap on confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support, "field 'tvSupport' and method 'onViewClicked'");
    target.tvSupport = Utils.castView(view, R.id.tv_support, "field 'tvSupport'", TextView.class);
    tvSupportView = view;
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
    ManualEndDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvStartEnd = null;
    target.evRemark = null;
    target.llErrorWhy = null;
    target.rbNormalEnd = null;
    target.rbErrorEnd = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvSupport = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvSupportView.setOnClickListener(null);
    tvSupportView = null;
  }
}

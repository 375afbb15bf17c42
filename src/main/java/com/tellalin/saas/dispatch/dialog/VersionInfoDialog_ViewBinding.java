/*
 * Binds a VersionInfoDialog. Its description TextView field is looked up and type-checked under a
 * root view, and the close and update views send debounced clicks to onViewClicked. unbind,
 * allowed once, nulls the field and removes both listeners.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class VersionInfoDialog_ViewBinding implements Unbinder {
  private VersionInfoDialog target;

  private View viewIvClose;

  private View viewTvUpdateVersion;

  @UiThread
  public VersionInfoDialog_ViewBinding(VersionInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionInfoDialog_ViewBinding(final VersionInfoDialog target, View source) {
    this.target = target;

    View view;
    // The field must be bound here, because the dialog constructor calls setMovementMethod on it
    // right after ButterKnife.bind returns.
    target.tvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'tvVersionInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_version, "method 'onViewClicked'");
    viewTvUpdateVersion = view;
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
    // The local copy lets the binding field be nulled first while the dialog's field is still
    // cleared through it.
    VersionInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionInfo = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvUpdateVersion.setOnClickListener(null);
    viewTvUpdateVersion = null;
  }
}

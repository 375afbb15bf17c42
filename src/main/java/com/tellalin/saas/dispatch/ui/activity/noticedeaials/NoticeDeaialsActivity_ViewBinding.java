/*
 * Wires NoticeDeaialsActivity's five text and image views and its back area with ButterKnife, and
 * undoes that wiring in unbind. Each lookup fails fast when an id is absent or the view has the
 * wrong type.
 */
package com.tellalin.saas.dispatch.ui.activity.noticedeaials;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class NoticeDeaialsActivity_ViewBinding implements Unbinder {
  private NoticeDeaialsActivity target;

  private View viewRlLeft;

  @UiThread
  public NoticeDeaialsActivity_ViewBinding(NoticeDeaialsActivity target) {
    // Uses the window's decor view as the search root, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDeaialsActivity_ViewBinding(final NoticeDeaialsActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // The back area is only clicked, not stored in a field, so the local view reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    viewRlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target method takes no View, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDeaialsActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMsg = null;
    target.tvTopTitle = null;

    // Detaching the listener drops the anonymous class's hold on the activity, which it reaches
    // through the captured target.
    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
  }
}

/*
 * Connects LabelActivity to its layout: it looks up the back icon, title and list views by id,
 * stores them in the activity's fields, and routes clicks on rl_left to onViewClicked. unbind
 * reverses this by clearing those fields and detaching the click listener.
 */
package com.tellalin.saas.dispatch.ui.activity.label;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  private View rlLeftView;

  @UiThread
  public LabelActivity_ViewBinding(LabelActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it; the quoted field name appears in the exception message if
    // the view is missing or of the wrong type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    rlLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive immediately after a previous
    // one, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelActivity target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rvLabel = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
  }
}

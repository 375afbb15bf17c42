/*
 * Binds CollectingDriverActivity's search box, clear button and driver list by id inside a root
 * view, and routes clicks on the clear button and the close text to onViewClicked. The two View
 * fields keep those clickable views so that unbind can detach their listeners later. unbind nulls
 * every reference it set and throws if it is called a second time.
 */
package com.tellalin.saas.dispatch.ui.activity.collectingdriver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class CollectingDriverActivity_ViewBinding implements Unbinder {
  private CollectingDriverActivity target;

  private View view2131296494;

  private View view2131296817;

  @UiThread
  public CollectingDriverActivity_ViewBinding(CollectingDriverActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectingDriverActivity_ViewBinding(final CollectingDriverActivity target, View source) {
    this.target = target;

    View view;
    target.etPlatNumber = Utils.findRequiredViewAsType(source, R.id.et_plat_number, "field 'etPlatNumber'", EditText.class);
    // findRequiredView throws when the id is missing from the root view, and the quoted
    // description names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    view2131296494 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_recommended, "field 'rvRecommended'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    view2131296817 = view;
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
    CollectingDriverActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlatNumber = null;
    target.llClear = null;
    target.rvRecommended = null;

    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
  }
}

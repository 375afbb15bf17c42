/*
 * Binds NoticeActivity's views, colours and click handlers with ButterKnife. The constructor looks
 * up each required view in the given root, stores it in the activity's package-visible fields, and
 * attaches debounced click listeners that forward to onViewClicked. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.tellalin.saas.dispatch.ui.activity.notice;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.CustomViewPager;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View viewRlLeft;

  private View viewIvAdd;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // The one-argument form uses the window's decor view as the root, so each id is searched
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rbReceived = Utils.findRequiredViewAsType(source, R.id.rb_received, "field 'rbReceived'", RadioButton.class);
    target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RadioButton.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    // The click views are kept so that unbind can remove their listeners.
    viewRlLeft = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    Context context = source.getContext();
    target.black26 = ContextCompat.getColor(context, R.color.black_26);
    target.white = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // target is read first and cleared before anything else, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbReceived = null;
    target.rbSend = null;
    target.viewPage = null;

    viewRlLeft.setOnClickListener(null);
    viewRlLeft = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}

/*
 * Connects the fragment's group label to its field and its click handler when constructed, and
 * undoes both on unbind. The constructor looks the view up under the given root and fails if it is
 * absent or is not a TextView. Unbind may run only once: a second call finds target already null
 * and throws.
 */
package com.tellalin.saas.dispatch.ui.fragment.searchdriver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class SearchDriverFragment_ViewBinding implements Unbinder {
  private SearchDriverFragment target;

  private View groupView;

  @UiThread
  public SearchDriverFragment_ViewBinding(final SearchDriverFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // Kept so that unbind can still remove the click listener after the fragment's field has been
    // cleared.
    groupView = view;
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
    SearchDriverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroup = null;

    groupView.setOnClickListener(null);
    groupView = null;
  }
}

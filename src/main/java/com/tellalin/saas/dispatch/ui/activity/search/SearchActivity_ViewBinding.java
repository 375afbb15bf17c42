/*
 * Connects SearchActivity to its inflated layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields. It wires four clickable views to onViewClicked
 * through debouncing listeners and resolves the two color fields. unbind reverses this by clearing
 * the fields and detaching the listeners, and may be called only once.
 */
package com.tellalin.saas.dispatch.ui.activity.search;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View llClearButton;

  private View tvCloseButton;

  private View tvGroupButton;

  private View tvClearHistoryButton;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the given field or method when the id is
    // missing from the layout, instead of leaving the field null.
    target.etPlatNumber = Utils.findRequiredViewAsType(source, R.id.et_plat_number, "field 'etPlatNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    // The raw view is kept so that unbind can remove its click listener later.
    llClearButton = view;
    // Debouncing drops a repeat click that arrives before the previous one is handled, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    // tv_clear_history is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onViewClicked'");
    tvClearHistoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Colors are resolved once from the source view's context and copied into plain int fields.
    Context context = source.getContext();
    target.sel = ContextCompat.getColor(context, R.color.black_25);
    target.unSel = ContextCompat.getColor(context, R.color.gray_99);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws; nulling target first marks the binding as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPlatNumber = null;
    target.llClear = null;
    target.tvClose = null;
    target.tvGroup = null;
    target.rvHistory = null;
    target.rlHistory = null;
    target.rvAll = null;
    target.viewEmpty = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    llClearButton.setOnClickListener(null);
    llClearButton = null;
    tvCloseButton.setOnClickListener(null);
    tvCloseButton = null;
    tvGroupButton.setOnClickListener(null);
    tvGroupButton = null;
    tvClearHistoryButton.setOnClickListener(null);
    tvClearHistoryButton = null;
  }
}

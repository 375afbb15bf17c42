/*
 * Wires the choose-company screen's views into the activity's fields and sends taps on the submit
 * text, the left area and the clear icon to the activity's single onViewClicked handler, which
 * tells them apart by the view passed in. The constructor must run after the activity's layout is
 * set, because each lookup is required and fails when its id is missing. Unbind then clears the
 * fields and listeners and can be called only once.
 */
package com.tellalin.saas.dispatch.ui.activity.choosecompany;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ChooseCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; setting it to null on unbind is how a second unbind is
   * detected.
   */
  private ChooseCompanyActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View leftView;

  private View submitView;

  private View clearView;

  @UiThread
  public ChooseCompanyActivity_ViewBinding(ChooseCompanyActivity target) {
    // The window's decor view is the root that every id lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCompanyActivity_ViewBinding(final ChooseCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.tvTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_title_hint, "field 'tvTitleHint'", TextView.class);
    // This view is both stored in a field and given a click listener, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener filters out rapid repeat taps before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCompanyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.etCompany = null;
    target.rvCompany = null;
    target.tvTitleHint = null;
    target.tvSubmit = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    submitView.setOnClickListener(null);
    submitView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}

/*
 * Wires LoginActivity's annotated fields and click handler to views found under a root view, and
 * undoes that wiring on unbind. The constructor looks up each required view by id and resolves the
 * two string resources. It attaches a debouncing click listener to the agreement text, the
 * right-hand bar area and the login button, and each listener forwards to onViewClicked. It keeps
 * its own references to those three clickable views so unbind can detach their listeners after it
 * nulls the activity's fields.
 */
package com.tellalin.saas.dispatch.ui.activity.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvDealView;
  private View rlRightView;
  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etWorkNumber = Utils.findRequiredViewAsType(source, R.id.et_work_number, "field 'etWorkNumber'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.chDeal = Utils.findRequiredViewAsType(source, R.id.cb_deal, "field 'chDeal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onViewClicked'");
    target.tvDeal = Utils.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
    tvDealView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap on login triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.login = res.getString(R.string.login);
    target.forgotPwd = res.getString(R.string.forgot_pwd);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.etWorkNumber = null;
    target.etPwd = null;
    target.chDeal = null;
    target.tvDeal = null;

    // Detaching the listeners releases the anonymous classes, which hold the captured target
    // activity.
    tvDealView.setOnClickListener(null);
    tvDealView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}

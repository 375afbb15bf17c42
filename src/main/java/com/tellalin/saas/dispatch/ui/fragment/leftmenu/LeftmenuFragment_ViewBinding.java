/*
 * Connects a LeftmenuFragment to its layout. The constructor binds tvUserName and gives five menu
 * entries debounced listeners. Each listener forwards to the fragment's onViewClicked, which tells
 * the entries apart by view id. unbind can run only once: it nulls tvUserName, then detaches and
 * drops each entry's listener.
 */
package com.tellalin.saas.dispatch.ui.fragment.leftmenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class LeftmenuFragment_ViewBinding implements Unbinder {
  private LeftmenuFragment target;

  /**
   * The five entries have no fields on the fragment; these references exist only so unbind can
   * remove their listeners.
   */
  private View updatePwdView;
  private View updatePhoneView;
  private View feedbackView;
  private View versionUpdateView;
  private View logoutView;

  @UiThread
  public LeftmenuFragment_ViewBinding(final LeftmenuFragment fragment, View source) {
    target = fragment;

    View view;
    // The only field binding here; a missing or mistyped tv_user_name makes construction fail with
    // this description in the message.
    fragment.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_pwd, "method 'onViewClicked'");
    updatePwdView = view;
    // The debounced listener passes the clicked view itself, so onViewClicked switches on its id
    // to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_phone, "method 'onViewClicked'");
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version_update, "method 'onViewClicked'");
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftmenuFragment target = this.target;
    // The first call clears this.target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;

    // Detaching listeners drops the captured fragment reference held by each anonymous listener.
    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

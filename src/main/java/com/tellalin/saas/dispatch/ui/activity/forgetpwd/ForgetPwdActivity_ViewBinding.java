/*
 * Connects a ForgetPwdActivity to its layout: the constructor looks up each bound view in the
 * source view, stores it in the activity's fields, resolves the white colour, and sends clicks on
 * the get-code, back and confirm views to onViewClicked through debouncing listeners. unbind
 * undoes this by clearing the fields and listeners, and can run only once per binding.
 */
package com.tellalin.saas.dispatch.ui.activity.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept only so unbind can detach the listener from the confirm view; the next two fields do the
   * same for the back and get-code views.
   */
  private View view2131296821;

  private View view2131296649;

  private View view2131296851;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // With no source given, lookups start at the window's decor view, which holds the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Looked up once and used both for the field and for the click listener; the lookup fails if
    // the layout has no such view.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etKeyCode = Utils.findRequiredViewAsType(source, R.id.et_key_code, "field 'etKeyCode'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'", EditText.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    // rl_left and tv_confirm get listeners only; the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.white = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second call throws, because target is nulled just below and there would be nothing left to
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.etPhone = null;
    target.tvGetCode = null;
    target.etKeyCode = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
    target.rlTool = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
  }
}

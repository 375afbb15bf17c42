/*
 * Binds CommutingAllLineActivity's title bar, line grid, search box and date button by id within a
 * root view. It routes clicks on the date button and on both title bar sides to onViewClicked. It
 * also resolves the four colours and two strings the activity uses into plain fields. The three
 * View fields hold the clickable views so that unbind can remove their listeners, and unbind may
 * run only once.
 */
package com.tellalin.saas.dispatch.ui.activity.commutingallline;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class CommutingAllLineActivity_ViewBinding implements Unbinder {
  private CommutingAllLineActivity target;

  private View view2131296813;

  private View view2131296649;

  private View view2131296654;

  @UiThread
  public CommutingAllLineActivity_ViewBinding(CommutingAllLineActivity target) {
    // The decor view is the root, so the activity's layout must be set before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommutingAllLineActivity_ViewBinding(final CommutingAllLineActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvLine = Utils.findRequiredViewAsType(source, R.id.rv_line, "field 'rvLine'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The date button is both a bound field and a click source, so it needs the general lookup and
    // a cast instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_chose_date, "field 'tvChoseDate' and method 'onViewClicked'");
    target.tvChoseDate = Utils.castView(view, R.id.tv_chose_date, "field 'tvChoseDate'", TextView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The left and right title areas are bound only for clicks and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Colours and strings are resolved once from the root view's context at bind time, so later
    // resource changes do not update these fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor returns the resolved colour as an int, which the activity passes
    // straight to setBackgroundColor and setTextColor.
    target.black7b = ContextCompat.getColor(context, R.color.black_7b);
    target.grayC1 = ContextCompat.getColor(context, R.color.gray_c1);
    target.white = ContextCompat.getColor(context, R.color.white);
    target.black66 = ContextCompat.getColor(context, R.color.black_66);
    target.copySchedule = res.getString(R.string.copy_schedule);
    target.cancel = res.getString(R.string.cancel);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommutingAllLineActivity target = this.target;
    // Clearing target first makes a second call throw here instead of reaching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvLine = null;
    target.etSearch = null;
    target.tvChoseDate = null;

    // Each of the three click listeners is removed before its reference is dropped, so the views
    // no longer call into the activity.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}

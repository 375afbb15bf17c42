/*
 * Connects `AgainSchedulingActivity` to its layout. It fills the eight view fields and wires five
 * clickable views to `onViewClicked`. Three of those views (submit, choose and select-all) are
 * also fields: each is looked up once, cast into its field, and given a listener. The back area
 * and the manage area get only a listener. Each clickable view is kept in its own field so that
 * `unbind` can detach its listener and clear every reference. `unbind` may run once only.
 */
package com.tellalin.saas.dispatch.ui.activity.againscheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class AgainSchedulingActivity_ViewBinding implements Unbinder {
  private AgainSchedulingActivity target;

  /**
   * One holder per clickable view. These exist only so `unbind` can remove each listener.
   */
  private View view2131296649;

  private View view2131296820;

  private View view2131296808;

  private View view2131296633;

  private View view2131296654;

  @UiThread
  public AgainSchedulingActivity_ViewBinding(AgainSchedulingActivity target) {
    // With no root given, lookups search the whole window starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgainSchedulingActivity_ViewBinding(final AgainSchedulingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is of another type, so binding
    // fails at once instead of leaving a field null.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    // For views that are both a field and a click target, the lookup and the cast are done
    // separately, so the same view object serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view2131296820 = view;
    // Each debouncing listener passes the clicked view itself to `onViewClicked`, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_choose, "field 'rlAllChoose' and method 'onViewClicked'");
    target.rlAllChoose = Utils.castView(view, R.id.rl_all_choose, "field 'rlAllChoose'", RelativeLayout.class);
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // The back area is not a field in the activity; it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgainSchedulingActivity target = this.target;
    // A second `unbind` fails here, because `target` was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvTask = null;
    target.tvCommit = null;
    target.tvChoose = null;
    target.rlAllChoose = null;
    target.ivState = null;

    // Detaching each listener drops its reference to the activity before the holder is cleared.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}

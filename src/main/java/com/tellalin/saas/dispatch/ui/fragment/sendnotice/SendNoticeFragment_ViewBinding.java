/*
 * Binds the notice list into the fragment's field on construction and clears it on unbind. The
 * lookup fails if the layout has no such view or if the view is not a RecyclerView. A second
 * unbind throws because target is already null.
 */
package com.tellalin.saas.dispatch.ui.fragment.sendnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class SendNoticeFragment_ViewBinding implements Unbinder {
  private SendNoticeFragment target;

  @UiThread
  public SendNoticeFragment_ViewBinding(SendNoticeFragment target, View source) {
    this.target = target;

    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
  }
}

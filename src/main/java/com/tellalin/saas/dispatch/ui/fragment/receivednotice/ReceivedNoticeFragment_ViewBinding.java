/*
 * Connects ReceivedNoticeFragment's two bound fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup fails if its view is absent or of another type.
 * unbind may run only once; a second call throws, because the target reference is already null.
 */
package com.tellalin.saas.dispatch.ui.fragment.receivednotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ReceivedNoticeFragment_ViewBinding implements Unbinder {
  private ReceivedNoticeFragment target;

  @UiThread
  public ReceivedNoticeFragment_ViewBinding(ReceivedNoticeFragment target, View source) {
    this.target = target;

    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
    target.srlRefresh = null;
  }
}

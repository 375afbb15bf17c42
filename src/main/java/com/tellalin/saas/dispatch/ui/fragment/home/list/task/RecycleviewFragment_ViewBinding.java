/*
 * Attaches the fragment's rvTask field to the rv_task view in the given root and clears it on
 * unbind.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.list.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class RecycleviewFragment_ViewBinding implements Unbinder {
    private RecycleviewFragment target;

    @UiThread
    public RecycleviewFragment_ViewBinding(RecycleviewFragment target, View source) {
        this.target = target;

        // Fails if the view is missing or is not a RecyclerView.
        target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecycleviewFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTask = null;
    }
}

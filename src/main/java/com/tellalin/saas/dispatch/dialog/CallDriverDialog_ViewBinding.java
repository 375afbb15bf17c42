/*
 * Links CallDriverDialog to its layout. tv_name and tv_phone are stored in the dialog's fields,
 * and cancel and call get debounced listeners that forward to onViewClicked. The two clickable
 * views are kept here so unbind can remove their listeners and clear the dialog's fields.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class CallDriverDialog_ViewBinding implements Unbinder {
    private CallDriverDialog target;

    private View tvCancelView;
    private View tvCallView;

    @UiThread
    public CallDriverDialog_ViewBinding(CallDriverDialog target) {
        // With no root given, views are searched for from the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CallDriverDialog_ViewBinding(final CallDriverDialog target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Cancel and call are not fields of the dialog. They are only looked up for their
        // listeners and kept here so unbind can reach them, and findRequiredView fails if either
        // id is missing.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        tvCallView = view;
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
        CallDriverDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvPhone = null;

        // Removing the listeners stops cancel and call from reaching the dialog after its fields
        // are set to null.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvCallView.setOnClickListener(null);
        tvCallView = null;
    }
}

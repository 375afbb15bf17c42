/*
 * Binds LeaveDialog's views by id under a source view and routes clicks on the type label, cancel
 * and confirm to its onViewClicked; unbind clears the fields and listeners. Field assignment here
 * must happen before any LeaveDialog method touches its views, because the constructor calls
 * ButterKnife.bind first.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class LeaveDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to reject a second call.
     */
    private LeaveDialog target;

    private View tvTypeView;
    private View cancelView;
    private View confirmView;

    @UiThread
    public LeaveDialog_ViewBinding(LeaveDialog target) {
        // Resolves all views from the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaveDialog_ViewBinding(final LeaveDialog target, View source) {
        this.target = target;

        View view;
        // The type label is both a bound field and a click target, so one lookup serves both and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBeginHours = Utils.findRequiredViewAsType(source, R.id.et_begin_hours, "field 'etBeginHours'", EditText.class);
        target.etBeginMinute = Utils.findRequiredViewAsType(source, R.id.et_begin_minute, "field 'etBeginMinute'", EditText.class);
        target.etEndHours = Utils.findRequiredViewAsType(source, R.id.et_end_hours, "field 'etEndHours'", EditText.class);
        target.etEndMinute = Utils.findRequiredViewAsType(source, R.id.et_end_minute, "field 'etEndMinute'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        // Cancel and confirm have no dialog fields; only their views are stored here so their
        // listeners can be removed.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Debouncing ignores quick repeat taps, so confirm cannot fire twice in a row from a
        // double tap.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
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
        LeaveDialog target = this.target;
        // Throws if unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvType = null;
        target.etBeginHours = null;
        target.etBeginMinute = null;
        target.etEndHours = null;
        target.etEndMinute = null;
        target.tvTitle = null;
        target.rlType = null;

        // Listeners are removed so the views stop pointing at the dialog.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

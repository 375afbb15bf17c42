/*
 * Wires ErrorHandleDialog's fields and click handlers to views found under a source view, and
 * unbind reverses it. The two click handlers route both the cancel and the confirm buttons to
 * onViewClicked, which switches on the view id.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class ErrorHandleDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ErrorHandleDialog target;

    private View tvCancelView;
    private View tvConfirmView;

    @UiThread
    public ErrorHandleDialog_ViewBinding(ErrorHandleDialog target) {
        // Uses the dialog window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorHandleDialog_ViewBinding(final ErrorHandleDialog target, View source) {
        this.target = target;

        View view;
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", EditText.class);
        target.tvActualTime = Utils.findRequiredViewAsType(source, R.id.tv_actual_time, "field 'tvActualTime'", EditText.class);
        target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
        target.etActualCarTime = Utils.findRequiredViewAsType(source, R.id.et_actual_car_time, "field 'etActualCarTime'", EditText.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // Required lookups throw if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // The debouncing listener drops rapid repeat clicks before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Confirm has no field on the dialog, so only its view is kept here so that unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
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
        ErrorHandleDialog target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDriver = null;
        target.tvCarNo = null;
        target.tvActualTime = null;
        target.etMileage = null;
        target.etActualCarTime = null;
        target.etNote = null;
        target.tvTip = null;
        target.tvCancel = null;

        // Detaches the listeners so the views no longer hold a reference to the dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}

/*
 * Links CalendarDialog's fields and click handling to the views in its layout. The constructor
 * finds each view by id, stores it in the dialog, and sends taps on submit, previous and next to
 * onViewClicked. The clickable views are kept here so unbind can remove their listeners and clear
 * the dialog's fields.
 */
package com.tellalin.saas.dispatch.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class CalendarDialog_ViewBinding implements Unbinder {
    private CalendarDialog target;

    private View tvSubmitView;
    private View llUpView;
    private View llNextView;

    @UiThread
    public CalendarDialog_ViewBinding(CalendarDialog target) {
        // With no root given, views are searched for from the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalendarDialog_ViewBinding(final CalendarDialog target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
        // findRequiredView fails if the id is not in the layout. tv_submit is both a field and a
        // click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        // Repeated clicks are debounced before they are passed to the dialog's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_up, "method 'onViewClicked'");
        llUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
        llNextView = view;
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
        CalendarDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.rvCalendar = null;
        target.tvSubmit = null;

        // Removing the listeners stops these views from calling back into a dialog whose fields
        // have been cleared.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        llUpView.setOnClickListener(null);
        llUpView = null;
        llNextView.setOnClickListener(null);
        llNextView = null;
    }
}

/*
 * Links CalendarStateDialog's fields and arrow buttons to the views in its layout, and undoes this
 * on unbind. All three fields are found by id and assigned directly. Only the previous and next
 * views get debounced listeners that forward to onViewClicked, so tv_submit is bound as a field
 * without a click.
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

public class CalendarStateDialog_ViewBinding implements Unbinder {
    private CalendarStateDialog target;

    private View llUpView;
    private View llNextView;

    @UiThread
    public CalendarStateDialog_ViewBinding(CalendarStateDialog target) {
        // With no root given, views are searched for from the dialog window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CalendarStateDialog_ViewBinding(final CalendarStateDialog target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
        // tv_submit is looked up only so the dialog can hide it. findRequiredViewAsType fails if
        // the id is missing.
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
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
        CalendarStateDialog target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.rvCalendar = null;
        target.tvSubmit = null;

        // Removing the listeners stops the arrows from calling back into a dialog whose fields
        // have been cleared.
        llUpView.setOnClickListener(null);
        llUpView = null;
        llNextView.setOnClickListener(null);
        llNextView = null;
    }
}

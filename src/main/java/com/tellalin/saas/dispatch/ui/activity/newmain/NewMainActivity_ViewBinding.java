/*
 * Binds NewMainActivity's annotated fields and its onViewClicked handler to views found under a
 * root view, and undoes that in unbind. Fields are filled by id, failing through Utils when a
 * required view is absent. Five clickable views get a DebouncingOnClickListener that forwards to
 * onViewClicked. Those five views are kept here so unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.tellalin.saas.dispatch.ui.activity.newmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.widget.ExpandLayout;

public class NewMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private NewMainActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View viewTvToday;
    private View viewRlLeft;
    private View viewRlSearch;
    private View viewRlNotice;
    private View viewIvCalendarClose;

    @UiThread
    public NewMainActivity_ViewBinding(NewMainActivity target) {
        // Uses the window's decor view as root, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
        this.target = target;

        View view;
        // tv_today is both a field and a click target, so it is found as a plain View, cast for
        // the field and then given a listener; the string names both in any failure message.
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        viewTvToday = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
        // hands the view to onViewClicked to switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field-only views are found and cast in one step.
        target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
        target.rvCalendar = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'rvCalendar'", RecyclerView.class);
        target.expandView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'expandView'", ExpandLayout.class);
        target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
        target.dlMenu = Utils.findRequiredViewAsType(source, R.id.dl_menu, "field 'dlMenu'", DrawerLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.spl_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // rl_left, rl_search, rl_notice and iv_calendar_close have no field; only their listeners
        // are set.
        view = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewRlLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
        viewRlNotice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_calendar_close, "method 'onViewClicked'");
        viewIvCalendarClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the activity's views are.
        NewMainActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of touching views that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvToday = null;
        target.ivNotice = null;
        target.rvCalendar = null;
        target.expandView = null;
        target.llCalendar = null;
        target.dlMenu = null;
        target.refreshLayout = null;

        // Removing each listener drops the anonymous classes that hold a reference to the
        // activity.
        viewTvToday.setOnClickListener(null);
        viewTvToday = null;
        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
        viewRlNotice.setOnClickListener(null);
        viewRlNotice = null;
        viewIvCalendarClose.setOnClickListener(null);
        viewIvCalendarClose = null;
    }
}

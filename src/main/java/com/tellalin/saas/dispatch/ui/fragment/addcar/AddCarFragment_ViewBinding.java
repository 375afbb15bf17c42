/*
 * Binds AddCarFragment's fields to views in the inflated layout and routes clicks on eight views
 * to its single onViewClicked handler, which switches on the view id. Each clickable view is also
 * kept in a field so unbind can remove its listener. Views that need only a field reference are
 * looked up typed, and the two rl containers and tv_add_car get a listener but no fragment field.
 * A view missing from source makes the constructor throw, and a second unbind throws.
 */
package com.tellalin.saas.dispatch.ui.fragment.addcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalin.saas.dispatch.R;

public class AddCarFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private AddCarFragment target;

    /**
     * Click targets are kept only so unbind can detach their listeners and drop the references.
     */
    private View taskTypeClick;
    private View taskNameClick;
    private View timeChooseClick;
    private View delCarClick;
    private View delDriverClick;
    private View chooseDriverClick;
    private View chooseCarClick;
    private View addCarClick;

    /**
     * Runs on the main thread because it touches views and sets listeners.
     */
    @UiThread
    public AddCarFragment_ViewBinding(final AddCarFragment fragment, View source) {
        target = fragment;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if the id is
        // absent, and castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_task_type, "field 'tvTaskType' and method 'onViewClicked'");
        fragment.tvTaskType = Utils.castView(view, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        taskTypeClick = view;
        // DebouncingOnClickListener ignores clicks that arrive before its shared enabled flag is
        // reset by a post to the main thread, so two fast taps across any of these listeners call
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_task_name, "field 'tvTaskName' and method 'onViewClicked'");
        fragment.tvTaskName = Utils.castView(view, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        taskNameClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // Views with no click handler are found and type-checked in one call.
        fragment.rvShift = Utils.findRequiredViewAsType(source, R.id.rv_shift, "field 'rvShift'", RecyclerView.class);
        fragment.etHours = Utils.findRequiredViewAsType(source, R.id.et_hours, "field 'etHours'", EditText.class);
        fragment.etMinute = Utils.findRequiredViewAsType(source, R.id.et_minute, "field 'etMinute'", EditText.class);
        fragment.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        fragment.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tvPlateNumber'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_time_choose, "field 'tvChooseTime' and method 'onViewClicked'");
        fragment.tvChooseTime = Utils.castView(view, R.id.tv_time_choose, "field 'tvChooseTime'", TextView.class);
        timeChooseClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_del_car, "field 'ivDelCar' and method 'onViewClicked'");
        fragment.ivDelCar = Utils.castView(view, R.id.iv_del_car, "field 'ivDelCar'", ImageView.class);
        delCarClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_del_driver, "field 'ivDelDriver' and method 'onViewClicked'");
        fragment.ivDelDriver = Utils.castView(view, R.id.iv_del_driver, "field 'ivDelDriver'", ImageView.class);
        delDriverClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        // The driver, car and submit views have no fragment field, so only the listener and the
        // stored view are set.
        view = Utils.findRequiredView(source, R.id.rl_choose_driver, "method 'onViewClicked'");
        chooseDriverClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_choose_car, "method 'onViewClicked'");
        chooseCarClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_add_car, "method 'onViewClicked'");
        addCarClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and nulling it first makes a repeated unbind fail fast instead of
        // touching the fragment twice.
        AddCarFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Clearing the fragment's view fields stops it from holding views after unbinding; any
        // later access to them gets null.
        fragment.tvTaskType = null;
        fragment.tvTaskName = null;
        fragment.rvShift = null;
        fragment.etHours = null;
        fragment.etMinute = null;
        fragment.tvDriverName = null;
        fragment.tvPlateNumber = null;
        fragment.tvChooseTime = null;
        fragment.ivDelCar = null;
        fragment.ivDelDriver = null;

        // Each listener is removed before the stored view is released, so the views no longer call
        // back into the fragment.
        taskTypeClick.setOnClickListener(null);
        taskTypeClick = null;
        taskNameClick.setOnClickListener(null);
        taskNameClick = null;
        timeChooseClick.setOnClickListener(null);
        timeChooseClick = null;
        delCarClick.setOnClickListener(null);
        delCarClick = null;
        delDriverClick.setOnClickListener(null);
        delDriverClick = null;
        chooseDriverClick.setOnClickListener(null);
        chooseDriverClick = null;
        chooseCarClick.setOnClickListener(null);
        chooseCarClick = null;
        addCarClick.setOnClickListener(null);
        addCarClick = null;
    }
}

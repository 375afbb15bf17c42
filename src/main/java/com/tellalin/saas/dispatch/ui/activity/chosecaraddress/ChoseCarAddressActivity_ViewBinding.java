/*
 * Binds ChoseCarAddressActivity's six annotated view fields, including the map view. Clicks on the
 * back area, the right title area and the confirm button are routed into the single
 * onViewClicked(View), which switches on the clicked view's id. Construction must follow setting
 * the layout, because views are looked up under the decor view. unbind clears fields and listeners
 * and throws if it is called again.
 */
package com.tellalin.saas.dispatch.ui.activity.chosecaraddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tellalin.saas.dispatch.R;

public class ChoseCarAddressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; null afterwards means the bindings are cleared.
     */
    private ChoseCarAddressActivity target;

    /**
     * The three click targets are kept so unbind can remove their listeners.
     */
    private View viewRlLeft;
    private View viewRlRight;
    private View viewTvConfirm;

    @UiThread
    public ChoseCarAddressActivity_ViewBinding(ChoseCarAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoseCarAddressActivity_ViewBinding(final ChoseCarAddressActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // The activity's initMap and its lifecycle forwarding use this map view, so it must be
        // bound before initView runs.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.rvStation = Utils.findRequiredViewAsType(source, R.id.rv_station, "field 'rvStation'", RecyclerView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewRlLeft = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        viewRlLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v gives onViewClicked the id it switches on.
                target.onViewClicked(v);
            }
        });
        // Shares the same handler as the back area; the activity tells them apart by id.
        viewRlRight = Utils.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
        viewRlRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The confirm button is bound the same way and reaches presenter.onSubmit through the id
        // switch.
        viewTvConfirm = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewTvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoseCarAddressActivity target = this.target;
        // A second unbind fails here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        // After this point the activity's mapView field is null.
        target.mapView = null;
        target.rvStation = null;
        target.tvAddress = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // into the activity.
        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
        viewRlRight.setOnClickListener(null);
        viewRlRight = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}

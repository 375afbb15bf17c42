/*
 * Connects ChooseDriverActivity's annotated fields to the views in its layout and sends clicks on
 * the back area to onViewClicked. The constructor looks the views up under the window's decor
 * view, so it must run after the layout has been set. unbind undoes each assignment and may be
 * called only once.
 */
package com.tellalin.saas.dispatch.ui.activity.choosedriver;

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
import com.tellalin.saas.dispatch.widget.choosedriver.WaveSideBar;

public class ChooseDriverActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null afterwards means the bindings are already cleared.
     */
    private ChooseDriverActivity target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View viewRlLeft;

    @UiThread
    public ChooseDriverActivity_ViewBinding(ChooseDriverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseDriverActivity_ViewBinding(final ChooseDriverActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name in the message if the id is absent or the view
        // has another type.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etDriver = Utils.findRequiredViewAsType(source, R.id.et_driver, "field 'etDriver'", EditText.class);
        target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
        target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.wave_side_bar, "field 'waveSideBar'", WaveSideBar.class);
        viewRlLeft = Utils.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        // The debouncing listener ignores extra clicks that arrive before the first one has been
        // handled, so a fast double tap calls finish once.
        viewRlLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDriverActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.etDriver = null;
        target.rvDriver = null;
        target.waveSideBar = null;

        viewRlLeft.setOnClickListener(null);
        viewRlLeft = null;
    }
}

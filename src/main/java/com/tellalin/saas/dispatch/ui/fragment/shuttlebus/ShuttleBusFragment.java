/*
 * Hosts the commute shuttle screen: it builds its presenter, exposes its date through the view
 * contract and subscribes itself to the event bus. cleanUp releases the base state, shuts the
 * presenter down and then unsubscribes.
 */
package com.tellalin.saas.dispatch.ui.fragment.shuttlebus;

import android.content.Context;

import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.FmBaseFragment;

/**
 * 通勤班车
 */
public class ShuttleBusFragment extends FmBaseFragment implements ShuttleBusContract.View{



   private String date;

    @Override
    protected ShuttleBusPresenter createPresenter() {
        return new ShuttleBusPresenter(this);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart; unregistering happens only in cleanUp.
        EventBusUtils.register(this);
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuttlebus;
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) {
            ((ShuttleBusPresenter) presenter).onDestroy();
        }
        // Runs after the presenter has shut down, so the fragment keeps receiving events until the
        // end of cleanup.
        EventBusUtils.unregister(this);
    }
}

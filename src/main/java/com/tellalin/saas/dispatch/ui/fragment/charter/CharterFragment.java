/*
 * Hosts the charter layout and builds a CharterPresenter as its presenter. It registers with
 * EventBus in onStart. During cleanUp it calls the presenter's onDestroy and unregisters.
 * getContext returns the hosting activity.
 */
package com.tellalin.saas.dispatch.ui.fragment.charter;

import android.content.Context;

import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.FmBaseFragment;

public class CharterFragment extends FmBaseFragment implements CharterContract.View {

    private final static String routeType = "2";

    private String date;

    @Override
    protected Object createPresenter() {

        return newPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    /**
     * A protected factory, so a subclass can supply another presenter; createPresenter delegates
     * here.
     */
    protected CharterPresenter newPresenter() {
        return new CharterPresenter(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) {
            ((CharterPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charter;
    }

}

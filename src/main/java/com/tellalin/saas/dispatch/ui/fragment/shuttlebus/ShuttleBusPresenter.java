/*
 * Holds the shuttle-bus view through the base presenter and keeps the commute-shuttle route type
 * as a fixed string constant.
 */
package com.tellalin.saas.dispatch.ui.fragment.shuttlebus;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class ShuttleBusPresenter extends BasePresenter<ShuttleBusContract.View> implements ShuttleBusContract.Presenter{


    private static final String routeType="3";//通勤班车

    ShuttleBusPresenter(ShuttleBusContract.View view) {
        super(view);
    }

    @Override
    public void getData() {

    }
}

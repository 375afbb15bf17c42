/*
 * Pairs an empty view interface, extending BaseView, with an empty presenter interface.
 */
package com.tellalin.saas.dispatch.ui.activity.driverdetails;

import com.tellalin.saas.dispatch.base.BaseView;

public interface DriverDetailsContract {
    interface View extends BaseView{

    }

    interface Presenter{

    }
}

/*
 * Presenter for the driver details screen; it only binds the given view through BasePresenter.
 */
package com.tellalin.saas.dispatch.ui.activity.driverdetails;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class DriverDetailsPresenter extends BasePresenter<DriverDetailsContract.View> implements DriverDetailsContract.Presenter {

    DriverDetailsPresenter(DriverDetailsContract.View view){
        super(view);
    }
}

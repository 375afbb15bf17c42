/*
 * Shows the driver details layout with a DriverDetailsPresenter bound to it; cleanup lets the
 * presenter release its work before the base cleanup runs.
 */
package com.tellalin.saas.dispatch.ui.activity.driverdetails;

import android.content.Context;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;

public class DriverDetailsActivity extends BaseActivity implements DriverDetailsContract.View{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_driverdetails;
    }

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    /**
     * createPresenter delegates here to build the presenter bound to this view.
     */
    protected DriverDetailsPresenter newPresenter(){
        return new DriverDetailsPresenter(this);
    }

    @Override
    protected void cleanUp() {
        if (presenter!=null){
            ((DriverDetailsPresenter) presenter).onDestroy();
        }
        super.cleanUp();
    }

    @Override
    public Context getContext() {
        return this;
    }
}

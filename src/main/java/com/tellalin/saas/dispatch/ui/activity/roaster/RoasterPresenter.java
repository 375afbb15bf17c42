/*
 * Presenter for the roaster screen that only passes its view to BasePresenter. Its package-private
 * constructor is reached through RoasterActivity.
 */
package com.tellalin.saas.dispatch.ui.activity.roaster;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class RoasterPresenter extends BasePresenter<RoasterContract.View> implements RoasterContract.Presenter {

    RoasterPresenter(RoasterContract.View roaster) {
        super(roaster);
    }
}

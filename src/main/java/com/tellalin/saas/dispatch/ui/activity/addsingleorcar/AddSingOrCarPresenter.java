/*
 * Adds no behaviour of its own; it only passes the view to the `BasePresenter` constructor.
 */
package com.tellalin.saas.dispatch.ui.activity.addsingleorcar;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class AddSingOrCarPresenter extends BasePresenter<AddSingOrCarContract.View> implements AddSingOrCarContract.Presenter {


    public AddSingOrCarPresenter(AddSingOrCarContract.View view) {
        super(view);
    }
}

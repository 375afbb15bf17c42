/*
 * Presenter for the charter view, built with that view through BasePresenter. CharterFragment
 * creates it and calls onDestroy during cleanUp.
 */
package com.tellalin.saas.dispatch.ui.fragment.charter;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class CharterPresenter extends BasePresenter<CharterContract.View> implements
        CharterContract.Presenter {

    CharterPresenter(CharterContract.View view) {
        super(view);
    }

    @Override
    public void getData() {


    }

    @Override
    public void onDestroy() {

    }
}

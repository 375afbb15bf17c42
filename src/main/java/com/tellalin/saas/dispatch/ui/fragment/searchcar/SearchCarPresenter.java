/*
 * Presenter for the car search screen that adds nothing beyond handing its view to BasePresenter.
 */
package com.tellalin.saas.dispatch.ui.fragment.searchcar;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class SearchCarPresenter extends BasePresenter<SearchCarContract.View> implements SearchCarContract.Presenter{

    SearchCarPresenter(SearchCarContract.View view) {
        super(view);
    }
}

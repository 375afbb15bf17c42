/*
 * Passes the search-by-driver view to the base presenter, whose onDestroy the fragment calls. It
 * adds no behavior of its own.
 */
package com.tellalin.saas.dispatch.ui.fragment.searchdriver;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class SearchDriverPresenter extends BasePresenter<SearchDriverContract.View> implements SearchDriverContract.Presenter{

    SearchDriverPresenter(SearchDriverContract.View view) {
        super(view);
    }


}

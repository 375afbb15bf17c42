/*
 * Pairs the search-by-driver screen's view and presenter as two empty interfaces.
 */
package com.tellalin.saas.dispatch.ui.fragment.searchdriver;

import com.tellalin.saas.dispatch.base.BaseView;

public interface SearchDriverContract {
    interface View extends BaseView {

    }

    interface Presenter {

    }
}

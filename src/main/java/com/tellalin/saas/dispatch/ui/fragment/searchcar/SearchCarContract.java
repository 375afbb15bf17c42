/*
 * Declares empty view and presenter roles for the car search screen.
 */
package com.tellalin.saas.dispatch.ui.fragment.searchcar;

import com.tellalin.saas.dispatch.base.BaseView;

public interface SearchCarContract {

    interface View extends BaseView{

    }

    interface Presenter{
    }
}

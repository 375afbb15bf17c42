/*
 * Lets the shuttle-bus presenter read the view's date, and has presenters load data.
 */
package com.tellalin.saas.dispatch.ui.fragment.shuttlebus;

import com.tellalin.saas.dispatch.base.BaseView;

public interface ShuttleBusContract {
    interface View extends BaseView {
       String getDate();
    }

    interface Presenter {
        void getData();
    }
}

/*
 * Pairs the charter view, which exposes a date, with a presenter that loads data.
 */
package com.tellalin.saas.dispatch.ui.fragment.charter;

import com.tellalin.saas.dispatch.base.BaseView;

public interface CharterContract {

    interface View extends BaseView {
        String getDate();
    }

    interface Presenter {
        void getData();
    }
}

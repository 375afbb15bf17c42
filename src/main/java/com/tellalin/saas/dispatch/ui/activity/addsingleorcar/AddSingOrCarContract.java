/*
 * Pairs an empty view contract, built on `BaseView`, with an empty presenter contract for the
 * two-tab screen.
 */
package com.tellalin.saas.dispatch.ui.activity.addsingleorcar;

import com.tellalin.saas.dispatch.base.BaseView;

public interface AddSingOrCarContract {
    interface View extends BaseView {

    }

    interface Presenter {
    }
}

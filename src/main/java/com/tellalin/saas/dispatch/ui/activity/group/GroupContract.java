/*
 * Empty View and Presenter contracts linking GroupActivity and GroupPresenter.
 */
package com.tellalin.saas.dispatch.ui.activity.group;

import com.tellalin.saas.dispatch.base.BaseView;

public interface GroupContract {

    interface View extends BaseView {
    }
    interface Presenter {
    }
}

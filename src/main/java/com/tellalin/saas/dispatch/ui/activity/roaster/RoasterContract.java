/*
 * Empty presenter and view contracts that pair RoasterActivity with RoasterPresenter.
 */
package com.tellalin.saas.dispatch.ui.activity.roaster;

import com.tellalin.saas.dispatch.base.BaseView;

public interface RoasterContract {

    interface Presenter {

    }

    interface View extends BaseView {

    }
}

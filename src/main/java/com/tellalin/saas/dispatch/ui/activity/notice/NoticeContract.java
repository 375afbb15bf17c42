/*
 * Pairs the notice screen's view and presenter roles, neither adding members.
 */
package com.tellalin.saas.dispatch.ui.activity.notice;

import com.tellalin.saas.dispatch.base.BaseView;

public interface NoticeContract {
    interface View extends BaseView {
    }

    interface Presenter {

    }

}

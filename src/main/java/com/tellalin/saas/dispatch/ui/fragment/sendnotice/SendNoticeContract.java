/*
 * Pairs the send-notice screen's view and presenter as two empty interfaces.
 */
package com.tellalin.saas.dispatch.ui.fragment.sendnotice;

import com.tellalin.saas.dispatch.base.BaseView;

public interface SendNoticeContract {
    interface View extends BaseView {

    }

    interface Presenter {
    }
}

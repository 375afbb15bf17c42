/*
 * Passes the send-notice view to the base presenter. Its onDestroy, called from the fragment's
 * cleanUp, overrides the base version and does nothing.
 */
package com.tellalin.saas.dispatch.ui.fragment.sendnotice;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class SendNoticePresenter extends BasePresenter<SendNoticeContract.View> implements SendNoticeContract.Presenter{

    SendNoticePresenter(SendNoticeContract.View view) {
        super(view);
    }
    @Override
    public void onDestroy() {
    }


}

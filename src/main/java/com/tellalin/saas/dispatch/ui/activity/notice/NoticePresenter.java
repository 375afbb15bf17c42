/*
 * Notice-screen presenter that only hands its view to BasePresenter and adds no logic.
 */
package com.tellalin.saas.dispatch.ui.activity.notice;

import com.tellalin.saas.dispatch.base.BasePresenter;

public class NoticePresenter extends BasePresenter<NoticeContract.View> implements NoticeContract.Presenter {
    
     NoticePresenter(NoticeContract.View view) {
        super(view);
    }
}

/*
 * Fills the notice detail view from a NoticesBean and reports the notice as read. getData keeps
 * the bean, writes its fields to the view and, when isRead is exactly "0", sends its id through
 * signRead. onDestroy then posts a sticky NoticeEvent carrying the bean's position, so a
 * subscriber that registers later still receives it. If getData never ran, nothing is posted.
 */
package com.tellalin.saas.dispatch.ui.activity.noticedeaials;

import com.yz.data.bean.NoticesBean;
import com.yz.data.bean.event.NoticeEvent;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NoticeDeaialsPresenter extends BasePresenter<NoticeDeaialsContract.View> implements NoticeDeaialsContract.Presenter{
    /**
     * Set by getData. onDestroy reads its position when it has been set.
     */
    private NoticesBean noticesBean;
    NoticeDeaialsPresenter(NoticeDeaialsContract.View view) {
        super(view);
    }

    @Override
    public void getData(NoticesBean noticesBean) {
        this.noticesBean=noticesBean;
        mView.setTitle(noticesBean.getTitle());
        mView.setTime(noticesBean.getInformDateA());
        mView.setMsg(noticesBean.getMessage());
        // Any isRead value other than exactly "0", including null, skips the server call.
        if("0".equals(noticesBean.getIsRead()))
        signRead(noticesBean.getId());
    }

    /**
     * 消息已读
     */
    private void signRead(String s) {
        // The request takes a list, so the single id is wrapped in a one-element list.
        List<String> params=new ArrayList<>();
        params.add(s);
        HttpMethods.getInStance().signRead(params).subscribe(new CustomObserver() {
            @Override
            protected void handleData(Object o) {
                handleResult((String) o);
            }

            @Override
            protected void handleLoginExpired(String message) {
                // An expired login shows the server's message and then sends the user to the login
                // screen.
                mView.showToast(message);
                mView.intentLogin();
            }

            @Override
            protected void showError(String message) {

            }

            protected void handleResult(String res) {

            }
        });
    }
    @Override
    public void onDestroy() {
        if (noticesBean != null) {
            NoticeEvent noticeEvent=new NoticeEvent();
            noticeEvent.setPosition(noticesBean.getPosition());
            EventBusUtils.postSticky(noticeEvent);
        }
        super.onDestroy();
    }
}

/*
 * The presenter gets a NoticesBean in getData and pushes its title, time and message back through
 * the view's three setters.
 */
package com.tellalin.saas.dispatch.ui.activity.noticedeaials;

import com.yz.data.bean.NoticesBean;
import com.tellalin.saas.dispatch.base.BaseView;

public interface NoticeDeaialsContract {

    interface View extends BaseView{
        void setTitle(String title);
        void setTime(String time);
        void setMsg(String msg);
    }
    interface Presenter{
        void getData(NoticesBean noticesBean);
    }
}

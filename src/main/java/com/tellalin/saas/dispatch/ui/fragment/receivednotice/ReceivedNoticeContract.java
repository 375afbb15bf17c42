/*
 * Declares the two roles of the received-notice list. The presenter loads pages of notices and
 * answers through the view's callbacks. These report paging state, list contents, refresh and
 * load-more outcomes, and a request to open a notice's details.
 */
package com.tellalin.saas.dispatch.ui.fragment.receivednotice;

import com.yz.data.bean.NoticesBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface ReceivedNoticeContract {

    interface View extends BaseView {
        void hasNextPage();

        void notHasNextPage();

        void setNoticeData(List<NoticesBean> noticesBeanList);

        void onRefreshEnd();

        void loadFail();

        void loadSuccess();

        void intentMsgDetail();
    }

    interface Presenter {
        /**
         * 获取消息列表
         */
        void getNoticeData();

        /**
         * 加载消息列表
         */
        void loadNoticeData();

        /**
         * item点击事件
         */
        void onItemClick(int position);

        /**
         * item已读
         */
        void onItemClickRead(int position);
    }
}

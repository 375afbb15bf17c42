/*
 * Loads received notices twenty rows per page, keeps the accumulated list, and pushes results into
 * the view. getNoticeData restarts from page one and replaces the list, while loadNoticeData asks
 * for the page after the last one loaded and appends to it. The same list instance serves item
 * taps, which publish the tapped notice as a sticky event. It also serves read updates, which
 * change an item in place and resend the whole list with the current paging state.
 */
package com.tellalin.saas.dispatch.ui.fragment.receivednotice;

import com.yz.data.bean.NoticesBean;
import com.yz.data.bean.NoticesList;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivedNoticePresenter extends BasePresenter<ReceivedNoticeContract.View> implements ReceivedNoticeContract.Presenter {

    private List<NoticesBean> noticesBeanList = new ArrayList<>();
    /**
     * Holds the last next-page flag from the server, which onItemClickRead reuses to re-apply the
     * load-more state after resending the list.
     */
    private boolean isHasNextPage;
    /**
     * Counts the pages load-more builds on: it is set to 1 when a refresh starts and raised only
     * after a load-more succeeds.
     */
    private int   page;

    ReceivedNoticePresenter(ReceivedNoticeContract.View view) {
        super(view);
    }

    @Override
    public void getNoticeData() {
        //获取第一页数据
        Map<String, Object> params = new HashMap<>();
        page = 1;
        params.put("page", page);
        params.put("rows", 20);
        compositeSubscription.add(HttpMethods.getInStance().getMsgList(params)
                .subscribe(new CustomObserver<NoticesList>() {
                    @Override
                    protected void handleData(NoticesList noticesList) {
                        mView.onRefreshEnd();
                        if (noticesList != null && noticesList.getList() != null) {
                            // The response's list becomes the presenter's list, so later appends
                            // go into this same instance.
                            noticesBeanList = noticesList.getList();
                            mView.setNoticeData(noticesBeanList);
                            ReceivedNoticePresenter.this.isHasNextPage = noticesList.isHasNextPage();
                            if (isHasNextPage) {
                                mView.hasNextPage();
                            } else {
                                mView.notHasNextPage();
                            }
                        } else {
                            // A missing list empties the current one and turns load-more off.
                            noticesBeanList.clear();
                            mView.setNoticeData(noticesBeanList);
                            mView.notHasNextPage();
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.onRefreshEnd();
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.onRefreshEnd();
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void loadNoticeData() {
        //获取下一页数据
        Map<String, Object> params = new HashMap<>();
        // The page number advances only in the success callback. With page 1 loaded, this asks for
        // page 2. If that request fails, page stays 1, so the next attempt asks for page 2 again.
        params.put("page", page + 1);
        params.put("rows", 20);
        compositeSubscription.add(HttpMethods.getInStance().getMsgList(params)
                .subscribe(new CustomObserver<NoticesList>() {
                    @Override
                    protected void handleData(NoticesList noticesList) {
                        page++;//加载成功以后再加一
                        // Success is reported even when the response has no list, which ends the
                        // adapter's loading state and leaves the list and paging flag as they
                        // were.
                        mView.loadSuccess();
                        if (noticesList != null && noticesList.getList() != null) {
                            noticesBeanList.addAll(noticesList.getList());
                            mView.setNoticeData(noticesBeanList);
                            ReceivedNoticePresenter.this.isHasNextPage = noticesList.isHasNextPage();
                            if (isHasNextPage) {
                                mView.hasNextPage();
                            } else {
                                mView.notHasNextPage();
                            }
                        }
                    }

                    @Override
                    protected void showError(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.loadFail();
                    }

                    @Override
                    protected void handleLoginExpired(String errorMsg) {
                        mView.showToast(errorMsg);
                        mView.loadFail();
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void onItemClick(int position) {
        // A position past the end of the list shows a toast instead of opening the details.
        if (noticesBeanList.size() > position) {
            // The notice is posted sticky, so a subscriber that registers after the details screen
            // opens still receives it.
            EventBusUtils.postSticky(noticesBeanList.get(position));
            mView.intentMsgDetail();
        } else {
            mView.showToast("数据异常");
        }
    }

    @Override
    public void onItemClickRead(int position) {
        // An out-of-range position changes no item, yet the list and paging state are still resent
        // to the view.
        if (noticesBeanList.size() > position) {
            noticesBeanList.get(position).setIsRead("1");
        }
        mView.setNoticeData(noticesBeanList);
        if (isHasNextPage) {
            mView.hasNextPage();
        } else {
            mView.notHasNextPage();
        }
    }
}

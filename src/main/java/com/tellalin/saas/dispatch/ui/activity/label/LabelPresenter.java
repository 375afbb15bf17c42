/*
 * Fetches the label list in pages of 10 rows through HttpMethods.getLabelList and passes the
 * results to the view. getData starts over at page 1 and replaces the list, while loadData asks
 * for the page after the last one loaded and appends to that same list. page and labelBeanList are
 * shared across both calls and onItemClick. Each request's subscription is added to
 * compositeSubscription, and errors are reported as a toast plus a refresh or load error callback.
 */
package com.tellalin.saas.dispatch.ui.activity.label;

import com.yz.data.bean.LabelBean;
import com.yz.data.bean.LabelData;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelPresenter extends BasePresenter<LabelContract.View> implements LabelContract.Presenter {
    /**
     * Number of the last page the list holds; getData sets it to 1, and loadData raises it only
     * after a response arrives.
     */
    private int page = 1;
    /**
     * The rows currently shown: set from the first-page response, appended to by later pages and
     * read by onItemClick.
     */
    private List<LabelBean> labelBeanList;
    LabelPresenter(LabelContract.View mView) {
        super(mView);
    }


    @Override
    public void getData() {
        Map<String, Object> params = new HashMap<>();
        // The reset happens before the request, so a new refresh always asks for page 1 whatever
        // was loaded before.
        page = 1;
        params.put("page", page);
        params.put("rows", 10);
        compositeSubscription.add(HttpMethods.getInStance().getLabelList(params)
                .subscribe(new CustomObserver<LabelData>() {
                    @Override
                    protected void handleData(LabelData labelData) {
                        if (labelData != null) {
                            if (labelData.getList() != null) {
                                // The response's own list becomes labelBeanList, so later loadData
                                // calls append to the list object passed here.
                                mView.setLabelList(labelBeanList = labelData.getList());
                                // A last-page flag on the first page switches paging off right
                                // away, for example when there are 10 or fewer labels in total.
                                if (labelData.isLastPage()) {
                                    mView.isLastPage();
                                }
                            }
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                        mView.refreshError();
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        // A login-expired response shows the message, ends the refresh and then
                        // sends the user to log in.
                        mView.showToast(msg);
                        mView.refreshError();
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void loadData() {
        Map<String, Object> params = new HashMap<>();
        // page itself is not changed here: with page at 1 this asks for page 2 and leaves page at
        // 1 until the response arrives.
        params.put("page", (page + 1));
        params.put("rows", 10);
        compositeSubscription.add(HttpMethods.getInStance().getLabelList(params)
                .subscribe(new CustomObserver<LabelData>() {
                    @Override
                    protected void handleData(LabelData labelData) {
                        // Because the counter moves only on success, a failed load keeps it the
                        // same: if page 2 fails, page stays 1 and the next attempt asks for page 2
                        // again.
                        page = page + 1;
                        // Called before the null checks, so the footer leaves its loading state
                        // even when the response has no data.
                        mView.loadSuccess();
                        if (labelData != null) {
                            if (labelData.getList() != null) {
                                // The new rows are appended to the shared list and the whole list
                                // is sent again, so the adapter shows every page loaded so far.
                                labelBeanList.addAll(labelData.getList());
                                mView.setLabelList(labelBeanList);
                                if (labelData.isLastPage()) {
                                    mView.isLastPage();
                                }
                            }

                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                        mView.loadError();
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        mView.loadError();
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void onItemClick(int position) {
        // Nothing happens before the first page has arrived or when the position is past the end
        // of the list.
        if (labelBeanList != null) {
            if (position < labelBeanList.size()) {
                // The chosen bean is passed to EventBusUtils.postSticky before the view opens the
                // driver list.
                EventBusUtils.postSticky(labelBeanList.get(position));
                mView.intentDriverView();
            }
        }

    }
}

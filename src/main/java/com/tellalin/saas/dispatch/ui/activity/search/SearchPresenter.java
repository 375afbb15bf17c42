/*
 * Supplies the search screen's data. It reads and clears history stored through SearchAllDao, runs
 * paged name searches over HTTP at ten rows per page, and routes a tapped item to a task, car or
 * driver list via a sticky event. A new search resets paging and cancels pending requests.
 * loadMore appends to the same list that backs the results view, so item clicks index into what is
 * shown. The date received from the activity's event is sent with each request.
 */
package com.tellalin.saas.dispatch.ui.activity.search;

import android.text.TextUtils;

import com.yz.data.bean.SearchAllBean;
import com.yz.data.bean.SearchAllListBean;
import com.yz.data.bean.event.EventShowView;
import com.yz.data.db.SearchAllDao;
import com.yz.data.http.CustomObserver;
import com.yz.data.http.HttpMethods;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Last page loaded successfully. searchAll resets it to 1; loadMore advances it only after a
     * non-null response.
     */
    private int page = 1;
    private List<SearchAllBean> history = new ArrayList<>();
    /**
     * Rows currently shown as results, kept so that onSearchAllItemClick can map a position back
     * to its bean.
     */
    private List<SearchAllBean> list = new ArrayList<>();

    /**
     * Null until getDate is called; until then requests carry a null saleDate.
     */
    private String date;

    SearchPresenter(SearchContract.View view) {
        super(view);
    }

    @Override
    public void getDate(String date) {
        this.date=date;
    }

    @Override
    public void getHistory() {
        history = SearchAllDao.getSearchAllBeans();
        mView.showHistory(history);
    }

    @Override
    public void searchAll() {
        // History is hidden before the emptiness check, so searching blank input shows neither
        // history nor new results.
        mView.notShowHistory();
        if(TextUtils.isEmpty(mView.getSearchName())){
            return;
        }
        Map<String, Object> paramMap = new HashMap<>();
        page = 1;
        paramMap.put("page", page);
        paramMap.put("rows", 10);
        paramMap.put("name", mView.getSearchName());
        paramMap.put("saleDate",date);

        // Unsubscribing every pending call, including any loadMore, keeps a slower response for
        // older text from overwriting newer results.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.clear();
        }
        compositeSubscription.add(HttpMethods.getInStance().searchAll(paramMap)
                .subscribe(new CustomObserver<SearchAllListBean>() {
                    @Override
                    protected void handleData(SearchAllListBean bean) {
                        if (bean != null) {
                            // The response's list replaces the field; later loadMore calls append
                            // to this list and resend it.
                            list = bean.getList();

                            if(list.size()>0){
                                mView.notShowEmpty();
                            }else{
                                mView.showEmpty();
                            }

                            mView.setSearchAllData(list);

                            if(bean.isLastPage()){
                                mView.isNotMore();
                            }else{
                                mView.hasMore();
                            }
                        } else {
                            // A null response is shown as no results, and the load-more setting is
                            // left unchanged.
                            list.clear();
                            mView.showEmpty();
                            mView.setSearchAllData(list);
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void loadMore() {
        Map<String, Object> paramMap = new HashMap<>();
        // Requests page+1 without changing page. Example: with page 2 loaded this asks for 3, and
        // page becomes 3 only on success, so after a failure the next call retries page 3.
        paramMap.put("page", page + 1);
        paramMap.put("rows", 10);
        paramMap.put("name", mView.getSearchName());
        paramMap.put("saleDate",date);

        compositeSubscription.add(HttpMethods.getInStance().searchAll(paramMap)
                .subscribe(new CustomObserver<SearchAllListBean>() {
                    @Override
                    protected void handleData(SearchAllListBean bean) {
                        // Called first so the adapter leaves its loading state even when the bean
                        // is null.
                        mView.loadSuccess();
                        if (bean != null) {
                            page++;
                            list.addAll(bean.getList());
                            mView.setSearchAllData(list);

                            if(bean.isLastPage()){
                                mView.isNotMore();
                            }else{
                                mView.hasMore();
                            }
                        }
                    }

                    @Override
                    protected void showError(String msg) {
                        mView.loadFail();
                        mView.showToast(msg);
                    }

                    @Override
                    protected void handleLoginExpired(String msg) {
                        mView.loadFail();
                        mView.showToast(msg);
                        mView.intentLogin();
                    }
                }));
    }

    @Override
    public void clearHistory() {
        // Deletes stored history, empties the in-memory copy and re-shows the now empty panel.
        SearchAllDao.delAllSearch();
        history.clear();
        mView.showHistory(history);
    }

    @Override
    public void clearSearch() {
        list.clear();
        mView.setSearchAllData(list);
        mView.notShowEmpty();
        // History is re-read from storage so that entries added by earlier item clicks appear.
        history=SearchAllDao.getSearchAllBeans();
        mView.showHistory(history);
    }

    @Override
    public void onHistoryItemClick(int posi) {
        // Copies five fields from the stored entry into a fresh bean; that copy is posted and
        // saved again.
        SearchAllBean searchAllBean = new SearchAllBean();
        searchAllBean.setBusinessType(history.get(posi).getBusinessType());
        searchAllBean.setName(history.get(posi).getName());
        searchAllBean.setRemarks(history.get(posi).getRemarks());
        searchAllBean.setSearch_id(history.get(posi).getSearch_id());
        searchAllBean.setType(history.get(posi).getType());

        // Types "1", "2" and "3" select the TASK, CAR and DRIVER event kinds. The event is sticky,
        // so a subscriber that registers after the next screen opens still receives it, and the
        // item is saved to history. Any other type only shows a toast.
        if ("1".equals(searchAllBean.getType())) {
            EventBusUtils.postSticky(new EventShowView(EventShowView.TASK, searchAllBean));
            SearchAllDao.addSearch(searchAllBean);
            mView.intentTaskList();
        } else if ("2".equals(searchAllBean.getType())) {
            EventBusUtils.postSticky(new EventShowView(EventShowView.CAR, searchAllBean));
            SearchAllDao.addSearch(searchAllBean);
            mView.intentTaskList();
        } else if ("3".equals(searchAllBean.getType())) {
            EventBusUtils.postSticky(new EventShowView(EventShowView.DRIVER, searchAllBean));
            SearchAllDao.addSearch(searchAllBean);
            mView.intentTaskList();
        } else {
            mView.showToast("数据异常");
        }
    }

    @Override
    public void onSearchAllItemClick(int posi) {
        // The position indexes list, which matches the results rows after each setSearchAllData.
        SearchAllBean searchAllBean = list.get(posi);
        if ("1".equals(searchAllBean.getType())) {
            EventBusUtils.postSticky(new EventShowView(EventShowView.TASK, searchAllBean));
            SearchAllDao.addSearch(searchAllBean);
            mView.intentTaskList();
        } else if ("2".equals(searchAllBean.getType())) {
            EventBusUtils.postSticky(new EventShowView(EventShowView.CAR, searchAllBean));
            SearchAllDao.addSearch(searchAllBean);
            mView.intentTaskList();
        } else if ("3".equals(searchAllBean.getType())) {
            EventBusUtils.postSticky(new EventShowView(EventShowView.DRIVER, searchAllBean));
            SearchAllDao.addSearch(searchAllBean);
            mView.intentTaskList();
        } else {
            mView.showToast("数据异常");
        }
    }
}

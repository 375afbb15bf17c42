/*
 * Two-way contract between the search screen and its presenter. The view exposes the input text
 * and the panel and list switches; the presenter reacts to user actions and loads history or
 * results.
 */
package com.tellalin.saas.dispatch.ui.activity.search;

import com.yz.data.bean.SearchAllBean;
import com.tellalin.saas.dispatch.base.BaseView;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {
        //显示搜索记录
        void showHistory(List<SearchAllBean> searchAllBeans);

        /**
         * Hides the history panel; the presenter calls it at the start of every search.
         */
        void notShowHistory();

        //获取输入框内容
        String getSearchName();

        //设置搜索数据
        void setSearchAllData(List<SearchAllBean> searchAllBeans);

        //显示空视图
        void showEmpty();

        //不显示空视图
        void notShowEmpty();

        //加载成功
        void loadSuccess();

        //加载失败
        void loadFail();

        //没有更多数据
        void isNotMore();

        //还有更多数据
        void hasMore();

        //跳转任务列表
        void intentTaskList();
    }

    /**
     * The posi arguments are adapter positions in the matching history or results list.
     */
    interface Presenter {
        //删除搜索记录
        void clearHistory();

        //清除搜索
        void clearSearch();

        //获取搜索历史
        void getHistory();

        //搜索
        void searchAll();

        //加载更多
        void loadMore();

        //历史记录列表点击事件
        void onHistoryItemClick(int posi);

        //搜索列表点击事件
        void onSearchAllItemClick(int posi);

        //接收日期
        void getDate(String date);
    }
}

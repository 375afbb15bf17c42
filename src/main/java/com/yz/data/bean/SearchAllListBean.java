/*
 * Holds one page of SearchAllBean results and a flag saying whether it is the last page. The list
 * may be null, and the flag defaults to false.
 */
package com.yz.data.bean;

import java.util.List;

public class SearchAllListBean {

    private boolean isLastPage;
    private List<SearchAllBean> list;

    /**
     * Because the flag defaults to false, a page built without setLastPage reads as not being the
     * last.
     */
    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<SearchAllBean> getList() {
        return list;
    }

    public void setList(List<SearchAllBean> list) {
        this.list = list;
    }
}

/*
 * Holds one page of labels; isLastPage starts false, and getList returns the stored list, which
 * may be null.
 */
package com.yz.data.bean;

import java.util.List;

public class LabelData {
    private boolean isLastPage;
    private List<LabelBean> list;

    public List<LabelBean> getList() {
        return list;
    }

    public void setList(List<LabelBean> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }
}

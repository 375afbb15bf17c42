/*
 * Holds one page of notices and a flag saying whether more pages follow. getList returns the
 * stored list as is, which is null when it was never set.
 */
package com.yz.data.bean;

import java.util.List;

public class NoticesList {
    private List<NoticesBean> list;
    private boolean hasNextPage;

    public List<NoticesBean> getList() {
        return list;
    }

    public void setList(List<NoticesBean> list) {
        this.list = list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}

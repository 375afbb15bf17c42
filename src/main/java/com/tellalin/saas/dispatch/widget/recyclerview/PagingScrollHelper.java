package com.tellalin.saas.dispatch.widget.recyclerview;

/**
 * RecyclerView 分页滑动. Only its page-change callback is in use (MainActivity implements it).
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}

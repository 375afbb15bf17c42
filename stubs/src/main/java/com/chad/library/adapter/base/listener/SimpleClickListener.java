/*
 * Working replacement of BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), written
 * from this app's calls. Support library 28 based.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Item touch listener (recyclerView.addOnItemTouchListener) that turns a tap on a row into
 * onItemClick, or into onItemChildClick when the tap lands on a child view registered with
 * BaseViewHolder.addOnClickListener. Positions are adapter data positions.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerView recyclerView;
    protected BaseQuickAdapter baseQuickAdapter;
    private View mPressedView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            mGestureDetector = new GestureDetector(rv.getContext(), new TapListener());
        }
        baseQuickAdapter = (BaseQuickAdapter) rv.getAdapter();
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Only taps are reported, since there are no onItemLongClick or onItemChildLongClick callbacks
     * here, unlike the library's SimpleClickListener, which also declares both long-click
     * callbacks and reports long presses on rows and registered children.
     */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    private class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            mPressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View pressedView = mPressedView;
            mPressedView = null;
            if (pressedView == null || baseQuickAdapter == null
                    || recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                return false;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(pressedView);
            // The layout position is passed on unchanged, and header and footer rows are not
            // skipped below; the library's listener subtracts getHeaderLayoutCount() and ignores
            // header and footer rows, so positions match it only when the adapter has neither.
            int position = holder.getLayoutPosition();
            int type = holder.getItemViewType();
            if (position == RecyclerView.NO_POSITION || type == BaseQuickAdapter.EMPTY_VIEW
                    || type == BaseQuickAdapter.LOADING_VIEW || !(holder instanceof BaseViewHolder)) {
                return false;
            }
            for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View childView = pressedView.findViewById(id);
                if (childView != null && childView.isEnabled() && inRangeOfView(childView, e)) {
                    onItemChildClick(baseQuickAdapter, childView, position);
                    return true;
                }
            }
            onItemClick(baseQuickAdapter, pressedView, position);
            return true;
        }
    }

    /** Whether the event (in RecyclerView coordinates) lies on the shown child view. */
    private boolean inRangeOfView(View view, MotionEvent e) {
        if (!view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        recyclerView.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains((int) e.getX(), (int) e.getY());
    }
}

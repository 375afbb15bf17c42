/*
 * Measures a SlidingDrawer to fit its handle and content instead of taking all the space it is
 * offered. onMeasure measures the handle first, then gives the content the room left along the
 * drawer's axis after the handle and topOffset, and sums the three for the drawer's own size.
 * Across the axis it takes the larger child unless that dimension is EXACTLY. mVertical and
 * mTopOffset are read once in the constructor and choose the axis and the gap.
 */
package com.tellalin.saas.dispatch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * SlidingDrawer that can wrap its content: a stock SlidingDrawer needs exact sizes and always
 * fills its parent. Here the size along the drawer's axis is handle + topOffset + content.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {
    private boolean mVertical;
    private int mTopOffset;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Same attributes SlidingDrawer reads; the ids are in ascending order as obtainStyledAttributes needs.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation, android.R.attr.topOffset}, defStyle, 0);
        // With no orientation attribute the drawer counts as vertical; topOffset defaults to 0,
        // and its pixel value is truncated to an int.
        mVertical = a.getInt(0, ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
        mTopOffset = (int) a.getDimension(1, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        final View handle = getHandle();
        final View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);

        if (mVertical) {
            // An UNSPECIFIED parent spec is passed on unchanged; otherwise the leftover size keeps
            // the parent's mode and is clamped at 0. Example: AT_MOST 800, a 100px handle and a
            // 20px topOffset give the content AT_MOST 680, and if the content measures 300 the
            // drawer is 420 tall.
            int contentSpec = heightSpecMode == MeasureSpec.UNSPECIFIED
                    ? heightMeasureSpec
                    : MeasureSpec.makeMeasureSpec(Math.max(0, heightSpecSize - handle.getMeasuredHeight() - mTopOffset), heightSpecMode);
            content.measure(widthMeasureSpec, contentSpec);
            heightSpecSize = handle.getMeasuredHeight() + mTopOffset + content.getMeasuredHeight();
            widthSpecSize = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            }
        } else {
            int contentSpec = widthSpecMode == MeasureSpec.UNSPECIFIED
                    ? widthMeasureSpec
                    : MeasureSpec.makeMeasureSpec(Math.max(0, widthSpecSize - handle.getMeasuredWidth() - mTopOffset), widthSpecMode);
            content.measure(contentSpec, heightMeasureSpec);
            widthSpecSize = handle.getMeasuredWidth() + mTopOffset + content.getMeasuredWidth();
            heightSpecSize = Math.max(handle.getMeasuredHeight(), content.getMeasuredHeight());
            if (heightSpecMode == MeasureSpec.EXACTLY) {
                heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }
}

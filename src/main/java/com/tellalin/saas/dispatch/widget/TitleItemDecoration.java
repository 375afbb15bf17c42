/*
 * Groups a RecyclerView's items under a title string and paints a band above the first item of
 * each group. getTitle maps an adapter position to its title and isGroupStart compares that with
 * the previous position's title. getItemOffsets uses the same test to reserve mTitleHeight pixels
 * above each group start, and onDraw paints the band and its text into that gap for the attached
 * children. The bands are drawn beneath the items and scroll with them, so a group whose first
 * item is off screen shows no band.
 */
package com.tellalin.saas.dispatch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.yz.data.bean.NoticesBean;
import com.tellalin.saas.dispatch.R;

import java.util.List;

/**
 * 分组标题: a header bar above the first item of each group. Here the groups are the notices'
 * days (the date part of informDateA); subclasses give other titles through getTitle.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Holds the caller's list itself, so later edits to that list change the titles on the next
     * layout and draw. It stays null when the protected constructor is used, which leaves the
     * titles to the subclass's getTitle.
     */
    private List<NoticesBean> mData;
    private Paint mPaint;
    private Rect mBounds;
    private int mTitleHeight;
    private int mTitlePadding;
    private int mBackground;
    private int mTextColor;

    public TitleItemDecoration(Context context, List<NoticesBean> data) {
        this(context);
        mData = data;
    }

    protected TitleItemDecoration(Context context) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mBounds = new Rect();
        // These pixel sizes are fixed at construction from the display density: at density 2, the
        // 30dp band is 60px and the 15dp padding is 30px.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        mTitlePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        mBackground = ContextCompat.getColor(context, R.color.gray_f5);
        mTextColor = ContextCompat.getColor(context, R.color.gray_99);
    }

    /**
     * The group title of the item at position, or null when there is no such item.
     */
    protected String getTitle(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }
        String date = mData.get(position).getInformDateA();
        // "yyyy-MM-dd HH:mm" -> "yyyy-MM-dd"
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private boolean isGroupStart(int position) {
        String title = getTitle(position);
        // With titles "d1", "d1", "d2" at positions 0 to 2, groups start at 0 and 2; position 0
        // starts a group whenever it has a title.
        return title != null && (position == 0 || !title.equals(getTitle(position - 1)));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // A child that is being removed or animated may have no adapter position, and it is
            // skipped.
            if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The band ends just above the child's top margin, inside the space that
                // getItemOffsets added.
                int bottom = child.getTop() - params.topMargin;
                int top = bottom - mTitleHeight;
                mPaint.setColor(mBackground);
                c.drawRect(left, top, right, bottom, mPaint);
                String title = getTitle(position);
                mPaint.setColor(mTextColor);
                mPaint.getTextBounds(title, 0, title.length(), mBounds);
                // For example, with a 60px band and text bounds 28px high, the baseline sits 16px
                // above the band's bottom, which roughly centres the text.
                c.drawText(title, left + mTitlePadding, bottom - (mTitleHeight - mBounds.height()) / 2f, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isGroupStart(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}

/*
 * The navigator hands over the tabs' positions through onPositionDataProvide. Each onPageScrolled
 * then rebuilds the one shared mLineRect from the current and the next tab for the chosen mode and
 * invalidates; onDraw only fills that rectangle with the paint and corner radius. Of the setters,
 * only setRoundRadius redraws; line height, width, mode and interpolators are used from the next
 * scroll callback on.
 */
package com.tellalin.saas.dispatch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Line indicator of a CommonNavigator that exposes its line rectangle, paint and corner radius,
 * so a subclass can draw the line its own way (HXLinePagerIndicator). The line sits at the bottom
 * and slides between two tabs while the pager scrolls; its left end follows startInterpolator and
 * its right end endInterpolator.
 */
public class LinePagerIndicatorEx extends View implements IPagerIndicator {
    /**
     * 直线宽度 = title 宽度
     */
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * 直线宽度 = title 内容宽度
     */
    public static final int MODE_WRAP_CONTENT = 1;
    /**
     * 直线宽度 = lineWidth
     */
    public static final int MODE_EXACTLY = 2;

    /**
     * 0 by default, i.e. MODE_MATCH_EDGE until setMode says otherwise.
     */
    private int mMode;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;

    private Paint mPaint;
    private List<PositionData> mPositionDataList;
    private RectF mLineRect = new RectF();

    public LinePagerIndicatorEx(Context context) {
        super(context);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // 3dp high and 10dp wide by default, in px: at a density of 3 that is 9px and 30px.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first scroll callback with data the rectangle is all zero, so nothing shows.
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without position data the line keeps its last place.
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        PositionData current = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position);
        // When the pager sits on the last tab, position + 1 is past the list;
        // getImitativePositionData supplies positions for such an index too.
        PositionData next = FragmentContainerHelper.getImitativePositionData(mPositionDataList, position + 1);

        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        if (mMode == MODE_MATCH_EDGE) {
            leftX = current.mLeft;
            nextLeftX = next.mLeft;
            rightX = current.mRight;
            nextRightX = next.mRight;
        } else if (mMode == MODE_WRAP_CONTENT) {
            leftX = current.mContentLeft;
            nextLeftX = next.mContentLeft;
            rightX = current.mContentRight;
            nextRightX = next.mContentRight;
        } else {
            // MODE_EXACTLY: a line of lineWidth centred under the title
            leftX = current.mLeft + (current.width() - mLineWidth) / 2;
            // Example: a tab at mLeft 100 and 80 wide with lineWidth 30 gives left 100 + 25 = 125
            // and right 100 + 55 = 155.
            nextLeftX = next.mLeft + (next.width() - mLineWidth) / 2;
            rightX = current.mLeft + (current.width() + mLineWidth) / 2;
            nextRightX = next.mLeft + (next.width() + mLineWidth) / 2;
        }

        // positionOffset runs from 0 to 1 towards the next tab; e.g. leftX 125, nextLeftX 205 and
        // offset 0.5 with the linear default give 125 + 80 * 0.5 = 165. Different start and end
        // interpolators move the two ends at different speeds.
        mLineRect.left = leftX + (nextLeftX - leftX) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = rightX + (nextRightX - rightX) * mEndInterpolator.getInterpolation(positionOffset);
        // The line hugs the view's bottom edge; mLineHeight decides how far up it reaches.
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;

        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /**
     * The rectangle itself, not a copy: a subclass drawing from it sees the values of the last
     * scroll.
     */
    public RectF getLineRect() {
        return mLineRect;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setMode(int mode) {
        // Any other value throws IllegalArgumentException and leaves the mode unchanged.
        if (mode == MODE_EXACTLY || mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT) {
            mMode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // null falls back to a linear interpolator, so onPageScrolled never calls through null.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }
}

package com.tellalin.saas.dispatch.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可展开收起的布局. It animates its own height between 0 (collapsed) and viewHeight (expanded).
 * viewHeight is the content height: measured when first needed, or set by setViewHeight when the
 * content changes (e.g. a month with another number of rows).
 */
public class ExpandLayout extends FrameLayout {
    private int viewHeight;
    private boolean isExpand = true;
    private long animationDuration = 300;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param isExpand initial state, applied without animation
     */
    public void initExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            setHeight(0);
        }
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Stores the expanded height and keeps the current state: a collapsed layout stays at 0.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        setHeight(isExpand ? viewHeight : 0);
    }

    public void toggleExpand() {
        if (isExpand) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        isExpand = true;
        if (viewHeight <= 0) {
            viewHeight = measureContentHeight();
        }
        animateToHeight(viewHeight);
    }

    public void collapse() {
        isExpand = false;
        animateToHeight(0);
    }

    private int measureContentHeight() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    private void animateToHeight(int target) {
        int start = getLayoutParams().height >= 0 ? getLayoutParams().height : getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(start, target);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }
}

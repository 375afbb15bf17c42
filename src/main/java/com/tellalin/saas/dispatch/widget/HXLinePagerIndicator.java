/*
 * Draws the pager indicator line as a rounded rectangle in one color set through
 * setIndicatorColor, and replaces the parent's drawing. Each draw builds a gradient from the line
 * rect's top-left to its bottom-right. Both stops are indicatorColor, so the fill is solid.
 */
package com.tellalin.saas.dispatch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

public class HXLinePagerIndicator extends LinePagerIndicatorEx {
    /**
     * Defaults to 0, which is fully transparent, until setIndicatorColor is called.
     */
    private int indicatorColor;

    public HXLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LinearGradient linearGradient = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect()
                .right, getLineRect().bottom, new int[]{indicatorColor, indicatorColor}, null,
                Shader.TileMode.CLAMP);

        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }
}

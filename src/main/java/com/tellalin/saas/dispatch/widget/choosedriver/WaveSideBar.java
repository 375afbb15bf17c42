/*
 * Draws 27 index labels in a column columnWidth pixels wide at the right edge, inside the padding,
 * and turns touches in that column into letter choices. onTouchEvent accepts a gesture only when
 * ACTION_DOWN lands in the column. It then passes each down and move y to touch(), which maps y to
 * a label index, stores choose and touchY, tells the listener when the index changes and redraws.
 * onDraw paints the labels and, while choose is not -1, the hint square beside the finger; up or
 * cancel resets choose, so the hint disappears.
 */
package com.tellalin.saas.dispatch.widget.choosedriver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.tellalin.saas.dispatch.R;

/**
 * 字母索引条: the letters A-Z and "#" in a column along the right edge. Touching or sliding on
 * the column reports the letter under the finger and shows it large on the hint background to
 * the left of the column. Lay it over the list (it may be as wide as the list): touches outside
 * the column pass through to the views below.
 */
public class WaveSideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Paint letterPaint;
    private Paint hintPaint;
    private int columnWidth;
    private int hintSize;
    private Drawable hintBg;
    /**
     * -1 means no finger is down; otherwise it is an index into LETTERS, which touch() keeps
     * within 0..26.
     */
    private int choose = -1;
    private float touchY;
    private OnTouchLetterChangeListener listener;

    public WaveSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(sp(11));
        letterPaint.setColor(ContextCompat.getColor(context, R.color.black_66));
        hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(sp(24));
        hintPaint.setColor(ContextCompat.getColor(context, R.color.white));
        columnWidth = (int) dp(24);
        hintSize = (int) dp(56);
    }

    /**
     * @param resId background of the large letter shown while touching
     */
    public void setHintBg(int resId) {
        hintBg = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // The height left after padding is split evenly: a view 540px tall with no padding gives
        // 20px per label.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float x = getWidth() - getPaddingRight() - columnWidth / 2f;
        Paint.FontMetrics fm = letterPaint.getFontMetrics();
        for (int i = 0; i < LETTERS.length; i++) {
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Ascent is negative, so subtracting half of ascent + descent places the baseline
            // where the glyph's middle falls on centerY.
            canvas.drawText(LETTERS[i], x, centerY - (fm.ascent + fm.descent) / 2, letterPaint);
        }
        if (choose != -1) {
            int right = getWidth() - getPaddingRight() - columnWidth;
            // The hint square is hintSize pixels across, ends at the column's left edge and is
            // centred on the finger's y, so it moves with each MOVE.
            int top = (int) (touchY - hintSize / 2f);
            if (hintBg != null) {
                hintBg.setBounds(right - hintSize, top, right, top + hintSize);
                hintBg.draw(canvas);
            }
            Paint.FontMetrics hfm = hintPaint.getFontMetrics();
            canvas.drawText(LETTERS[choose], right - hintSize / 2f, touchY - (hfm.ascent + hfm.descent) / 2, hintPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false here lets the rest of the gesture go to the views below; once a
                // gesture is accepted, moves count even if the finger leaves the column.
                if (event.getX() < getWidth() - getPaddingRight() - columnWidth) {
                    return false;
                }
                touch(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                touch(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void touch(float y) {
        // With 20px labels and no padding, y=105 gives index 5 ("F"), y=-30 gives -1, which is
        // clamped to 0, and y=600 gives 30, which is clamped to 26 ("#").
        int index = (int) ((y - getPaddingTop()) / itemHeight());
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        touchY = y;
        // The listener fires once per change of label, not on every move, but the view redraws
        // every time so that the hint follows the finger.
        if (index != choose) {
            choose = index;
            if (listener != null) {
                listener.onLetterChange(LETTERS[index]);
            }
        }
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}

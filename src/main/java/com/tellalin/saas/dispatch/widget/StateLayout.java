package com.tellalin.saas.dispatch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载状态: a spinner laid over whatever this layout holds (it may hold nothing and lie over the
 * content as an overlay) until the data it waits for has arrived; hide() removes the spinner.
 * It takes no touches itself.
 */
public class StateLayout extends FrameLayout {
    private ProgressBar progressBar;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the children from the layout file, so it is drawn on top of them.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hide() {
        progressBar.setVisibility(View.GONE);
    }
}

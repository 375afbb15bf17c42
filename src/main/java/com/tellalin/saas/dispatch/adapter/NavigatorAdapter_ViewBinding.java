/*
 * Binds NavigatorAdapter's two @BindColor fields by reading colorPrimary and black_25 through
 * ContextCompat. The View constructor only takes the view's context and delegates. unbind has
 * nothing to release, because only int colours are written.
 */
package com.tellalin.saas.dispatch.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.tellalin.saas.dispatch.R;

public class NavigatorAdapter_ViewBinding implements Unbinder {

    @Deprecated
    @UiThread
    public NavigatorAdapter_ViewBinding(NavigatorAdapter target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public NavigatorAdapter_ViewBinding(NavigatorAdapter target, Context context) {
        target.green = ContextCompat.getColor(context, R.color.colorPrimary);
        target.black = ContextCompat.getColor(context, R.color.black_25);

    }
    @CallSuper
    @Override
    public void unbind() {
    }
}

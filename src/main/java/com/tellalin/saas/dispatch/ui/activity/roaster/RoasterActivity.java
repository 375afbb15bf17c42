/*
 * Screen that shows the activity_roaster layout and creates a RoasterPresenter bound to itself.
 * Its cleanUp runs the base cleanup first and then calls the presenter's onDestroy, skipping that
 * call when no presenter exists.
 */
package com.tellalin.saas.dispatch.ui.activity.roaster;

import android.content.Context;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;

public class RoasterActivity extends BaseActivity implements RoasterContract.View {
    @Override
    protected Object createPresenter() {
        return createRoasterPresenter();
    }

    protected RoasterPresenter createRoasterPresenter() {
        return new RoasterPresenter(this);
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) {
            ((RoasterPresenter) presenter).onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_roaster;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

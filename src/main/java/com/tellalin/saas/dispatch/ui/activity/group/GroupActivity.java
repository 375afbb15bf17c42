/*
 * Screen that only supplies its layout and a GroupPresenter, and calls the presenter's onDestroy
 * from cleanUp.
 */
package com.tellalin.saas.dispatch.ui.activity.group;

import android.content.Context;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;

public class GroupActivity extends BaseActivity<GroupPresenter> implements GroupContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected GroupPresenter createPresenter() {
        return new GroupPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) presenter.onDestroy();
    }
}

/*
 * Supplies the car search screen's layout and creates its SearchCarPresenter with this fragment as
 * the view. On cleanup it calls the presenter's onDestroy. It adds no other behaviour beyond the
 * base fragment.
 */
package com.tellalin.saas.dispatch.ui.fragment.searchcar;

import android.content.Context;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.FmBaseFragment;

/**
 * 搜索车辆
 */
public class SearchCarFragment extends FmBaseFragment implements SearchCarContract.View {

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected SearchCarPresenter newPresenter() {
        return new SearchCarPresenter(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        if (presenter != null) {
            ((SearchCarPresenter) presenter).onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchcar;
    }
}

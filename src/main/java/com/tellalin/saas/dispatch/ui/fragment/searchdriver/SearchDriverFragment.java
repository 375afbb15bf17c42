/*
 * Shows a layout whose group label opens the group activity when tapped, and builds its presenter
 * through createPresenter. The binding class wires the label to its field and click handler.
 * cleanUp releases the base fragment's state first and then tells the presenter to shut down.
 */
package com.tellalin.saas.dispatch.ui.fragment.searchdriver;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.FmBaseFragment;
import com.tellalin.saas.dispatch.ui.activity.group.GroupActivity;

/**
 * 按司机查询
 */

public class SearchDriverFragment extends FmBaseFragment implements SearchDriverContract.View{


    @BindView(R.id.tv_group)
    TextView tvGroup;

    @Override
    protected SearchDriverPresenter createPresenter() {
        return new SearchDriverPresenter(this);
    }
    /**
     * Returns the hosting activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchdriver;
    }

    @OnClick(R.id.tv_group)
    public void onViewClicked() {
        openActivity(GroupActivity.class);
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // The cast matches the type that createPresenter returns.
        if (presenter != null) {
            ((SearchDriverPresenter) presenter).onDestroy();
        }
    }
}

/*
 * Shows the send-notice layout with a notice list bound into rvNotice, and builds its presenter
 * through createPresenter. During cleanUp the base fragment releases its state first, and then the
 * presenter's onDestroy runs.
 */
package com.tellalin.saas.dispatch.ui.fragment.sendnotice;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.FmBaseFragment;

/**
 * 发通知
 */
public class SendNoticeFragment extends FmBaseFragment implements SendNoticeContract.View{


    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;


    @Override
    protected SendNoticePresenter createPresenter() {
        return new SendNoticePresenter(this);
    }
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sendnotice;
    }

    @Override
    protected void cleanUp() {
        super.cleanUp();
        // The cast matches the type that createPresenter returns.
        if (presenter != null) {
            ((SendNoticePresenter) presenter).onDestroy();
        }
    }
}

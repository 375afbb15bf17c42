/*
 * Fragment for ViewPager pages that calls loadData only once the page is both visible and has a
 * view. onViewCreated and setUserVisibleHint each try, since either may come first. Page start and
 * end are reported to MobclickAgent under the class's simple name.
 */
package com.tellalin.saas.dispatch.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * viewPager的fragment
 */
public abstract class VpBaseFragment<P> extends BaseFragment<P> {

    protected boolean userVisible;
    protected boolean dataLoaded;
    private boolean isStart;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds again after the base returns, which also covers a reused rootView for which
        // initView did not run.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isViewCreated is already true here, so a page that was made visible earlier loads now.
        loadDataIfNeeded(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored before loadDataIfNeeded, which reads it.
        this.userVisible = isVisibleToUser;
        loadDataIfNeeded(false);
        // A page end is reported only after a recorded page start, so the two calls stay paired.
        // A page that turns visible after it resumed starts here, as onResume has passed.
        if (isViewCreated && isStart) {//判断view是否创建
            if (!isVisibleToUser) {
                MobclickAgent.onPageEnd(this.getClass().getSimpleName());
                isStart = false;
            }
        } else if (isVisibleToUser && isResumed()) {
            this.isStart = true;
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
        }
    }

    protected void loadDataIfNeeded(boolean force) {
        // Example: the hint turns true before the view exists, so nothing runs; onViewCreated then
        // loads and sets dataLoaded. Later hint changes load again only when force is true.
        if (userVisible && isViewCreated && (!dataLoaded || force)) {
            loadData();
            dataLoaded = true;
        }
    }

    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages that the pager resumes while hidden are not reported until they turn visible.
        if (userVisible) {
            this.isStart = true;
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
        }
    }
}

/*
 * Shows one tab and one task page per route type of a date. A sticky EventAfterBean delivers the
 * date; the fragment stores it and asks AfterPresenter for route types, and the presenter calls
 * setTaskType back, which rebuilds the tabs and TaskFragment pages and selects the remembered tab.
 * Selecting a tab moves the pager and reports the index to the presenter, so the next reload keeps
 * it. Showing or hiding this fragment is passed on to the current TaskFragment.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.after;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.yz.data.bean.RouteTypeBean;
import com.yz.data.bean.event.EventAfterBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.FragmentViewPagerAdapterAfter;
import com.tellalin.saas.dispatch.base.FmBaseFragment;
import com.tellalin.saas.dispatch.ui.fragment.home.list.type.TaskFragment;
import com.tellalin.saas.dispatch.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterFragment extends FmBaseFragment implements AfterContract.View {

    @BindView(R.id.tab_type)
    TabLayout tabType;
    @BindView(R.id.vp_task)
    CustomViewPager vpTask;
    /**
     * Set only by the date event and read by the presenter through getChoseDate; null until the
     * first event.
     */
    private String date;
    private List<Fragment> mFragments;
    FragmentViewPagerAdapterAfter pagerAdapter;

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected AfterPresenter newPresenter() {
        return new AfterPresenter(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after;
    }


    @Override
    public void onStart() {
        super.onStart();
        // A sticky subscriber gets the last posted EventAfterBean on registration, so registering
        // here starts a load for the current date; cleanUp unregisters.
        EventBusUtils.register(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        initTabLayout();
    }

    /**
     * Runs on the thread that posted the event; it stores the date before the presenter reads it
     * through getChoseDate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventDate(EventAfterBean bean) {
        this.date = bean.getChoseDate();
        ((AfterPresenter) presenter).getTaskType();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // no pages exist until route types have been loaded, nor on a day without any
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            return;
        }
        // The cast holds because setTaskType only ever adds TaskFragment pages.
        TaskFragment fragment = (TaskFragment) pagerAdapter.getItem(vpTask.getCurrentItem());
        if (hidden) {
            fragment.setToUser(false);
        } else {
            fragment.setToUser(true);
        }
    }

    /**
     * 初始化Tab
     */
    private void initTabLayout() {

        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter keeps this index so a later reload reselects the same tab.
                vpTask.setCurrentItem(tab.getPosition());
                ((AfterPresenter) presenter).setPosition(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setTaskType(List<RouteTypeBean> routeTypeBean, int selPosition) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        } else {
            mFragments.clear();
        }

        if (tabType.getTabCount() != 0) {
            tabType.removeAllTabs();
        }
        vpTask.removeAllViews();
        vpTask.removeAllViewsInLayout();
        // Keeps the index valid: with 3 route types a remembered 4 becomes 2, and with none min
        // gives -1 and max turns it into 0.
        selPosition = Math.max(0, Math.min(selPosition, routeTypeBean.size() - 1));
        for (int s = 0; s < routeTypeBean.size(); s++) {
            // Each tab reads as name(count), and only the tab at selPosition is added as selected.
            tabType.addTab(tabType.newTab()
                    .setText(routeTypeBean.get(s).getRouteTypeName() + "(" + routeTypeBean.get(s).getScheduleCount() + ")"), selPosition == s);
            mFragments.add(TaskFragment.newInstance(routeTypeBean.get(s).getRouteTypeId(), routeTypeBean.get(s).getBusinessType(),routeTypeBean.get(s).getRouteTypeName()));
        }
        // The adapter is built once on mFragments; later calls refill that same list and only
        // notify the adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentViewPagerAdapterAfter(getChildFragmentManager(), mFragments);
            // Swiping is off, so pages change only through the tabs.
            vpTask.setPagingEnabled(false);
            vpTask.setOffscreenPageLimit(1);
            vpTask.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.notifyDataSetChanged();
        }
        // Set after the pages are in place, so the pager shows the selected tab's page.
        vpTask.setCurrentItem(selPosition);
    }

    @Override
    public String getChoseDate() {
        return date;
    }


    @Override
    protected void cleanUp() {
        super.cleanUp();
        // The presenter is stopped before unregistering, so no pending load reaches this fragment
        // afterwards.
        if (presenter != null) {
            ((AfterPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
    }

}

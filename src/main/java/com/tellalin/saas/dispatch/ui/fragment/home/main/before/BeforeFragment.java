/*
 * Shows a date's task lists behind three tabs over a pager of three RecycleviewFragment pages,
 * built with the codes "5", "6" and "7" and the tag "before"; the pager cannot be swiped. A sticky
 * EventBeforeBean supplies the date and asks BeforePresenter for counts. The presenter reads that
 * date back through getChoseDate and answers with setCount, which rebuilds the tabs with counted
 * labels and reselects the tab the presenter remembers. Tab taps go the other way: they store the
 * position in the presenter and move the pager to the same index.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.before;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.event.EventBeforeBean;
import com.yz.data.bean.event.EventBeforeRouteTypeBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.FragmentViewPagerAdapter;
import com.tellalin.saas.dispatch.base.FmBaseFragment;
import com.tellalin.saas.dispatch.manage.ChoseTaskTypeManage;
import com.tellalin.saas.dispatch.ui.fragment.home.list.task.RecycleviewFragment;
import com.tellalin.saas.dispatch.widget.CustomViewPager;
import com.tellalin.saas.dispatch.widget.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeforeFragment extends FmBaseFragment implements BeforeContract.View {
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.vp_task)
    CustomViewPager vpTask;
    @BindView(R.id.sl_state)
    StateLayout slState;
    @BindView(R.id.tl_state)
    TabLayout tlState;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    /**
     * Holds the three pages; onHiddenChanged reads the current page from it, so initView must have
     * run before the fragment is hidden or shown.
     */
    private FragmentViewPagerAdapter pagerAdapter;
    /**
     * Null until the first EventBeforeBean arrives; it is sent as saleDate by the presenter and
     * passed to the task type dialog.
     */
    private String date;
    private ChoseTaskTypeManage taskTypeManage;

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected BeforePresenter newPresenter() {
        return new BeforePresenter(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any sticky EventBeforeBean posted earlier at once, so the counts
        // load as soon as the fragment starts; unregistering happens in cleanUp.
        EventBusUtils.register(this);
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        // The pages are built before the listener exists, and the tabs are added unselected, so no
        // tab callback fires during setup.
        initViewPage();
        initTabLayout();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventDate(EventBeforeBean eventBeforeBean) {
        // The date must be stored before the request, because the presenter reads it back through
        // getChoseDate.
        date = eventBeforeBean.getChoseDate();
        ((BeforePresenter) presenter).getStatusCount();
    }

    private void initTabLayout() {
        // Text-less placeholder tabs; setCount removes them and adds labelled ones once the counts
        // arrive.
        tlState.addTab(tlState.newTab(), false);
        tlState.addTab(tlState.newTab(), false);
        tlState.addTab(tlState.newTab(), false);

        tlState.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((BeforePresenter) presenter).setPosition(tab.getPosition());
                // Tab index and page index match one to one, since both hold three entries in the
                // same order.
                vpTask.setCurrentItem(tab.getPosition());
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
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the page now showing is told; for example, hiding this fragment while the third tab
        // is active calls setToUser(false) on page 2 alone.
        RecycleviewFragment fragment = (RecycleviewFragment) pagerAdapter.getItem(vpTask.getCurrentItem());
        if (hidden) {
            fragment.setToUser(false);
        } else {
            fragment.setToUser(true);
        }
    }

    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        list.add(RecycleviewFragment.newInstance(String.valueOf(5), "before"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(6), "before"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(7), "before"));
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list);
        // With swiping off, the page changes only through a tab, which keeps tab and page aligned.
        vpTask.setPagingEnabled(false);
        vpTask.setOffscreenPageLimit(1);
        vpTask.setAdapter(pagerAdapter);
        vpTask.setCurrentItem(0);
    }

    @Override
    public void setCount(List<String> title, int countSum, int position) {
        // The tab listener survives removeAllTabs. Adding the tab whose index equals position with
        // setSelected true fires onTabSelected, which stores the same position and shows the same
        // page. For position 1 and three titles, only the second tab is added selected.
        tlState.removeAllTabs();
        for (int i = 0; i < title.size(); i++) {
            tlState.addTab(tlState.newTab().setText(title.get(i)), position == i);
        }
        // countSum is the total the presenter computed, formatted into the count_sum_before
        // string.
        tvCount.setText(String.format(getResources().getString(R.string.count_sum_before), countSum));
    }

    @Override
    public String getChoseDate() {
        return date;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_before;
    }

    @OnClick({R.id.tv_task_type})
    public void onViewClicked() {
        showChoseTaskType();
    }

    private void showChoseTaskType() {
        // Created once and reused for later clicks. It is released in cleanUp.
        if (taskTypeManage == null) {
            taskTypeManage = new ChoseTaskTypeManage(getContext(), new ChoseTaskTypeManage.onDataListener() {
                @Override
                public void choseData(String routeType) {
                    EventBusUtils.postSticky(new EventBeforeRouteTypeBean(routeType));
                }

                @Override
                public void intentLogin() {
                    BeforeFragment.this.intentLogin();
                }
            });
        }
        // The current date is passed on every open, so the dialog follows the latest
        // EventBeforeBean.
        taskTypeManage.showDialog(date);
    }

    @Override
    protected void cleanUp() {
        // The presenter is stopped first, then the bus subscription is dropped, then the dialog
        // manager is released if one was ever created.
        super.cleanUp();
        if (presenter != null) {
            ((BeforePresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
        if (taskTypeManage != null) {
            taskTypeManage.onDestory();
        }
    }

}

/*
 * Shows a date's task lists behind five status tabs and two buttons, wait and error, over a pager
 * of seven RecycleviewFragment pages that cannot be swiped. Pages 0 and 1 belong to the wait and
 * error buttons, and tabs 0 to 4 show pages 2 to 6. A sticky EventTodayBean sets the date and asks
 * TodayPresenter for counts, which come back through setCountSum, setWaitSchedulingCount,
 * setErrorCount and setTabState(List, String[]). Choosing a button installs a disabled tab
 * listener, which greys the tab and hides the indicator. Tapping a tab re-enables the listener and
 * resets both buttons.
 */
package com.tellalin.saas.dispatch.ui.fragment.home.main.today;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.yz.data.bean.event.EventToatal;
import com.yz.data.bean.event.EventTodayBean;
import com.yz.data.bean.event.EventTodayRouteTypeBean;
import com.yz.utils.EventBusUtils;
import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.FragmentViewPagerAdapter;
import com.tellalin.saas.dispatch.base.FmBaseFragment;
import com.tellalin.saas.dispatch.manage.ChoseTaskTypeManage;
import com.tellalin.saas.dispatch.ui.activity.addsingleorcar.AddSingOrCarActivity;
import com.tellalin.saas.dispatch.ui.fragment.home.list.task.RecycleviewFragment;
import com.tellalin.saas.dispatch.widget.CustomViewPager;
import com.tellalin.saas.dispatch.widget.StateLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TodayFragment extends FmBaseFragment implements TodayContract.View {
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tl_state)
    TabLayout tlState;
    @BindView(R.id.vp_task)
    CustomViewPager vpTask;
    @BindView(R.id.sl_state)
    StateLayout slState;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.iv_wait)
    ImageView ivWait;
    @BindView(R.id.iv_error)
    ImageView ivError;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.tv_wait_count)
    TextView tvWaitCount;
    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindColor(R.color.green_9a)
    int green_9a;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.gray_80)
    int gray_80;
    @BindColor(R.color.black_6a)
    int black_6a;
    @BindColor(R.color.black_77)
    int black_77;
    @BindDrawable(R.drawable.orange_6a_3)
    Drawable bgChose;
    @BindDrawable(R.drawable.gray_f2_3)
    Drawable bgNotChose;
    private FragmentViewPagerAdapter pagerAdapter;
    /**
     * Index of the last tab selected. choseWaitScheduling and choseError reselect this tab through
     * the disabled listener to clear its highlight, so it must stay within the five tabs.
     */
    private int position = 0;
    /**
     * Empty until the first EventTodayBean arrives; the presenter reads it through getChoseDate,
     * and the task type dialog also receives it.
     */
    private String date = "";
    /**
     * Kept so setTabState(boolean) can remove it before adding a replacement, which leaves one
     * such listener attached at a time.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ChoseTaskTypeManage taskTypeManage;

    @Override
    protected Object createPresenter() {
        return newPresenter();
    }

    protected TodayPresenter newPresenter() {
        return new TodayPresenter(this);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_today;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Tabs and an enabled listener come first, then the pages. choseError then marks the error
        // button, shows page 1 and leaves no tab highlighted.
        initTabLayout();
        initViewPage();
        choseError();
    }

    private void initTabLayout() {
        tlState.addTab(tlState.newTab(), false);
        tlState.addTab(tlState.newTab(), false);
        tlState.addTab(tlState.newTab(), false);
        tlState.addTab(tlState.newTab(), false);
        tlState.addTab(tlState.newTab(), false);
        // The listener is attached before the custom views exist; the tabs were added unselected,
        // so nothing fires yet.
        setTabState(true);
        for (int i = 0; i < 5; i++) {
            TabLayout.Tab tab = tlState.getTabAt(i);
            if (tab != null) {
                // Every tab gets an item_tab view with an empty count and title. selectTab,
                // onTabUnselected and setTabState(List, String[]) all look up tv_count and
                // tv_title inside it.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
                TextView tvCount = view.findViewById(R.id.tv_count);
                tvCount.setText("");
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText("");
                tab.setCustomView(view);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The null check covers a call that comes before initViewPage; only the visible page is
        // told.
        if (hidden && pagerAdapter != null) {
            RecycleviewFragment fragment = (RecycleviewFragment) pagerAdapter.getItem(vpTask.getCurrentItem());
            fragment.setToUser(false);
        } else if (pagerAdapter != null) {
            RecycleviewFragment fragment = (RecycleviewFragment) pagerAdapter.getItem(vpTask.getCurrentItem());
            fragment.setToUser(true);
        }
    }

    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        // Page order by code is 1, 21, 2, 3, 4, 20, 7. For example, tab 3 shows page 5, which uses
        // code "20".
        list.add(RecycleviewFragment.newInstance(String.valueOf(1), "today"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(21), "today"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(2), "today"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(3), "today"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(4), "today"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(20), "today"));
        list.add(RecycleviewFragment.newInstance(String.valueOf(7), "today"));
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), list);
        vpTask.setPagingEnabled(false);
        vpTask.setOffscreenPageLimit(1);
        vpTask.setAdapter(pagerAdapter);
        // Page 1 matches the error button that initView selects next.
        vpTask.setCurrentItem(1);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventDate(EventToatal eventToatal) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getEventDate(EventTodayBean eventTodayBean) {
        // The date is stored before the request, because the presenter reads it back through
        // getChoseDate.
        date = eventTodayBean.getChoseDate();
        ((TodayPresenter) presenter).getStatusCount();
    }

    /**
     * enabled is captured by the new listener. When it is true, a selection paints the tab green
     * and shows page position + 2. When it is false, a selection only records the position, greys
     * the tab and hides the indicator. selectTab always reinstalls an enabled listener, so a
     * disabled listener handles a single selection.
     */
    private void setTabState(final boolean enabled) {
        if (tabSelectedListener != null) {
            tlState.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                selectTab(tab, enabled);
                if (enabled) {
                    // The offset skips the two button pages; tab 0 shows page 2.
                    vpTask.setCurrentItem(tab.getPosition() + 2);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Errors such as requireNonNull failing on a tab without a custom view are printed
                // and swallowed, and the colors stay as they were.
                if (tab != null) {
                    try {
                        View view = tab.getCustomView();
                        TextView tvCount = Objects.requireNonNull(view).findViewById(R.id.tv_count);
                        tvCount.setTextColor(black_6a);
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        tvTitle.setTextColor(gray_80);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // choseWaitScheduling and choseError reselect the stored tab. select() on an
                // already selected tab lands here, so this path must also run selectTab.
                selectTab(tab, enabled);
                if (enabled) {
                    vpTask.setCurrentItem(tab.getPosition() + 2);
                }
            }
        };
        tlState.addOnTabSelectedListener(tabSelectedListener);
    }

    private void selectTab(TabLayout.Tab tab, boolean enabled) {
        if (tab != null) {
            try {
                View view = tab.getCustomView();
                TextView tvCount = Objects.requireNonNull(view).findViewById(R.id.tv_count);
                // green_7e is fetched only on the enabled path; the disabled path reuses the
                // unselected colors from onTabUnselected.
                tvCount.setTextColor(enabled
                        ? getResources().getColor(R.color.green_7e)
                        : black_6a);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setTextColor(enabled
                        ? getResources().getColor(R.color.green_7e)
                        : gray_80);
                // Both buttons are reset here. The button methods call select() before painting
                // their own button, so their highlight is applied after this reset.
                notChoseError();
                notChoseWait();
                // Reinstalls the enabled listener from inside the current listener's callback.
                setTabState(true);
                // A transparent indicator means no tab looks selected while a button is chosen.
                tlState.setSelectedTabIndicatorColor(enabled
                        ? green_9a
                        : getResources().getColor(R.color.transparent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setCountSum(int countSum) {
        // The count_sum string takes the total as its single argument.
        tvCount.setText(String.format(getResources().getString(R.string.count_sum), countSum));
    }

    @Override
    public void setWaitSchedulingCount(int count) {
        tvWaitCount.setText(String.valueOf(count));
    }

    @Override
    public void setErrorCount(int count) {
        tvErrorCount.setText(String.valueOf(count));
    }

    @Override
    public void setTabState(List<String> title, String[] types) {
        slState.hide();
        for (int i = 0; i < title.size(); i++) {
            TabLayout.Tab tab = tlState.getTabAt(i);
            if (tab != null) {
                // No null check is needed here, because initTabLayout gives every tab a custom
                // view.
                View view = tab.getCustomView();
                TextView tvCount = view.findViewById(R.id.tv_count);
                tvCount.setText(title.get(i));
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(types[i]);
            }
        }
    }

    @Override
    public void choseWaitScheduling() {
        setTabState(false);
        // With the disabled listener in place, this select() greys the tab, resets both buttons
        // and re-arms the enabled listener; the lines below then highlight the wait button.
        Objects.requireNonNull(tlState.getTabAt(position)).select();
        llWait.setBackground(bgChose);
        ivWait.setImageResource(R.mipmap.icon_chose_wait);
        tvWait.setTextColor(white);
        tvWaitCount.setTextColor(white);
        notChoseError();
        // The wait button owns page 0.
        vpTask.setCurrentItem(0);
    }

    @Override
    public void choseError() {
        setTabState(false);
        // Same sequence as choseWaitScheduling, ending on page 1, which the error button owns.
        Objects.requireNonNull(tlState.getTabAt(position)).select();
        llError.setBackground(bgChose);
        ivError.setImageResource(R.mipmap.icon_chose_error);
        tvError.setTextColor(white);
        tvErrorCount.setTextColor(white);
        notChoseWait();
        vpTask.setCurrentItem(1);
    }

    private void notChoseError() {
        llError.setBackground(bgNotChose);
        tvError.setTextColor(black_77);
        tvErrorCount.setTextColor(black_6a);
        ivError.setImageResource(R.mipmap.icon_unchose_error);
    }

    private void notChoseWait() {
        llWait.setBackground(bgNotChose);
        tvWait.setTextColor(black_77);
        tvWaitCount.setTextColor(black_6a);
        ivWait.setImageResource(R.mipmap.icon_unchose_wait);
    }

    @Override
    public String getChoseDate() {
        return date;
    }

    @OnClick({R.id.tv_task_type, R.id.ll_wait, R.id.ll_error, R.id.btn_add_car})
    public void onViewClicked(View view) {
        // Each bound id has its own case; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_task_type:
                showChoseTaskType();
                break;
            case R.id.ll_wait:
                choseWaitScheduling();
                break;
            case R.id.ll_error:
                choseError();
                break;
            case R.id.btn_add_car:
                openActivity(AddSingOrCarActivity.class);
                break;
            default:
        }
    }

    private void showChoseTaskType() {
        // Created once and reused. It is released in cleanUp.
        if (taskTypeManage == null) {
            taskTypeManage = new ChoseTaskTypeManage(getContext(), new ChoseTaskTypeManage.onDataListener() {
                @Override
                public void choseData(String routeType) {
                    // Posted sticky, so a subscriber that registers later still receives the
                    // latest route type.
                    EventBusUtils.postSticky(new EventTodayRouteTypeBean(routeType));
                }

                @Override
                public void intentLogin() {
                    TodayFragment.this.intentLogin();
                }
            });
        }
        taskTypeManage.showDialog(date);
    }

    @Override
    protected void cleanUp() {
        // The presenter is stopped, then the bus subscription is dropped, then the dialog manager
        // is released if it was ever created.
        super.cleanUp();
        if (presenter != null) {
            ((TodayPresenter) presenter).onDestroy();
        }
        EventBusUtils.unregister(this);
        if (taskTypeManage != null) {
            taskTypeManage.onDestory();
        }
    }
}

/*
 * Hosts a two-page screen in which a tab strip and a swipeable pager show the same page. Picking a
 * tab moves the pager, and a page change selects the matching tab. Swiping to a different page
 * hides the soft keyboard. The `page` field remembers the last page, so the keyboard is hidden
 * only when the index really changes. `initView` builds the title, then the tabs, then the pager;
 * the tabs must exist before the pager's listener can select one.
 */
package com.tellalin.saas.dispatch.ui.activity.addsingleorcar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.adapter.FragmentViewPagerAdapter;
import com.tellalin.saas.dispatch.base.BaseActivity;
import com.tellalin.saas.dispatch.ui.fragment.addcar.AddCarFragment;
import com.tellalin.saas.dispatch.ui.fragment.addsing.AddSingFragment;
import com.tellalin.saas.dispatch.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("ALL")
public class AddSingOrCarActivity extends BaseActivity<AddSingOrCarPresenter> implements AddSingOrCarContract.View {
    @BindView(R.id.table_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    CustomViewPager viewPager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Index of the page shown last. It starts at 0 to match `setCurrentItem(0)` below, so the
     * first page is not treated as a change.
     */
    private int page = 0;

    @Override
    protected AddSingOrCarPresenter createPresenter() {
        return new AddSingOrCarPresenter(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitle();
        initTableLayout();
        initViewPage();
    }

    private void initTitle() {
        ivLeft.setImageResource(R.mipmap.icon_white_back);
        tvTitle.setText("加单/加车");
    }

    /**
     * 初始化tablelayout
     */
    private void initTableLayout() {
        // The tab order must match the fragment order in `initViewPage`, because a tab position is
        // used directly as a pager index and the reverse. Here 0 is `AddSingFragment` and 1 is
        // `AddCarFragment`.
        tabLayout.addTab(tabLayout.newTab()
                .setText("加单"));
        tabLayout.addTab(tabLayout.newTab()
                .setText("加车"));

        // Moves the pager to the picked tab. Selecting a tab that is already selected goes to
        // `onTabReselected`, not `onTabSelected`, so the pager listener's `select()` call does not
        // bounce back in a loop.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * 初始化viewpage
     */
    private void initViewPage() {
        List<Fragment> list = new ArrayList<>();
        list.add(new AddSingFragment());
        list.add(new AddCarFragment());
        FragmentViewPagerAdapter fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setPagingEnabled(true);
        // With two pages, a limit of 1 keeps the page that is off screen alive, so switching does
        // not rebuild either fragment.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fragmentViewPagerAdapter);
        // This is set before the listener is added, so the initial page fires no `onPageSelected`
        // and no keyboard hide.
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Throws if no tab exists at `i`. The two tabs and the two fragments keep every
                // page index valid.
                Objects.requireNonNull(tabLayout.getTabAt(i)).select();
                // Example: a swipe from 0 to 1 hides the keyboard and stores 1. A later callback
                // with 1 again leaves the keyboard alone.
                if (page != i) hideKeyboard();
                page = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @OnClick(R.id.rl_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sing_or_car;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

package com.tellalin.saas.dispatch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter for a list whose fragments are replaced by new instances on each reload
 * (AfterFragment). Every page counts as changed on notifyDataSetChanged, so the old fragments are
 * removed and the list's new ones added in their place.
 */
public class FragmentViewPagerAdapterAfter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    public FragmentViewPagerAdapterAfter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

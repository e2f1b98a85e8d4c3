/*
 * Serves ActivityListFragment's pager from the fixed list of fragments it is given, using position
 * directly as a list index and giving no page titles.
 */
package com.jalnorix.syflsq.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

class ActivityPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final ActivityListFragment owner;
    private List<Fragment> fragments;

    public ActivityPagerAdapter(ActivityListFragment fragment, FragmentManager fm,
                                List fragments) {
        super(fm);
        owner = fragment;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null for a missing or empty list; getCount is then 0, so the pager has no
        // position to ask for.
        if (fragments == null || fragments.size() == 0)
            return null;

        // A position outside the list makes List.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}

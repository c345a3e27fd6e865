package com.jalrara.library.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of a ViewPager with tabs: fragments[i] under titles[i].
 */
public class TabAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;

    public TabAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * Renames one tab, e.g. to show a count; a TabLayout set up with the pager redraws its tabs.
     */
    public void setPageTitle(int position, String title) {
        titles[position] = title;
        notifyDataSetChanged();
    }
}

/*
 * Pager adapter for the guide screens that pages through a fragment list supplied by the caller.
 * The page count and each page come straight from that list, which is held by reference.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GuideActivityViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public GuideActivityViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

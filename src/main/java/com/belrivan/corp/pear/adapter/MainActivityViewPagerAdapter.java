/*
 * Main screen pager that takes its pages and its count from the static fragment factory and
 * remembers the fragment that was last made primary. getItemPosition reports RulesSettingFragment
 * as gone once the factory's rules flag is off, so a notifyDataSetChanged after clearing the flag
 * removes that page. All other pages keep their place.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.belrivan.corp.pear.fragment.RulesSettingFragment;

public class MainActivityViewPagerAdapter extends FragmentPagerAdapter {
    private Fragment currentFragment;

    public MainActivityViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        return MainActivityViewPagerAdapter$FragmentFactory.getCount();
    }

    @Override
    public Fragment getItem(int i) {
        return MainActivityViewPagerAdapter$FragmentFactory.getFragment(i);
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof RulesSettingFragment) {
            if (!MainActivityViewPagerAdapter$FragmentFactory.getRulesEnabled()) {
                return POSITION_NONE;
            }
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated each time the pager sets the primary page, so getCurrentFragment returns null
        // until that first happens.
        currentFragment = (Fragment) object;
    }

}

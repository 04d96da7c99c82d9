/*
 * Lazily creates and caches the main screen's six page fragments in a static array, one per
 * position from 0 to 5, so each request for a position returns the same instance for the life of
 * the class. It also holds a static flag for the rules page, which MainActivityViewPagerAdapter
 * reads to decide whether that page stays in the pager. getCount reports the array length, and
 * that length is the page count.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v4.app.Fragment;

import com.belrivan.corp.pear.fragment.AttendanceInfoFragment;
import com.belrivan.corp.pear.fragment.CalendarFragment;
import com.belrivan.corp.pear.fragment.CheckInFragment;
import com.belrivan.corp.pear.fragment.ContactFragmentBackup;
import com.belrivan.corp.pear.fragment.RulesSettingFragment;
import com.belrivan.corp.pear.fragment.SetFragment;

public class MainActivityViewPagerAdapter$FragmentFactory {
    /**
     * Static, so the cache is shared by every adapter that uses the factory; its length of 6 is
     * also the page count.
     */
    private static Fragment[] fragments = new Fragment[6];
    /**
     * Starts true. A change takes effect only when the pager asks for item positions again.
     */
    private static boolean rulesEnabled = true;

    public static Fragment getFragment(int position) {
        switch (position) {
            case 0:
                // Created on the first request only; later requests return the cached fragment.
                if (fragments[position] == null) {
                    fragments[position] = CheckInFragment.newInstance();
                }
                return fragments[position];
            case 1:
                if (fragments[position] == null) {
                    fragments[position] = AttendanceInfoFragment.newInstance();
                }
                return fragments[position];
            case 2:
                if (fragments[position] == null) {
                    fragments[position] = CalendarFragment.newInstance();
                }
                return fragments[position];
            case 3:
                if (fragments[position] == null) {
                    fragments[position] = ContactFragmentBackup.newInstance();
                }
                return fragments[position];
            case 4:
                if (fragments[position] == null) {
                    // Position 4 is the page whose removal is controlled by rulesEnabled.
                    fragments[position] = RulesSettingFragment.newInstance();
                }
                return fragments[position];
            case 5:
                if (fragments[position] == null) {
                    fragments[position] = SetFragment.newInstance();
                }
                return fragments[position];
            default:
                // Any position outside 0 to 5 throws.
                throw new RuntimeException("not found fragment:" + position);
        }
    }

    public static void setRulesEnabled(boolean flag) {
        rulesEnabled = flag;
    }

    public static boolean getRulesEnabled() {
        return rulesEnabled;
    }

    public static int getCount() {
        return fragments.length;
    }
}

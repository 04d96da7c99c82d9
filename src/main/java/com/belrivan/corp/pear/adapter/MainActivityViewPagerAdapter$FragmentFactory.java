package com.belrivan.corp.pear.adapter;

import android.support.v4.app.Fragment;

public class MainActivityViewPagerAdapter$FragmentFactory {
    private static Fragment[] fragments = new Fragment[6];
    private static boolean rulesEnabled = true;

    // the pages, in the order of the drawer items' indexes (MainActivity.onClick); each is made by its static newInstance().
    // They are named, not linked, so that the main screen runs while a page class is not built yet (that page stays empty).
    private static final String[] pages = {
            "com.belrivan.corp.pear.fragment.CheckInFragment",
            "com.belrivan.corp.pear.fragment.AttendanceInfoFragment",
            "com.belrivan.corp.pear.fragment.CalendarFragment",
            "com.belrivan.corp.pear.fragment.ContactFragmentBackup",
            "com.belrivan.corp.pear.fragment.RulesSettingFragment",
            "com.belrivan.corp.pear.fragment.SetFragment"};

    public static Fragment getFragment(int position) {
        if (position < 0 || position >= fragments.length) {
            throw new RuntimeException("not found fragment:" + position);
        }
        if (fragments[position] == null) {
            fragments[position] = newPage(pages[position]);
        }
        return fragments[position];
    }

    private static Fragment newPage(String className) {
        try {
            return (Fragment) Class.forName(className).getMethod("newInstance").invoke(null);
        } catch (ClassNotFoundException e) {
            return new Fragment();
        } catch (Exception e) {
            throw new RuntimeException("cannot make page " + className, e);
        }
    }

    public static boolean isRulesPage(Object object) {
        return object != null && object.getClass().getName().equals(pages[4]);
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

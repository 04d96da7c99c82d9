/*
 * ViewPager subclass whose protected constructor passes a null Context to the superclass.
 */
package com.prolificinteractive.materialcalendarview;

import android.support.v4.view.ViewPager;

public class WeekViewPager extends ViewPager {

    protected WeekViewPager() {
        super(null);
    }
}

/*
 * A ViewPager that ignores touch, so pages change only through code such as setCurrentItem.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动切换页面的 ViewPager，页面只由代码切换
 */
public class NoScrolledViewPager extends ViewPager {

    public NoScrolledViewPager(Context context) {
        super(context);
    }

    public NoScrolledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning false from both methods means swipes never reach the paging logic and are not
     * consumed here, so touches can pass to the views underneath.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}

/*
 * Turns a ViewPager's page titles into a tab strip, with one equal-width title per page in a
 * horizontal row and a thin colored cursor bar along the bottom edge. setViewPager registers this
 * view as the pager's page-change listener and builds the titles and cursor from the pager's
 * adapter. After that, onMeasure sizes the cursor to one page's share of the width. onPageScrolled
 * slides the cursor by its left margin, and onPageSelected restyles the titles. Tapping a title
 * smooth-scrolls the pager to that page.
 */
package com.belrivan.corp.pear.view;

import com.belrivan.corp.pear.R;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewPagerIndicatorView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private final String TAG = "ViewPagerIndicatorView";
    /**
     * Height of the cursor bar, passed as raw pixels to its layout params.
     */
    private final int CURSOR_HEIGHT = 5;
    private Context context;
    ViewPager viewPager;
    private PagerAdapter adapter;
    private LinearLayout indicatorContainer;
    private ImageView cursor;
    private RelativeLayout.LayoutParams cursorParams;
    private int cursorOffset;
    private int pageCount;
    private int selectedColor;
    private int unselectedColor;
    /**
     * Both sizes go to TextView.setTextSize(float), which reads them as sp.
     */
    private int selectedTextSize = 18;
    private int unselectedTextSize = 15;

    public ViewPagerIndicatorView(Context context) {
        this(context, null);
    }

    public ViewPagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void populateIndicators() {
        // The page count is read once, here, and the title row is built from it; later changes to
        // the adapter do not add or remove titles.
        adapter = viewPager.getAdapter();
        pageCount = adapter.getCount();

        cursor.setBackgroundResource(R.color.colorGreen);
        // The cursor is added after the title container from init, so it draws on top of the
        // titles. Its bottom alignment and width take effect once onMeasure assigns cursorParams
        // to it.
        addView(cursor);

        for (int it = 0; it < pageCount; it++) {
            // Width 0 with weight 1 splits the row evenly, e.g. 3 pages in 300 px gives each title
            // 100 px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);

            TextView indicator = new TextView(context);
            indicator.setText(adapter.getPageTitle(it));
            indicator.setGravity(Gravity.CENTER);
            indicator.setLayoutParams(layoutParams);
            // Page 0 starts in the selected style and the rest unselected; onPageSelected restyles
            // them afterwards.
            if (it == 0) {
                indicator.setTextColor(selectedColor);
                indicator.setTextSize(selectedTextSize);
            } else {
                indicator.setTextColor(unselectedColor);
                indicator.setTextSize(unselectedTextSize);
            }

            // The tag carries the page index, so the click handler can find its target page
            // without capturing the loop variable.
            indicator.setTag(it);
            indicator.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (Integer) view.getTag();
                    viewPager.setCurrentItem(position, true);
                }
            });
            indicatorContainer.addView(indicator);
        }
    }

    private void init(Context context) {
        this.context = context;

        selectedColor = ContextCompat.getColor(context, R.color.colorWhite);
        unselectedColor = ContextCompat.getColor(context, R.color.colorMiddleGray);

        cursor = new ImageView(this.context);
        // Width 0 is a placeholder until onMeasure sets one page's share.
        cursorParams = new RelativeLayout.LayoutParams(0, CURSOR_HEIGHT);
        cursorParams.addRule(ALIGN_PARENT_BOTTOM);

        indicatorContainer = new LinearLayout(this.context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicatorContainer.setLayoutParams(layoutParams);

        addView(indicatorContainer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // One page's share of the measured width, e.g. 720 px across 3 pages gives a 240 px
        // cursor.
        cursorParams.width = (int) (getMeasuredWidth() * 1.0 / pageCount);
        cursor.setLayoutParams(cursorParams);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Slide the cursor along with the scroll position
        cursorOffset = (int) (cursorParams.width * (position + positionOffset));
        // With a 240 px cursor, position 1 and offset 0.5 give a left margin of 240 * 1.5 = 360
        // px.
        cursorParams.setMargins(cursorOffset, 0, 0, 0);
        // Changing the margin does not trigger a layout by itself; this new pass also reruns
        // onMeasure, which applies cursorParams again.
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        // Child i of the container is the title for page i, as added in populateIndicators, so the
        // cast and index line up.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tv = (TextView) indicatorContainer.getChildAt(i);
            if (i == position) {
                tv.setTextColor(selectedColor);
                tv.setTextSize(selectedTextSize);
            } else {
                tv.setTextColor(unselectedColor);
                tv.setTextSize(unselectedTextSize);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Call only once, after the pager has an adapter. A second call would add the cursor view
     * again, and ViewGroup rejects a child that already has a parent.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        populateIndicators();
        onPagerAttached();
    }

    private void onPagerAttached() {

    }
}

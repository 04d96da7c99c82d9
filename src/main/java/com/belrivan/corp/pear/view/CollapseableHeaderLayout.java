/*
 * A container whose first child is a header that shrinks by up to collapseHeight pixels as the
 * user scrolls. The first measure records the header's measured height as the maximum, and the
 * maximum minus collapseHeight as the minimum. scrollHeader then moves the current height between
 * those bounds, reports progress to the listener and requests a layout. scrollHeader must only be
 * called after that first measure, because the header params are read there.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belrivan.corp.pear.R;
import com.zhy.autolayout.utils.AutoLayoutHelper;

public class CollapseableHeaderLayout extends LinearLayout {
    private final String logTag = "CollapseableHeaderLayout";
    private final AutoLayoutHelper autoLayoutHelper;
    private View headerView;
    private OnHearderCollapsingListener collapsingListener;
    private int collapseHeight;
    private int currentHeight;
    private int actionBarHeight;
    private int maxHeight;
    private int minHeight;
    private LinearLayout.LayoutParams headerParams;
    private Boolean initialized = false;
    private Boolean collapsed = false;
    Boolean headerEnabled = false;

    public CollapseableHeaderLayout(Context context) {
        this(context, null);
    }

    public CollapseableHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        autoLayoutHelper = new AutoLayoutHelper(this);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapseableHeaderLayout);
            // Index 0 is the first attribute of the CollapseableHeaderLayout styleable. Without
            // attrs, collapseHeight stays 0 and the header cannot shrink.
            collapseHeight = a.getDimensionPixelSize(0, 0);
        }

        loadActionBarHeight(context);
    }

    private void initHeaderView() {
        // Runs on the first measure only, so later changes to the header's size do not move the
        // bounds.
        if (!initialized) {
            headerView = this.getChildAt(0);
            if (headerView != null)
                headerParams = ((LinearLayout.LayoutParams) headerView.getLayoutParams());

            if (headerView != null) {
                maxHeight = headerView.getMeasuredHeight();
                minHeight = maxHeight - collapseHeight;
                currentHeight = maxHeight;
            }

            initialized = true;
        }
    }

    private void loadActionBarHeight(Context context) {
        TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // Read from the theme's actionBarSize and exposed only through getActionBarHeight.
        actionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
    }

    private void setHeight(int height) {
        // Callers set currentHeight just before calling, so it matches the height argument.
        this.headerParams.height = currentHeight;
        this.requestLayout();

    }

    /**
     * Returns true when the header absorbed the scroll, and false at a bound so the caller can
     * pass the scroll on. Example: with max 300 and collapseHeight 100, min is 200. A distance of
     * -150 from 300 gives 150, which is clamped to 200, and the listener gets (0, 100). A further
     * -10 matches neither branch and returns false.
     */
    public Boolean scrollHeader(int distance) {
        Boolean consume = true;
        if (distance < 0 && (currentHeight > minHeight) && (currentHeight <= maxHeight)) {
            currentHeight += distance;
            currentHeight = currentHeight < minHeight ? minHeight : currentHeight;
            // The first argument is how much collapse remains: 0 when fully collapsed,
            // collapseHeight when fully open.
            if (this.collapsingListener != null)
                this.collapsingListener.onHeaderCollapsing(currentHeight - minHeight, collapseHeight);
            this.setHeight(currentHeight);
            consume = true;
        } else if (distance >= 0 && (currentHeight < maxHeight) && (currentHeight >= minHeight)) {
            // A distance of 0 while the header is below max still counts as consumed.
            currentHeight += distance;
            currentHeight = currentHeight > maxHeight ? maxHeight : currentHeight;
            if (this.collapsingListener != null)
                this.collapsingListener.onHeaderCollapsing(currentHeight - minHeight, collapseHeight);
            this.setHeight(currentHeight);
            consume = true;
        } else consume = false;

        return consume;
    }

    public int getActionBarHeight() {
        return actionBarHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initHeaderView();
    }

    public void setOnHearderCollapsingListener(OnHearderCollapsingListener listener) {
        this.collapsingListener = listener;
    }

    public interface OnHearderCollapsingListener {
        void onHeaderCollapsing(int currentHeight, int collapseHeight);
    }
}

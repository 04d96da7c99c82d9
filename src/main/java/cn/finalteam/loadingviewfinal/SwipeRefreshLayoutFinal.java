/*
 * Extends SwipeRefreshLayout so that a pull-to-refresh starts only when no visible scrollable
 * descendant can still scroll up, and so that sideways drags go to the children. After inflation,
 * onFinishInflate walks the view tree once and stores every ScrollView, ListView, GridView or
 * RecyclerView it finds. canChildScrollUp checks that stored list, and the base class uses the
 * result to decide whether the refresh gesture may begin. onInterceptTouchEvent records the X
 * position of each down event and stops intercepting once the horizontal movement passes the touch
 * slop, until the next down event.
 */
package cn.finalteam.loadingviewfinal;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.belrivan.corp.pear.R;

import java.util.ArrayList;
import java.util.List;

public class SwipeRefreshLayoutFinal extends SwipeRefreshLayout {
    /**
     * Distance in pixels a finger may move before the movement counts as a drag; set from
     * ViewConfiguration in initAttributes.
     */
    private int touchSlop;
    private float initialDownX;
    /**
     * Set on the first move past the slop and kept until the next ACTION_DOWN, so later moves in
     * the same gesture are passed through even if X drifts back toward the start.
     */
    private boolean isBeingDragged;
    /**
     * Only appended to by findScrollableChildren and never cleared, so each call adds the views it
     * finds again.
     */
    private List<View> scrollableChildren;
    private OnRefreshListener refreshListener;
    private android.os.Handler handler = new android.os.Handler();

    public SwipeRefreshLayoutFinal(Context context) {
        super(context);
        this.scrollableChildren = new ArrayList();

        this.initAttributes(context, (AttributeSet) null);
    }

    public SwipeRefreshLayoutFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scrollableChildren = new ArrayList();

        this.initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeRefreshLayoutFinal);

        if (typedArray.hasValue(R.styleable.SwipeRefreshLayoutFinal_refreshLoadingColor)) {
            // Applied only when the attribute is present, so the base class's default colours stay
            // otherwise; the fallback 0xFF000000 is opaque black.
            this.setColorSchemeColors(typedArray.getColor(R.styleable.SwipeRefreshLayoutFinal_refreshLoadingColor, 0xFF000000));
        }

        typedArray.recycle();

        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void stopRefreshing() {
        this.setRefreshing(false);
    }

    public void onRefreshComplete() {
        this.setRefreshing(false);
    }

    /**
     * Depth-first search over the children of parent; a matching scroller is added without
     * searching inside it, and children that are not ViewGroups are skipped. Example: FrameLayout
     * > LinearLayout > ListView adds just the ListView.
     */
    public void findScrollableChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            if (child instanceof ViewGroup) {
                if (child instanceof ScrollView || child instanceof ListView || child instanceof GridView ||
                        child instanceof RecyclerView) {
                    this.scrollableChildren.add(child);
                } else {
                    this.findScrollableChildren((ViewGroup) child);
                }
            }
        }
    }

    @Override
    public boolean canChildScrollUp() {
        for (View scrollableChild : scrollableChildren) {
            // Direction -1 asks whether the view can scroll toward its top. Hidden scrollers are
            // ignored so a gone list cannot block refresh, and with an empty list this returns
            // false, so the refresh is always allowed.
            if (scrollableChild.isShown() && ViewCompat.canScrollVertically(scrollableChild, -1)) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children exist, so the search sees the inflated tree; views added later
        // are not collected.
        this.findScrollableChildren(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MotionEvent event = MotionEvent.obtain(ev);
                // Starts a new gesture: stores where it began and clears the horizontal-drag state
                // left over from the previous one.
                initialDownX = event.getX();
                isBeingDragged = false;
                break;

            case MotionEvent.ACTION_MOVE:

                final float x = ev.getX();
                // Example: touchSlop 8 and a down at x=100; a move to x=110 gives xDiff 10 > 8, so
                // the flag is set and this move and the rest of the gesture are not intercepted.
                float xDiff = Math.abs(x - initialDownX);

                // Horizontal drags beyond the touch slop are left to the children
                if (isBeingDragged || xDiff > touchSlop) {
                    isBeingDragged = true;
                    return false;
                }
                break;
            default:
                break;
        }
        // Down events and moves that stay within the slop fall through to the base class's
        // interception, which consults canChildScrollUp.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        this.refreshListener = listener;
    }
}

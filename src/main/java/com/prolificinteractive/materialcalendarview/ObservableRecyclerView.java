/*
 * RecyclerView whose touch handling is gated by two flags on the owning MaterialCalendarView. When
 * touchEnabled is false or touchBlocked is true, events are swallowed, so the list neither scrolls
 * nor passes them on. The calendar view must be non-null before the first touch arrives.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

public class ObservableRecyclerView extends RecyclerView {
    OnScrollChangedListener scrollListener;
    MaterialCalendarView calendarView;

    public ObservableRecyclerView(Context context, MaterialCalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches are consumed here unless the calendar view lets the list handle them
        if (calendarView.touchEnabled && !calendarView.touchBlocked) {
            return super.onTouchEvent(e);
        } else {
            // Returning true claims the event, so neither the list nor its parents act on it.
            return true;
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.scrollListener = listener;
    }

}

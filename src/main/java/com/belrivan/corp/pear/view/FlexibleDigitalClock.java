/*
 * A TextView that shows the current time as HH:mm:ss and refreshes itself once per second while
 * attached. Attaching creates a handler and a ticking runnable that sets the text and reposts
 * itself. Detaching sets a flag that stops the reposting.
 */
package com.belrivan.corp.pear.view;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

public class FlexibleDigitalClock extends TextView {

    Runnable tickRunnable;
    Calendar calendar;
    Handler handler;
    String format = "HH:mm:ss";
    boolean detached = false;

    public FlexibleDigitalClock(Context context) {
        this(context, null);
    }

    public FlexibleDigitalClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexibleDigitalClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ensureCalendar();
    }

    private void ensureCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }


    @Override
    protected void onAttachedToWindow() {

        detached = false;

        super.onAttachedToWindow();
        // The handler binds to the looper of the thread that attaches the view, so ticks run on
        // that thread.
        handler = new Handler();
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                // A tick already queued when the view detaches still runs once, sees the flag and
                // does nothing.
                if (!detached) {
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    setText(DateFormat.format(format, calendar));
                    invalidate();

                    long now = SystemClock.uptimeMillis();
                    // Schedules the next tick on the next whole second of uptime: at 12345 ms the
                    // next tick is at 13000, and at exactly 13000 it is at 14000.
                    long next = now + (1000 - now % 1000);
                    handler.postAtTime(tickRunnable, next);
                }
            }
        };
        tickRunnable.run();

    }

    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        detached = true;
    }

}

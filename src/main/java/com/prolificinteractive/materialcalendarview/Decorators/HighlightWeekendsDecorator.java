/*
 * Calendar decorator that marks weekend days: shouldDecorate copies each day into one reused
 * Calendar and tests its weekday, and decorate adds a foreground span of the stored color.
 */
package com.prolificinteractive.materialcalendarview.Decorators;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Highlights Saturdays and Sundays with the given color.
 */
public class HighlightWeekendsDecorator implements DayViewDecorator {

    /**
     * Reused for every day checked; each shouldDecorate call overwrites its fields.
     */
    private final Calendar calendar = Calendar.getInstance();
    private final int color;

    public HighlightWeekendsDecorator(Context context, int color) {
        this.color = color;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        day.copyTo(calendar);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // SATURDAY and SUNDAY are fixed constants, so the locale's first day of the week does not
        // change the result.
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}

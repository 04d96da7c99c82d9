/*
 * Shows a month calendar with today selected and weekends highlighted, beneath a bar sized to the
 * system status bar. onCreateView inflates the layout, binds the annotated fields, then configures
 * the calendar and the bar. Both of those steps read the bound fields, so binding has to come
 * first. Date selections come back through onDateSelected, which refreshes the calendar's
 * decorators.
 */
package com.belrivan.corp.pear.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.Decorators.HighlightWeekendsDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.belrivan.corp.pear.R;

import java.util.Calendar;

public class CalendarFragment extends BaseFragment implements OnDateSelectedListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @Bind(R.id.calendarView) MaterialCalendarView mMaterialCalendarView;
    @Bind(R.id.tvState) TextView mTvState;

    private CalendarDay currentDate;

    public static CalendarFragment newInstance() {

        return new CalendarFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_calendar,
                container, false);
        // Must precede setupCalendar and applyStatusBarHeight, because both dereference the bound
        // views.
        ButterKnife.bind(this, rootView);

        setupCalendar();
        applyStatusBarHeight();

        return rootView;
    }

    private void applyStatusBarHeight() {
        // The translucent flag lets content draw under the status bar, and it is set on the
        // activity's window, so the whole activity changes, not just this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getActivity().getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); }

        // getIdentifier returns 0 when no such dimension exists, and in that case the bar keeps
        // its layout height and colour.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            int result = getResources().getDimensionPixelSize(resourceId);

            // Sizing the view to the status bar height makes it cover the strip that a translucent
            // status bar overlaps.
            mTvState.setHeight(result);
            mTvState.setBackgroundColor(Color.parseColor("#112c41"));

        }
    }

    private void setupCalendar() {
        Calendar calendar = Calendar.getInstance();
        mMaterialCalendarView.setArrowColor(Color.WHITE);
        // Calendar.getInstance gives the current moment, so today starts out selected.
        mMaterialCalendarView.setSelectedDate(calendar.getTime());
        mMaterialCalendarView.setShowOtherDates(7);
        mMaterialCalendarView.setOnDateChangedListener(this);
        mMaterialCalendarView.addDecorators(new DayViewDecorator[]{new HighlightWeekendsDecorator(getContext(),
                Color.rgb(100,100,100))});
        // Stores the calendar's current date as it stands once setup is done.
        currentDate = mMaterialCalendarView.getCurrentDate();
    }

    /**
     * Redraws the decorators so they are reapplied after the selection changes; the selected flag
     * is not consulted.
     */
    @Override public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        widget.invalidateDecorators();
    }

}

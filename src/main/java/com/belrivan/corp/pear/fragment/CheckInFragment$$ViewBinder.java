/*
 * Connects CheckInFragment to its layout. bind looks up views by id through the Finder, stores
 * three of them in the fragment's fields, and gives the attendance, position and events views
 * debouncing click listeners that call the fragment's onClick. unbind nulls the stored fields.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import com.belrivan.corp.pear.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CheckInFragment$$ViewBinder<T extends CheckInFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mRecordsRecyclerView = finder.castView(((View) finder.findRequiredView(source, R.id.rv_records, "field \'mRecordsRecyclerView\'")), R.id.rv_records, "field \'mRecordsRecyclerView\'");
        View view = finder.findRequiredView(source, R.id.iv_attendance, "field \'mIvAttendance\' and method \'onClick\'");
        target.mIvAttendance = finder.castView(view, R.id.iv_attendance, "field \'mIvAttendance\'");
        // The attendance view is both stored and made clickable, so a single lookup serves both
        // purposes.
        view.setOnClickListener(new CheckInFragment$$ViewBinder$1(this, target));
        target.mDrl = finder.castView(finder.findRequiredView(source, R.id.srl_main_drag_refresh, "field \'mDrl\'"), R.id.srl_main_drag_refresh, "field \'mDrl\'");
        ((View) finder.findRequiredView(source, R.id.iv_positionView, "method \'onClick\'")).setOnClickListener(new CheckInFragment$$ViewBinder$2(this, target));
        ((View) finder.findRequiredView(source, R.id.iv_eventsView, "method \'onClick\'")).setOnClickListener(new CheckInFragment$$ViewBinder$3(this, target));
    }

    /**
     * Only the stored fields are cleared; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mRecordsRecyclerView = null;
        target.mIvAttendance = null;
        target.mDrl = null;
    }
}

/*
 * Connects the six header views of a RecyclerHeaderViewHolder to their layout ids and detaches
 * them again. bind looks up each id under source through the Finder and casts the view into the
 * matching field, and unbind sets the same fields back to null so the holder no longer refers to
 * those views.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import com.belrivan.corp.pear.R;

import butterknife.ButterKnife;

public class CheckInRecordsRecyclerViewAdapter$RecyclerHeaderViewHolder$$ViewBinder<T extends CheckInRecordsRecyclerViewAdapter.RecyclerHeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is absent under source, so
        // every id here must exist in the header layout; castView then casts to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.checkin_count, "field \'mCheckinCount\'");
        target.mCheckinCount = finder.castView(view, R.id.checkin_count, "field \'mCheckinCount\'");
        view = finder.findRequiredView(source, R.id.checkin_rule, "field \'mCheckinRule\'");
        target.mCheckinRule = finder.castView(view, R.id.checkin_rule, "field \'mCheckinRule\'");
        view = finder.findRequiredView(source, R.id.dayofweek, "field \'mDayofWeek\'");
        target.mDayofWeek = finder.castView(view, R.id.dayofweek, "field \'mDayofWeek\'");
        view = finder.findRequiredView(source, R.id.date, "field \'mDate\'");
        target.mDate = finder.castView(view, R.id.date, "field \'mDate\'");
        view = finder.findRequiredView(source, R.id.boolean_work_tomorrow, "field \'mBooleanWorkTomorrow\'");
        target.mBooleanWorkTomorrow = finder.castView(view, R.id.boolean_work_tomorrow, "field \'mBooleanWorkTomorrow\'");
        view = finder.findRequiredView(source, R.id.user_head_image_view, "field \'mUserHeadImageView\'");
        target.mUserHeadImageView = finder.castView(view, R.id.user_head_image_view, "field \'mUserHeadImageView\'");
    }

    @Override
    public void unbind(final T target) {
        // Clears exactly the fields that bind fills, so both lists must change together when a
        // bound field is added or removed.
        target.mCheckinCount = null;
        target.mCheckinRule = null;
        target.mDayofWeek = null;
        target.mDate = null;
        target.mBooleanWorkTomorrow = null;
        target.mUserHeadImageView = null;
    }
}

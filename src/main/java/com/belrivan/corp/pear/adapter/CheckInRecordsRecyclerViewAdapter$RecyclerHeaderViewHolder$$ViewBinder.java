package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class CheckInRecordsRecyclerViewAdapter$RecyclerHeaderViewHolder$$ViewBinder<T extends CheckInRecordsRecyclerViewAdapter.RecyclerHeaderViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131689806, "field \'mCheckinCount\'");
        target.mCheckinCount = finder.castView(view, 2131689806, "field \'mCheckinCount\'");
        view = finder.findRequiredView(source, 2131689807, "field \'mCheckinRule\'");
        target.mCheckinRule = finder.castView(view, 2131689807, "field \'mCheckinRule\'");
        view = finder.findRequiredView(source, 2131689808, "field \'mDayofWeek\'");
        target.mDayofWeek = finder.castView(view, 2131689808, "field \'mDayofWeek\'");
        view = finder.findRequiredView(source, 2131689810, "field \'mDate\'");
        target.mDate = finder.castView(view, 2131689810, "field \'mDate\'");
        view = finder.findRequiredView(source, 2131689811, "field \'mBooleanWorkTomorrow\'");
        target.mBooleanWorkTomorrow = finder.castView(view, 2131689811, "field \'mBooleanWorkTomorrow\'");
        view = finder.findRequiredView(source, 2131689804, "field \'mUserHeadImageView\'");
        target.mUserHeadImageView = finder.castView(view, 2131689804, "field \'mUserHeadImageView\'");
    }

    @Override
    public void unbind(final T target) {
        target.mCheckinCount = null;
        target.mCheckinRule = null;
        target.mDayofWeek = null;
        target.mDate = null;
        target.mBooleanWorkTomorrow = null;
        target.mUserHeadImageView = null;
    }
}

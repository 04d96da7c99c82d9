package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CheckInFragment$$ViewBinder<T extends CheckInFragment> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.mRecordsRecyclerView = finder.castView(((View) finder.findRequiredView(source, 2131689770, "field \'mRecordsRecyclerView\'")), 2131689770, "field \'mRecordsRecyclerView\'");
        View view = finder.findRequiredView(source, 2131689772, "field \'mIvAttendance\' and method \'onClick\'");
        target.mIvAttendance = finder.castView(view, 2131689772, "field \'mIvAttendance\'");
        view.setOnClickListener(new CheckInFragment$$ViewBinder$1(this, target));
        target.mDrl = finder.castView(finder.findRequiredView(source, 2131689769, "field \'mDrl\'"), 2131689769, "field \'mDrl\'");
        ((View) finder.findRequiredView(source, 2131689771, "method \'onClick\'")).setOnClickListener(new CheckInFragment$$ViewBinder$2(this, target));
        ((View) finder.findRequiredView(source, 2131689773, "method \'onClick\'")).setOnClickListener(new CheckInFragment$$ViewBinder$3(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mRecordsRecyclerView = null;
        target.mIvAttendance = null;
        target.mDrl = null;
    }
}

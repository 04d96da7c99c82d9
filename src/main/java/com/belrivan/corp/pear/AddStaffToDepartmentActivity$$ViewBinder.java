package com.belrivan.corp.pear;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class AddStaffToDepartmentActivity$$ViewBinder<T extends com.belrivan.corp.pear.AddStaffToDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755295, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, 2131755295, "field 'mFlContainer'");
  }

  @Override public void unbind(T target) {
    target.mFlContainer = null;
  }
}

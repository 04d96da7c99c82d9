/*
 * On bind, finds fl_container and stores it in the activity's mFlContainer field, failing if the
 * view is absent; on unbind, clears that field to null so the activity no longer keeps the view.
 */
package com.belrivan.corp.pear;

import butterknife.ButterKnife.Finder;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public class AddStaffToDepartmentActivity$$ViewBinder<T extends com.belrivan.corp.pear.AddStaffToDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
  }

  @Override public void unbind(T target) {
    target.mFlContainer = null;
  }
}

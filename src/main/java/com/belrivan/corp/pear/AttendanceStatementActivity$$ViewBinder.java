/*
 * On bind, finds rl_container_shift_fragment and stores it in the activity's
 * mContainerShiftFragment field as an AutoFrameLayout, failing if the layout lacks it; on unbind,
 * clears the field to null so the view is no longer referenced.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhy.autolayout.AutoFrameLayout;

public class AttendanceStatementActivity$$ViewBinder<T extends com.belrivan.corp.pear.AttendanceStatementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_container_shift_fragment, "field 'mContainerShiftFragment'");
    target.mContainerShiftFragment = finder.castView(view, R.id.rl_container_shift_fragment, "field 'mContainerShiftFragment'");
  }

  @Override public void unbind(T target) {
    target.mContainerShiftFragment = null;
  }
}

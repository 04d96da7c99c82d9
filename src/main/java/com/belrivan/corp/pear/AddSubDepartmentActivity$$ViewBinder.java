/*
 * On bind, finds the container view and assigns it to the activity's mContainer field as an
 * AutoFrameLayout, failing if the view is missing; on unbind, sets the field back to null.
 */
package com.belrivan.corp.pear;

import butterknife.ButterKnife.Finder;
import android.view.View;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoFrameLayout;

public class AddSubDepartmentActivity$$ViewBinder<T extends com.belrivan.corp.pear.AddSubDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
  }
}

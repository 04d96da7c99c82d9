/*
 * Binds DepartmentSetActivity's fragment container into mContainer. findRequiredView throws if the
 * layout lacks that view, and unbind nulls the field so the activity no longer holds it.
 */
package com.belrivan.corp.pear;

import butterknife.ButterKnife.ViewBinder;
import butterknife.ButterKnife.Finder;
import android.view.View;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class DepartmentSetActivity$$ViewBinder<T extends com.belrivan.corp.pear.DepartmentSetActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_size_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.fl_size_container, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
  }
}

/*
 * Binds EmployeeManagerActivity's container into mFlContainer, throwing if the layout lacks that
 * view, and unbind sets the field back to null. The field must be bound before setupFragment pads
 * it.
 */
package com.belrivan.corp.pear;

import butterknife.ButterKnife.ViewBinder;
import butterknife.ButterKnife.Finder;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class EmployeeManagerActivity$$ViewBinder<T extends com.belrivan.corp.pear.EmployeeManagerActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
  }

  @Override public void unbind(T target) {
    target.mFlContainer = null;
  }
}

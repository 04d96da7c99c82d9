package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhy.autolayout.AutoFrameLayout;

public class AddSubDepartmentActivity$$ViewBinder<T extends com.belrivan.corp.pear.AddSubDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755180, "field 'mContainer'");
    target.mContainer = finder.castView(view, 2131755180, "field 'mContainer'");
  }

  @Override public void unbind(T target) {
    target.mContainer = null;
  }
}

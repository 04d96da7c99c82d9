/*
 * Binds MyWXEntryActivity's loading overlay into mLoadingView, which initView configures right
 * after binding. findRequiredView throws if the layout lacks it, and unbind sets the field back to
 * null.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belrivan.corp.pear.widget.LoadingView;

// Generated code from Butter Knife. Do not modify!
public class MyWXEntryActivity$$ViewBinder<T extends com.belrivan.corp.pear.MyWXEntryActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading_view, "field 'mLoadingView'");
  }

  @Override public void unbind(T target) {
    target.mLoadingView = null;
  }
}

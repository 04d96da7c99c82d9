package com.belrivan.corp.pear;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

public class AddAdministratorActivity$$ViewBinder<T extends com.belrivan.corp.pear.AddAdministratorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'mTvState'");
    target.mTvState = finder.castView(view, 2131755178, "field 'mTvState'");
  }

  @Override public void unbind(T target) {
    target.mTvState = null;
  }
}

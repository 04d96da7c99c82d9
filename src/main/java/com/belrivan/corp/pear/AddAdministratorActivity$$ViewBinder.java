/*
 * Looks up the tv_state view on bind and assigns it to the activity's mTvState field, and sets
 * that field back to null on unbind; findRequiredView fails the bind if the view is missing.
 */
package com.belrivan.corp.pear;

import butterknife.ButterKnife.Finder;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AddAdministratorActivity$$ViewBinder<T extends com.belrivan.corp.pear.AddAdministratorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
  }

  @Override public void unbind(T target) {
    target.mTvState = null;
  }
}

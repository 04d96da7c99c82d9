/*
 * Binds ForceToUpdateActivity's title bar into mTitleGroup and routes taps on the back button and
 * the update button to one onClick, which tells them apart by view id. unbind clears only the
 * field, not the listeners.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoRelativeLayout;

// Generated code from Butter Knife. Do not modify!
public class ForceToUpdateActivity$$ViewBinder<T extends com.belrivan.corp.pear.ForceToUpdateActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_group, "field 'mTitleGroup'");
    target.mTitleGroup = finder.castView(view, R.id.title_group, "field 'mTitleGroup'");
    // Each button gets its own debouncing listener, so rapid repeat taps are filtered before they
    // reach onClick.
    view = finder.findRequiredView(source, R.id.imgBtn_backPreActivity, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_update, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitleGroup = null;
  }
}

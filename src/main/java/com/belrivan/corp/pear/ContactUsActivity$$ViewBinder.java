/*
 * Wires ContactUsActivity's views: bind looks up the status-bar spacer into mTvState and sends
 * clicks on the mail view to OnClick, and unbind clears the field again.
 */
package com.belrivan.corp.pear;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class ContactUsActivity$$ViewBinder<T extends com.belrivan.corp.pear.ContactUsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    // The mail view is looked up only to attach its listener, and the debouncing listener filters
    // rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_mail, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvState = null;
  }
}

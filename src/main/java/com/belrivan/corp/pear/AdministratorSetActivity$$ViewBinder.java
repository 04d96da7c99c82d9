/*
 * Binds four views of the administrator screen to the activity's fields and routes clicks on
 * arl_affirm_del, tv_del and tv_add to the activity's single OnClick method. Each listener is
 * ButterKnife's DebouncingOnClickListener, which swallows rapid repeat taps before calling
 * doClick. Every lookup uses findRequiredView, so a view missing from the layout fails the whole
 * bind.
 */
package com.belrivan.corp.pear;

import butterknife.ButterKnife.Finder;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AdministratorSetActivity$$ViewBinder<T extends com.belrivan.corp.pear.AdministratorSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_admin_set_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_admin_set_state, "field 'mTvState'");
    // This view is both assigned to a field and given a click listener, so its lookup reuses one
    // view for both.
    view = finder.findRequiredView(source, R.id.arl_affirm_del, "field 'mArlAffirmDel' and method 'OnClick'");
    target.mArlAffirmDel = finder.castView(view, R.id.arl_affirm_del, "field 'mArlAffirmDel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.all_add_del, "field 'mAllAddDel'");
    target.mAllAddDel = finder.castView(view, R.id.all_add_del, "field 'mAllAddDel'");
    view = finder.findRequiredView(source, R.id.tv_del, "field 'mTvDel' and method 'OnClick'");
    target.mTvDel = finder.castView(view, R.id.tv_del, "field 'mTvDel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    // tv_add has no field; it is looked up only so its click can be wired.
    view = finder.findRequiredView(source, R.id.tv_add, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Clears the four fields but leaves the click listeners set on the views.
   */
  @Override public void unbind(T target) {
    target.mTvState = null;
    target.mArlAffirmDel = null;
    target.mAllAddDel = null;
    target.mTvDel = null;
  }
}

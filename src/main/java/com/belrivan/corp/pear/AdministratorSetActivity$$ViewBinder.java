package com.belrivan.corp.pear;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AdministratorSetActivity$$ViewBinder<T extends com.belrivan.corp.pear.AdministratorSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755181, "field 'mTvState'");
    target.mTvState = finder.castView(view, 2131755181, "field 'mTvState'");
    view = finder.findRequiredView(source, 2131755183, "field 'mArlAffirmDel' and method 'OnClick'");
    target.mArlAffirmDel = finder.castView(view, 2131755183, "field 'mArlAffirmDel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131755184, "field 'mAllAddDel'");
    target.mAllAddDel = finder.castView(view, 2131755184, "field 'mAllAddDel'");
    view = finder.findRequiredView(source, 2131755186, "field 'mTvDel' and method 'OnClick'");
    target.mTvDel = finder.castView(view, 2131755186, "field 'mTvDel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131755185, "method 'OnClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTvState = null;
    target.mArlAffirmDel = null;
    target.mAllAddDel = null;
    target.mTvDel = null;
  }
}

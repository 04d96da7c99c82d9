package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689675, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, 2131689675, "field 'mViewpager'");
    view = finder.findRequiredView(source, 2131689676, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689676, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689677, "field 'mIvPerson'");
    target.mIvPerson = finder.castView(view, 2131689677, "field 'mIvPerson'");
    view = finder.findRequiredView(source, 2131689673, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, 2131689673, "field 'mDrawer'");
    view = finder.findRequiredView(source, 2131689682, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, 2131689682, "field 'mNavigationView'");
    view = finder.findRequiredView(source, 2131689678, "field 'mTvChangeable'");
    target.mTvChangeable = finder.castView(view, 2131689678, "field 'mTvChangeable'");
    view = finder.findRequiredView(source, 2131689686, "field 'mCorporationName'");
    target.mCorporationName = finder.castView(view, 2131689686, "field 'mCorporationName'");
    view = finder.findRequiredView(source, 2131689687, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, 2131689687, "field 'mIndicator'");
    view = finder.findRequiredView(source, 2131689690, "field 'mCorporationGroup'");
    target.mCorporationGroup = finder.castView(view, 2131689690, "field 'mCorporationGroup'");
    view = finder.findRequiredView(source, 2131689691, "field 'mOptionGroup'");
    target.mOptionGroup = finder.castView(view, 2131689691, "field 'mOptionGroup'");
    view = finder.findRequiredView(source, 2131689689, "field 'mCorporationInfoScrollView'");
    target.mCorporationInfoScrollView = finder.castView(view, 2131689689, "field 'mCorporationInfoScrollView'");
    view = finder.findRequiredView(source, 2131689688, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, 2131689688, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, 2131689683, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, 2131689683, "field 'mUserIcon'");
    view = finder.findRequiredView(source, 2131689684, "field 'mUserNameTextDrawer'");
    target.mUserNameTextDrawer = finder.castView(view, 2131689684, "field 'mUserNameTextDrawer'");
    view = finder.findRequiredView(source, 2131689674, "field 'mMainView'");
    target.mMainView = finder.castView(view, 2131689674, "field 'mMainView'");
    view = finder.findRequiredView(source, 2131689699, "field 'mTvCopyright' and method 'onClick'");
    target.mTvCopyright = finder.castView(view, 2131689699, "field 'mTvCopyright'");
    view.setOnClickListener(new MainActivityViewBinderClosure(this, target));
    view = finder.findRequiredView(source, 2131689696, "field 'attdRuleOption' and method 'onClick'");
    target.attdRuleOption = finder.castView(view, 2131689696, "field 'attdRuleOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure2(this, target));
    view = finder.findRequiredView(source, 2131689681, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, 2131689681, "field 'mTvMessage'");
    view = finder.findRequiredView(source, 2131689694, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure3(this, target));
    view = finder.findRequiredView(source, 2131689685, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure4(this, target));
    view = finder.findRequiredView(source, 2131689697, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure5(this, target));
    view = finder.findRequiredView(source, 2131689692, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure6(this, target));
    view = finder.findRequiredView(source, 2131689693, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure7(this, target));
    view = finder.findRequiredView(source, 2131689695, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure8(this, target));
    view = finder.findRequiredView(source, 2131689698, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure9(this, target));
  }

  @Override public void unbind(T target) {
    target.mViewpager = null;
    target.mToolbar = null;
    target.mIvPerson = null;
    target.mDrawer = null;
    target.mNavigationView = null;
    target.mTvChangeable = null;
    target.mCorporationName = null;
    target.mIndicator = null;
    target.mCorporationGroup = null;
    target.mOptionGroup = null;
    target.mCorporationInfoScrollView = null;
    target.mPtrFrame = null;
    target.mUserIcon = null;
    target.mUserNameTextDrawer = null;
    target.mMainView = null;
    target.mTvCopyright = null;
    target.attdRuleOption = null;
    target.mTvMessage = null;
  }
}

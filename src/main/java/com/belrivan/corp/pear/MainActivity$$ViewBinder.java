/*
 * Binds MainActivity's view fields and click handlers to views found in a layout source through
 * ButterKnife's Finder, and clears them again. bind looks up each required id in source, casts it
 * into the matching target field, and for clickable ids attaches a closure listener that holds
 * this binder and the target. unbind nulls the same eighteen fields but leaves the listeners on
 * the views. bind must run before any code reads these fields.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so binding stops with an exception at the first id that is
   * absent from source; the quoted description names the field or method that needed it, for that
   * error message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below must be set before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    // castView casts to the field's declared type, inferred from the assignment; if the found view
    // has a different type, the cast fails and the id and description identify it.
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tb_drawer_list_left, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.tb_drawer_list_left, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvPerson'");
    target.mIvPerson = finder.castView(view, R.id.iv_header, "field 'mIvPerson'");
    view = finder.findRequiredView(source, R.id.main_drawer_layout, "field 'mDrawer'");
    target.mDrawer = finder.castView(view, R.id.main_drawer_layout, "field 'mDrawer'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, R.id.navigation_view, "field 'mNavigationView'");
    view = finder.findRequiredView(source, R.id.tv_change_name, "field 'mTvChangeable'");
    target.mTvChangeable = finder.castView(view, R.id.tv_change_name, "field 'mTvChangeable'");
    view = finder.findRequiredView(source, R.id.menu_corp_name, "field 'mCorporationName'");
    target.mCorporationName = finder.castView(view, R.id.menu_corp_name, "field 'mCorporationName'");
    view = finder.findRequiredView(source, R.id.menu_option_corp_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.menu_option_corp_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.menu_option_corp_info, "field 'mCorporationGroup'");
    target.mCorporationGroup = finder.castView(view, R.id.menu_option_corp_info, "field 'mCorporationGroup'");
    view = finder.findRequiredView(source, R.id.menu_option_group, "field 'mOptionGroup'");
    target.mOptionGroup = finder.castView(view, R.id.menu_option_group, "field 'mOptionGroup'");
    view = finder.findRequiredView(source, R.id.menu_option_corp_info_item, "field 'mCorporationInfoScrollView'");
    target.mCorporationInfoScrollView = finder.castView(view, R.id.menu_option_corp_info_item, "field 'mCorporationInfoScrollView'");
    view = finder.findRequiredView(source, R.id.fresh_corp_info, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.fresh_corp_info, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.user_portrait, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_portrait, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserNameTextDrawer'");
    target.mUserNameTextDrawer = finder.castView(view, R.id.user_name, "field 'mUserNameTextDrawer'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainView'");
    target.mMainView = finder.castView(view, R.id.main_layout, "field 'mMainView'");
    // The description mentions both a field and a method because this view is stored and also gets
    // a click listener.
    view = finder.findRequiredView(source, R.id.tv_copyright, "field 'mTvCopyright' and method 'onClick'");
    target.mTvCopyright = finder.castView(view, R.id.tv_copyright, "field 'mTvCopyright'");
    // The listener keeps a reference to the target, so clicks can reach the activity even after
    // unbind has nulled its fields.
    view.setOnClickListener(new MainActivityViewBinderClosure(this, target));
    view = finder.findRequiredView(source, R.id.menu_option_rules, "field 'attdRuleOption' and method 'onClick'");
    target.attdRuleOption = finder.castView(view, R.id.menu_option_rules, "field 'attdRuleOption'");
    view.setOnClickListener(new MainActivityViewBinderClosure2(this, target));
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    // From here the ids are needed only for clicks, so they are looked up but not stored on the
    // target, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.menu_option_calendar, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure3(this, target));
    view = finder.findRequiredView(source, R.id.menu_corp_header, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure4(this, target));
    view = finder.findRequiredView(source, R.id.menu_corp_add, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure5(this, target));
    view = finder.findRequiredView(source, R.id.menu_option_attendance, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure6(this, target));
    view = finder.findRequiredView(source, R.id.menu_option_statistic, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure7(this, target));
    view = finder.findRequiredView(source, R.id.menu_option_settings, "method 'onClick'");
    view.setOnClickListener(new MainActivityViewBinderClosure8(this, target));
    view = finder.findRequiredView(source, R.id.menu_option_logout, "method 'onClick'");
    // Nine closures are attached in all, one per clickable id, each a separate class.
    view.setOnClickListener(new MainActivityViewBinderClosure9(this, target));
  }

  /**
   * Nulls exactly the fields assigned in bind; listeners stay attached, and any field read after
   * this returns null.
   */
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

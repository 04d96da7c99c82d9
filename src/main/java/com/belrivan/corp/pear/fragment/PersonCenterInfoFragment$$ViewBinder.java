package com.belrivan.corp.pear.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belrivan.corp.pear.view.ViewPagerIndicatorView;
import com.belrivan.corp.pear.widget.UserHeadImageView;

public class PersonCenterInfoFragment$$ViewBinder<T extends PersonCenterInfoFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689723, "field 'mBackButton'");
    target.mBackButton = finder.castView(view, 2131689723, "field 'mBackButton'");
    view = finder.findRequiredView(source, 2131689724, "field 'mIvQrcode'");
    target.mIvQrcode = finder.castView(view, 2131689724, "field 'mIvQrcode'");
    view = finder.findRequiredView(source, 2131689725, "field 'mUserPhoto'");
    target.mUserPhoto = finder.castView(view, 2131689725, "field 'mUserPhoto'");
    view = finder.findRequiredView(source, 2131689726, "field 'mUserName'");
    target.mUserName = finder.castView(view, 2131689726, "field 'mUserName'");
    view = finder.findRequiredView(source, 2131689727, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, 2131689727, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, 2131689728, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131689728, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131689722, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131689722, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131689721, "field 'mHeader'");
    target.mHeader = finder.castView(view, 2131689721, "field 'mHeader'");
  }

  @Override
  public void unbind(T target) {
    target.mBackButton = null;
    target.mIvQrcode = null;
    target.mUserPhoto = null;
    target.mUserName = null;
    target.mIndicatorView = null;
    target.mViewPager = null;
    target.mTitle = null;
    target.mHeader = null;
  }
}

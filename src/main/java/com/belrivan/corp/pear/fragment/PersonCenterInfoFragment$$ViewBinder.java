/*
 * Copies eight views out of an inflated layout into the matching fields of a
 * PersonCenterInfoFragment, and can clear them again. bind looks up each id and casts it to the
 * field's declared type. unbind sets the same eight fields back to null, so the fragment stops
 * holding the views.
 */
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

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.view.ViewPagerIndicatorView;
import com.belrivan.corp.pear.widget.UserHeadImageView;

public class PersonCenterInfoFragment$$ViewBinder<T extends PersonCenterInfoFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused to hold each view just long enough for it to be cast and stored.
    View view;
    // findRequiredView stops with an error naming the field if the id is missing from source, so a
    // layout without one of these ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.user_info_back, "field 'mBackButton'");
    // castView converts the view to the field's type; the id and description are used only in the
    // error message if the view has another type.
    target.mBackButton = finder.castView(view, R.id.user_info_back, "field 'mBackButton'");
    view = finder.findRequiredView(source, R.id.person_center_qr_code, "field 'mIvQrcode'");
    target.mIvQrcode = finder.castView(view, R.id.person_center_qr_code, "field 'mIvQrcode'");
    view = finder.findRequiredView(source, R.id.person_center_user_photo, "field 'mUserPhoto'");
    target.mUserPhoto = finder.castView(view, R.id.person_center_user_photo, "field 'mUserPhoto'");
    view = finder.findRequiredView(source, R.id.person_center_user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.person_center_user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_info_indicator, "field 'mIndicatorView'");
    target.mIndicatorView = finder.castView(view, R.id.user_info_indicator, "field 'mIndicatorView'");
    view = finder.findRequiredView(source, R.id.user_info_view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.user_info_view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.user_info_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.user_info_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.person_center_header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.person_center_header, "field 'mHeader'");
  }

  @Override
  public void unbind(T target) {
    // Must list the same fields that bind fills, or the fragment keeps a reference to that view
    // after unbind.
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

/*
 * Wires the personal center screen's views into the activity. bind finds each view by its resource
 * id in the source and stores it, cast to the field's type, in the matching field of the target.
 * unbind clears those same fields, so the activity stops holding the views.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> implements ViewBinder<T> {
    /**
     * All eight views are required. findRequiredView fails with an error naming the field when the
     * id is missing from the source, and castView fails the same way when the view's type does not
     * match the field.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imgButton_nav_back, "field 'mBackButton'");
        target.mBackButton = finder.castView(view, R.id.imgButton_nav_back, "field 'mBackButton'");
        view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode'");
        target.mIvQrcode = finder.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'");
        view = finder.findRequiredView(source, R.id.user_photo, "field 'mUserPhoto'");
        target.mUserPhoto = finder.castView(view, R.id.user_photo, "field 'mUserPhoto'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mUserName'");
        target.mUserName = finder.castView(view, R.id.tv_user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorView'");
        target.mIndicatorView = finder.castView(view, R.id.indicator_view, "field 'mIndicatorView'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.nav, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.nav, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
        target.mHeader = finder.castView(view, R.id.header, "field 'mHeader'");
    }

    /**
     * Sets every field assigned in bind back to null; the activity reaches this through
     * ButterKnife.unbind in onDestroy.
     */
    @Override public void unbind(T target) {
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

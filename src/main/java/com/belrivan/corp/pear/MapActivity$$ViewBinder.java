package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689703, "field 'mMapView'");
    target.mMapView = finder.castView(view, 2131689703, "field 'mMapView'");
    view = finder.findRequiredView(source, 2131689708, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, 2131689708, "field 'mTvDistance'");
    view = finder.findRequiredView(source, 2131689706, "field 'mTvCompanyAddress'");
    target.mTvCompanyAddress = finder.castView(view, 2131689706, "field 'mTvCompanyAddress'");
    view = finder.findRequiredView(source, 2131689714, "field 'mIvAttendance' and method 'onClick'");
    target.mIvAttendance = finder.castView(view, 2131689714, "field 'mIvAttendance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689702, "field 'mTvMapTitle'");
    target.mTvMapTitle = finder.castView(view, 2131689702, "field 'mTvMapTitle'");
    view = finder.findRequiredView(source, 2131689700, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689700, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689712, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689701, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689713, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689710, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689711, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mTvDistance = null;
    target.mTvCompanyAddress = null;
    target.mIvAttendance = null;
    target.mTvMapTitle = null;
    target.mToolbar = null;
  }
}

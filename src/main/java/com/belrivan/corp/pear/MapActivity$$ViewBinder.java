/*
 * Connects MapActivity's layout to its fields and its click handling. bind looks up each required
 * view in source and casts it into the matching target field. For six views it also attaches a
 * listener that forwards taps to target.onClick. unbind clears only the six view fields, so bind
 * must run before those fields are used, and the click listeners stay on the views afterwards.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails when the id is absent from source; the quoted text names
    // the field or method the view was wanted for and goes into that failure's message.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_map_distance_info, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_map_distance_info, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_map_company_info, "field 'mTvCompanyAddress'");
    target.mTvCompanyAddress = finder.castView(view, R.id.tv_map_company_info, "field 'mTvCompanyAddress'");
    // This view is both stored in mIvAttendance and wired to onClick, which is why its description
    // names both.
    view = finder.findRequiredView(source, R.id.iv_map_attendance, "field 'mIvAttendance' and method 'onClick'");
    target.mIvAttendance = finder.castView(view, R.id.iv_map_attendance, "field 'mIvAttendance'");
    // The debouncing listener ignores a repeat click arriving in the same burst as one already
    // being handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_map_title, "field 'mTvMapTitle'");
    target.mTvMapTitle = finder.castView(view, R.id.tv_map_title, "field 'mTvMapTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_map, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_map, "field 'mToolbar'");
    // The remaining four views have no field; they are looked up only to receive the shared
    // onClick.
    view = finder.findRequiredView(source, R.id.iv_map_show_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map_zoom_in, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map_zoom_out, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind remain attached to their views.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mTvDistance = null;
    target.mTvCompanyAddress = null;
    target.mIvAttendance = null;
    target.mTvMapTitle = null;
    target.mToolbar = null;
  }
}

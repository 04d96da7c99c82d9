/*
 * Wires a CheckInLocationActivity to its layout. bind looks up nine views by id in the given
 * source and casts each into the matching field of the target. It also attaches click handlers to
 * seven more ids, and every one of them forwards to the target's single onClick. unbind clears the
 * nine fields again. Every lookup is required, so bind can only succeed after the layout holding
 * all sixteen ids is in place.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class CheckInLocationActivity$$ViewBinder<T extends com.belrivan.corp.pear.CheckInLocationActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup. A required lookup fails with an error that quotes the
    // field or method description when its id is absent from the source.
    View view;
    view = finder.findRequiredView(source, R.id.dropdown_map, "field 'mMapView'");
    // castView assigns to whatever type the target field declares. A layout view of another class
    // fails here, during binding, rather than when the field is first used.
    target.mMapView = finder.castView(view, R.id.dropdown_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.suggestionAuto, "field 'mTvSuggest'");
    target.mTvSuggest = finder.castView(view, R.id.suggestionAuto, "field 'mTvSuggest'");
    view = finder.findRequiredView(source, R.id.seekBarRadius, "field 'mRadiusBar'");
    target.mRadiusBar = finder.castView(view, R.id.seekBarRadius, "field 'mRadiusBar'");
    view = finder.findRequiredView(source, R.id.set_radius, "field 'mEtRadius'");
    target.mEtRadius = finder.castView(view, R.id.set_radius, "field 'mEtRadius'");
    view = finder.findRequiredView(source, R.id.checkin_place, "field 'mTvCheckinPlace'");
    target.mTvCheckinPlace = finder.castView(view, R.id.checkin_place, "field 'mTvCheckinPlace'");
    view = finder.findRequiredView(source, R.id.checkin_radius, "field 'mTvCheckinRadius'");
    target.mTvCheckinRadius = finder.castView(view, R.id.checkin_radius, "field 'mTvCheckinRadius'");
    view = finder.findRequiredView(source, R.id.textviewsymbol, "field 'mSymbol'");
    target.mSymbol = finder.castView(view, R.id.textviewsymbol, "field 'mSymbol'");
    view = finder.findRequiredView(source, R.id.textviewmeter, "field 'mMeter'");
    target.mMeter = finder.castView(view, R.id.textviewmeter, "field 'mMeter'");
    // All seven click ids follow one pattern: a debouncing listener hands the clicked view to
    // target.onClick, which tells them apart by the view's id.
    view = finder.findRequiredView(source, R.id.bt_small, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_big, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_location, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zoomin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zoomout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.localAddress, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.localRadius, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    // Each of the nine fields assigned in bind is nulled, one for one.
    target.mMapView = null;
    target.mToolbar = null;
    target.mTvSuggest = null;
    target.mRadiusBar = null;
    target.mEtRadius = null;
    target.mTvCheckinPlace = null;
    target.mTvCheckinRadius = null;
    target.mSymbol = null;
    target.mMeter = null;
  }
}

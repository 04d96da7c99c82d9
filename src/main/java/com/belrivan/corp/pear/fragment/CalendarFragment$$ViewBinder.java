/*
 * Wires the two view fields of a CalendarFragment to views found by id in the given source, and
 * clears them again on unbind; bind must run before the fragment touches either field.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.belrivan.corp.pear.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarFragment$$ViewBinder<T extends com.belrivan.corp.pear.fragment.CalendarFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // The field description string is passed so that a missing or wrongly typed view fails with a
    // message naming the field.
    target.mMaterialCalendarView = (MaterialCalendarView) finder.castView((View) finder.findRequiredView(source, R.id.calendarView, "field 'mMaterialCalendarView'"), R.id.calendarView, "field 'mMaterialCalendarView'");
    target.mTvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvState, "field 'mTvState'"), R.id.tvState, "field 'mTvState'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views that belong to a discarded
    // layout.
    target.mMaterialCalendarView = null;
    target.mTvState = null;
  }
}

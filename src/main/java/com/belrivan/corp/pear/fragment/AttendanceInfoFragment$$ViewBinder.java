/*
 * Binds the fragment's list and bar views and its menu-button click, and clears the two view
 * fields on unbind. findRequiredView fails if an id is missing from the layout. The debouncing
 * listener drops rapid repeat clicks before they reach onClick.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belrivan.corp.pear.R;

public class AttendanceInfoFragment$$ViewBinder<T extends AttendanceInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mBar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.mBar, "field 'mBar'");
    view = finder.findRequiredView(source, R.id.mMenuButton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the view.
    target.mRecyclerView = null;
    target.mBar = null;
  }
}

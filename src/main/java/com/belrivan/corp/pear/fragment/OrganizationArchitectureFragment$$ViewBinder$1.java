/*
 * Debounced click listener that the view binder attaches to the back button; each click it accepts
 * is passed straight to the fragment's onClick with the clicked view.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrganizationArchitectureFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final OrganizationArchitectureFragment$$ViewBinder binder;
  final OrganizationArchitectureFragment target;

  OrganizationArchitectureFragment$$ViewBinder$1(OrganizationArchitectureFragment$$ViewBinder binder, OrganizationArchitectureFragment fragment)
  {
    this.binder = binder;
    this.target = fragment;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}

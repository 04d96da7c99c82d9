/*
 * Forwards a click on the left title-bar button to the fragment's onClick, after ButterKnife's
 * DebouncingOnClickListener has filtered out rapid repeat clicks; there it finishes the activity.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddSubDepartmentFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final AddSubDepartmentFragment$$ViewBinder binder;
  final AddSubDepartmentFragment target;

  AddSubDepartmentFragment$$ViewBinder$2(AddSubDepartmentFragment$$ViewBinder binder, AddSubDepartmentFragment fragment)
  {
    this.binder = binder;
    this.target = fragment;
  }

  public void doClick(View view)
  {
    this.target.onClick(view);
  }
}

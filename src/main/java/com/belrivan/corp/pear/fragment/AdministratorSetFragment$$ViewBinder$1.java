/*
 * Forwards a click on the cancel-delete label to the fragment's OnClick, after ButterKnife's
 * DebouncingOnClickListener has filtered out rapid repeat clicks; there it leaves delete mode.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdministratorSetFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final AdministratorSetFragment$$ViewBinder binder;
  final AdministratorSetFragment target;

  AdministratorSetFragment$$ViewBinder$1(AdministratorSetFragment$$ViewBinder binder, AdministratorSetFragment fragment)
  {
    this.binder = binder;
    this.target = fragment;
  }

  public void doClick(View view)
  {
    this.target.OnClick(view);
  }
}

/*
 * Forwards a debounced click on a bound view to MainActivity.onClick, keeping the binder and
 * target it was built with.
 */
package com.belrivan.corp.pear;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityViewBinderClosure3 extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity target;

  MainActivityViewBinderClosure3(MainActivity$$ViewBinder binder, MainActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onClick(view);
  }
}

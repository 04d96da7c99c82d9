/*
 * Click listener that CheckInFragment$$ViewBinder sets on the attendance view; it passes the
 * clicked view to CheckInFragment.onClick, and its debouncing base drops repeat clicks arriving
 * before the first is handled.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckInFragment$$ViewBinder$1 extends DebouncingOnClickListener {
    final CheckInFragment$$ViewBinder binder;
    final CheckInFragment target;

    CheckInFragment$$ViewBinder$1(CheckInFragment$$ViewBinder checkInFragment$$ViewBinder, CheckInFragment checkInFragment) {
        this.binder = checkInFragment$$ViewBinder;
        this.target = checkInFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

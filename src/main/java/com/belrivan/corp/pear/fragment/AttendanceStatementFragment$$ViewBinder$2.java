/*
 * Forwards clicks on the ib_refresh view to the fragment's onClick. ButterKnife's
 * DebouncingOnClickListener calls doClick only after filtering out rapid repeated clicks, so a
 * quick double tap gives one reload.
 */
package com.belrivan.corp.pear.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AttendanceStatementFragment$$ViewBinder$2 extends DebouncingOnClickListener {
    final  AttendanceStatementFragment$$ViewBinder binder;
    final  AttendanceStatementFragment fragment;

    AttendanceStatementFragment$$ViewBinder$2(AttendanceStatementFragment$$ViewBinder binder, AttendanceStatementFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        fragment.onClick(view);
    }
}

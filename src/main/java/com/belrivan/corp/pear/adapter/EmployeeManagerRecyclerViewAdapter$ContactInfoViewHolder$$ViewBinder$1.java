/*
 * Click listener that the ButterKnife binder puts on a contact row's root view. Each click that
 * DebouncingOnClickListener lets through calls the holder's no-argument onClick, so repeated taps
 * arriving together are dropped.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder$$ViewBinder binder;
    final EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder holder;

    EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder$$ViewBinder$1(EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder$$ViewBinder binder, EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onClick();
    }
}

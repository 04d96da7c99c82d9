/*
 * Click listener the ButterKnife binder puts on a staff row's container. Each click that
 * DebouncingOnClickListener passes on is forwarded, together with its view, to the holder's
 * onClick, which switches on the view's id.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OneShiftStaffsAdapter$StuffsViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final OneShiftStaffsAdapter$StuffsViewHolder$$ViewBinder binder;
    final OneShiftStaffsAdapter$StuffsViewHolder holder;

    OneShiftStaffsAdapter$StuffsViewHolder$$ViewBinder$1(OneShiftStaffsAdapter$StuffsViewHolder$$ViewBinder binder, OneShiftStaffsAdapter$StuffsViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        this.holder.onClick(view);
    }
}

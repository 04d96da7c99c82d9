/*
 * Click listener that the binder sets on a contact row. ButterKnife's DebouncingOnClickListener
 * calls doClick, and doClick passes the clicked view on to the holder's onClick.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder binder;
    final ContactRecyclerViewAdapter$StuffViewHolder holder;

    ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder$1(ContactRecyclerViewAdapter$StuffViewHolder$$ViewBinder binder,
                                                            ContactRecyclerViewAdapter$StuffViewHolder holder) {
        super();
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The holder's onClick reads the adapter position and dials that row's phone number.
        this.holder.onClick(view);
    }
}

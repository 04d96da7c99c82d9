/*
 * Click listener that the view binder attaches to an administrator row's check box; the
 * DebouncingOnClickListener base drops rapid repeat clicks, and doClick forwards the clicked view
 * to the holder's OnClick handler.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdministratorsListAdapter$BaseViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    AdministratorsListAdapter$BaseViewHolder$$ViewBinder$1(AdministratorsListAdapter$BaseViewHolder$$ViewBinder administratorsListAdapter$BaseViewHolder$$ViewBinder, AdministratorsListAdapter$BaseViewHolder baseViewHolder) {
        this.binder = administratorsListAdapter$BaseViewHolder$$ViewBinder;
        this.holder = baseViewHolder;
    }

    final AdministratorsListAdapter$BaseViewHolder$$ViewBinder binder;
    final AdministratorsListAdapter$BaseViewHolder holder;

    @Override
    public void doClick(View view) {
        // The selection logic lives in the holder, so this listener only relays the view.
        holder.OnClick(view);
    }
}

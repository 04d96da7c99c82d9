/*
 * Debounced click listener attached to a corporation row's name view; doClick forwards the view to
 * the holder's OnClick, which starts the corporation switch.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CorpDialogAdapter$CorpsViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    CorpDialogAdapter$CorpsViewHolder$$ViewBinder$1(CorpDialogAdapter$CorpsViewHolder$$ViewBinder corpDialogAdapter$CorpsViewHolder$$ViewBinder, CorpDialogAdapter$CorpsViewHolder corpsViewHolder) {
        this.binder = corpDialogAdapter$CorpsViewHolder$$ViewBinder;
        this.holder = corpsViewHolder;
    }
    final CorpDialogAdapter$CorpsViewHolder$$ViewBinder binder;
    final CorpDialogAdapter$CorpsViewHolder holder;

    @Override
    public void doClick(View view) {
        // Clicks that come in too fast are dropped by the base class before they reach this point.
        holder.OnClick(view);
    }
}

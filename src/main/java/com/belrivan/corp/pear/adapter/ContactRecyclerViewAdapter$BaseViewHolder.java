/*
 * Base holder for contact rows. It keeps the owning adapter for subclasses and passes the item
 * view to AutoUtils.auto, so the AutoLayout library adapts the row's sizes to the screen.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

class ContactRecyclerViewAdapter$BaseViewHolder
        extends RecyclerView.ViewHolder {

    final ContactRecyclerViewAdapter adapter;

    public ContactRecyclerViewAdapter$BaseViewHolder(ContactRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        AutoUtils.auto(itemView);
    }
}

/*
 * Base holder for corporation rows: it keeps the owning adapter and scales the row with AutoUtils
 * once, at construction.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

/**
 * CorpsViewHolder extends this class, and it is the only holder the adapter creates.
 */
class CorpDialogAdapter$BaseViewHolder extends RecyclerView.ViewHolder {

    final CorpDialogAdapter adapter;

    public CorpDialogAdapter$BaseViewHolder(CorpDialogAdapter corpDialogAdapter, View itemView) {
        super(itemView);
        this.adapter = corpDialogAdapter;
        AutoUtils.autoSize(itemView);
    }
}

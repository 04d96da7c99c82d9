/*
 * Common base for the one-day attendance holders; it passes each row view to AutoUtils.auto so its
 * sizes are adapted to the screen.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.autolayout.utils.AutoUtils;

public class OnedayAttendanceAdapter$BaseViewHolder extends RecyclerView.ViewHolder {
    public OnedayAttendanceAdapter$BaseViewHolder(View itemView) {
        super(itemView);
        AutoUtils.auto(itemView);
    }
}

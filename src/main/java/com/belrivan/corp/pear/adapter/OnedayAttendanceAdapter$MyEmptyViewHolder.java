/*
 * Holder for the placeholder row shown when there are no check-in entries; it binds no data.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

public class OnedayAttendanceAdapter$MyEmptyViewHolder extends OnedayAttendanceAdapter$BaseViewHolder {
    public OnedayAttendanceAdapter$MyEmptyViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holder for the footer row that follows the last check-in entry; it has nothing to bind.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

public class OnedayAttendanceAdapter$MyNoMoreViewHolder extends OnedayAttendanceAdapter$BaseViewHolder {

    public OnedayAttendanceAdapter$MyNoMoreViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Negative-button handler for the staff confirmation dialog in UnemployStaffFragment: a click only
 * asks the row's view holder to show its operation button and sends no request.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$UserViewHolder;

class UnemployStaffFragment$CancelRemoveListener implements DialogInterface.OnClickListener {
    final UnemployStaffFragment fragment;
    final DepartmentShowListAdapter$UserViewHolder holder;

    UnemployStaffFragment$CancelRemoveListener(UnemployStaffFragment fragment, DepartmentShowListAdapter$UserViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.showOperationButton(true);
    }
}

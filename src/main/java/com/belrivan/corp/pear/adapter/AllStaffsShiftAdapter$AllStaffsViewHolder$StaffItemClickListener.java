/*
 * Click handler for a staff row. At click time it reads the holder's current adapter position,
 * looks up that row's shift id in the adapter's staffShifts, and passes the shift id, the position
 * and the current text of the row's hour TextView to the adapter's OnStaffItemClickListener.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.TextView;

class AllStaffsShiftAdapter$AllStaffsViewHolder$StaffItemClickListener implements View.OnClickListener {
    AllStaffsShiftAdapter$AllStaffsViewHolder$StaffItemClickListener(AllStaffsShiftAdapter$AllStaffsViewHolder allStaffsViewHolder, AllStaffsShiftAdapter allStaffsShiftAdapter, TextView textView) {
        this.holder = allStaffsViewHolder;
        this.adapter = allStaffsShiftAdapter;
        this.textView = textView;
    }

    final AllStaffsShiftAdapter$AllStaffsViewHolder holder;
    final AllStaffsShiftAdapter adapter;
    final TextView textView;

    @Override
    public void onClick(View v) {
        // The listener must be registered through setOnStaffItemClickListener before the first
        // click; if it is null this line throws.
        holder.adapter.listener.onStaffItemClick(holder.adapter.staffShifts.get(holder.getAdapterPosition()).getShiftId(), holder.getAdapterPosition(), textView.getText().toString());
    }
}

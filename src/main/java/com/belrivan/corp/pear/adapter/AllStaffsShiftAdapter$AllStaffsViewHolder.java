/*
 * ViewHolder for a staff shift row. The constructor finds the clickable FrameLayout and the hour
 * TextView once and attaches a StaffItemClickListener, so each click reads the position and text
 * when it happens rather than at bind time.
 */
package com.belrivan.corp.pear.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.R;

public class AllStaffsShiftAdapter$AllStaffsViewHolder extends RecyclerView.ViewHolder {

    final AllStaffsShiftAdapter adapter;

    public AllStaffsShiftAdapter$AllStaffsViewHolder(AllStaffsShiftAdapter allStaffsShiftAdapter, View itemView) {
        super(itemView);

        this.adapter = allStaffsShiftAdapter;

        // The row layout must contain both ids; if item_staff_fl is missing, setOnClickListener
        // below throws.
        FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.item_staff_fl);
        final TextView textView = (TextView) itemView.findViewById(R.id.personal_hour);

        frameLayout.setOnClickListener(new AllStaffsShiftAdapter$AllStaffsViewHolder$StaffItemClickListener(this, allStaffsShiftAdapter, textView));
    }
}

/*
 * Holds one absent-record row: its data binding plus the date of that record, and a tap on the row
 * opens the one-day attendance screen for that date.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.belrivan.corp.pear.OneDayAttandenceInfoActivity;
import com.belrivan.corp.pear.databinding.ItemAbsentAttendanceInfoBinding;

public class AttendanceInfoRecyclerViewAdapter$MyAbsentChildViewHolder
        extends AttendanceInfoRecyclerViewAdapter$MyChildViewHolder implements View.OnClickListener {
    /**
     * Stays 0 until the adapter's bind step calls setDateMillis, so a tap before binding passes 0
     * to the day screen.
     */
    long dateMillis = 0;
    private final ItemAbsentAttendanceInfoBinding binding;

    public AttendanceInfoRecyclerViewAdapter$MyAbsentChildViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View v) {
        super(adapter, v);
        binding = DataBindingUtil.bind(v);
        v.setOnClickListener(this);
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    @Override
    public void onClick(View v) {
        OneDayAttandenceInfoActivity.start(itemView.getContext(), dateMillis);
    }

    public ItemAbsentAttendanceInfoBinding getBinding() {
        return binding;
    }
}

/*
 * Child row holder for leave records that binds its view through data binding on construction and
 * keeps the binding without exposing it.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.belrivan.corp.pear.databinding.ItemLeaveAttendanceInfoBinding;

public class AttendanceInfoRecyclerViewAdapter$MyLeaveChildViewHolder extends AttendanceInfoRecyclerViewAdapter$MyChildViewHolder {
   final AttendanceInfoRecyclerViewAdapter ownerAdapter;
   private final ItemLeaveAttendanceInfoBinding binding;

   public AttendanceInfoRecyclerViewAdapter$MyLeaveChildViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view) {
      super(adapter, view);
      this.ownerAdapter = adapter;
      this.binding = (ItemLeaveAttendanceInfoBinding)DataBindingUtil.bind(view);
   }
}

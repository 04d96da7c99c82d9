/*
 * Child row holder for normal attendance records that binds its view through data binding once and
 * hands the binding out through getBinding for callers to fill.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.belrivan.corp.pear.databinding.ItemNormalAttendanceInfoBinding;

public class AttendanceInfoRecyclerViewAdapter$MyNormalChildViewHolder extends AttendanceInfoRecyclerViewAdapter$MyChildViewHolder {
   final AttendanceInfoRecyclerViewAdapter ownerAdapter;
   private final ItemNormalAttendanceInfoBinding binding;

   public AttendanceInfoRecyclerViewAdapter$MyNormalChildViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view) {
      super(adapter, view);
      this.ownerAdapter = adapter;
      this.binding = (ItemNormalAttendanceInfoBinding)DataBindingUtil.bind(view);
   }

   public ItemNormalAttendanceInfoBinding getBinding() {
      return this.binding;
   }
}

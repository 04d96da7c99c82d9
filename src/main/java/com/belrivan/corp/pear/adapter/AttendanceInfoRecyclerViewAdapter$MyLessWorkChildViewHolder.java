/*
 * Child row holder for less-work records that keeps its data binding and a day timestamp. Tapping
 * anywhere on the row opens OneDayAttandenceInfoActivity for that day.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import com.belrivan.corp.pear.OneDayAttandenceInfoActivity;
import com.belrivan.corp.pear.databinding.ItemLessWorkAttendanceInfoBinding;

public class AttendanceInfoRecyclerViewAdapter$MyLessWorkChildViewHolder extends AttendanceInfoRecyclerViewAdapter$MyChildViewHolder implements View.OnClickListener {
   final ImageView icon;
   final AttendanceInfoRecyclerViewAdapter ownerAdapter;
   private final ItemLessWorkAttendanceInfoBinding binding;
   /**
    * Starts at 0 and changes only through setDayTimestamp, so a row tapped before it is set passes
    * 0.
    */
   long dayTimestamp;

   public AttendanceInfoRecyclerViewAdapter$MyLessWorkChildViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view) {
      super(adapter, view);
      this.dayTimestamp = 0L;
      this.ownerAdapter = adapter;
      itemView.setOnClickListener(this);
      this.icon = (ImageView)view.findViewById(R.id.item_come_or_leave);
      this.binding = (ItemLessWorkAttendanceInfoBinding)DataBindingUtil.bind(view);
   }

   public ItemLessWorkAttendanceInfoBinding getBinding() {
      return this.binding;
   }

   @Override
   public void onClick(View view) {
      OneDayAttandenceInfoActivity.start(itemView.getContext(), this.dayTimestamp);
   }

   /**
    * Holders are reused across rows, so call this on every bind, or a tap opens the previous row's
    * day.
    */
   public void setDayTimestamp(long dayTimestamp) {
      this.dayTimestamp = dayTimestamp;
   }
}

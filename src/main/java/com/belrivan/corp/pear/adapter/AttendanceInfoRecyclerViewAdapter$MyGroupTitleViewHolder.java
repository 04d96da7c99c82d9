/*
 * Group holder for a title row with two buttons, both using this holder as click listener. Either
 * button calls showContactKeeper on the owning adapter's activity. That activity must be a
 * MainActivity, or the cast fails at click time.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.MainActivity;

public class AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder extends AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder implements View.OnClickListener {
   final AttendanceInfoRecyclerViewAdapter ownerAdapter;
   private final TextView title;
   private final ImageView primaryIcon;
   private final ImageView secondaryIcon;

   public AttendanceInfoRecyclerViewAdapter$MyGroupTitleViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view) {
      super(adapter, view);
      this.ownerAdapter = adapter;
      this.title = (TextView)view.findViewById(R.id.head_title_text_item_group_title_attendance_info);
      primaryIcon = (ImageView)view.findViewById(R.id.call_btn_item_group_title_attendance_info);
      this.secondaryIcon = (ImageView)view.findViewById(R.id.leave_btn_item_group_title_attendance_info);
      // Registering the holder itself for both buttons is why onClick has to tell them apart by
      // view id.
      primaryIcon.setOnClickListener(this);
      this.secondaryIcon.setOnClickListener(this);
   }

   public ImageView getSecondaryIcon() {
      return this.secondaryIcon;
   }

   @Override
   public void onClick(View view) {
      Log.e("attendence", "click");
      // Both button ids lead to the same call; any other id does nothing.
      switch(view.getId()) {
      case R.id.leave_btn_item_group_title_attendance_info:
         ((MainActivity)this.ownerAdapter.activity).showContactKeeper();
         break;
      case R.id.call_btn_item_group_title_attendance_info:
         ((MainActivity)this.ownerAdapter.activity).showContactKeeper();
      default:
      }
   }

   public TextView getTitle() {
      return this.title;
   }

   public ImageView getPrimaryIcon() {
      return primaryIcon;
   }
}

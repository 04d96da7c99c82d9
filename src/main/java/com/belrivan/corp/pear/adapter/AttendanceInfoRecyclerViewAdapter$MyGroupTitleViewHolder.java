package com.belrivan.corp.pear.adapter;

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
      this.title = (TextView)view.findViewById(2131689827);
      primaryIcon = (ImageView)view.findViewById(2131689829);
      this.secondaryIcon = (ImageView)view.findViewById(2131689828);
      primaryIcon.setOnClickListener(this);
      this.secondaryIcon.setOnClickListener(this);
   }

   public ImageView getSecondaryIcon() {
      return this.secondaryIcon;
   }

   @Override
   public void onClick(View view) {
      Log.e("attendence", "click");
      switch(view.getId()) {
      case 2131689828:
         ((MainActivity)this.ownerAdapter.activity).showContactKeeper();
         break;
      case 2131689829:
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

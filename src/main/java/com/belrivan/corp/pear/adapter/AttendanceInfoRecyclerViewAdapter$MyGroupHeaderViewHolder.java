package com.belrivan.corp.pear.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrivan.corp.pear.widget.ExpandableItemIndicator;

public class AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder extends AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder {
   final AttendanceInfoRecyclerViewAdapter ownerAdapter;
   private final ImageView icon;
   final ExpandableItemIndicator indicator;
   private final TextView title;

   public AttendanceInfoRecyclerViewAdapter$MyGroupHeaderViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view, int viewType) {
      super(adapter, view);
      this.ownerAdapter = adapter;
      this.icon = (ImageView)view.findViewById(2131689823);
      this.title = (TextView)view.findViewById(2131689824);
      this.indicator = (ExpandableItemIndicator)view.findViewById(2131689825);
   }

   public ImageView getIcon() {
      return this.icon;
   }

   public ExpandableItemIndicator getIndicator() {
      return this.indicator;
   }

   public TextView getTitle() {
      return this.title;
   }
}

/*
 * Group holder for a header row. It looks up its dot icon, title and expand indicator once, so
 * binding code reaches them through the getters without searching the view again.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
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
      this.icon = (ImageView)view.findViewById(R.id.point_item_group_absent_attendance);
      this.title = (TextView)view.findViewById(R.id.text_item_group_absent_attendance);
      // findViewById returns null for an id missing from the inflated layout, so this holder needs
      // the header layout that carries all three ids.
      this.indicator = (ExpandableItemIndicator)view.findViewById(R.id.indicator_item_group_header_attendance);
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

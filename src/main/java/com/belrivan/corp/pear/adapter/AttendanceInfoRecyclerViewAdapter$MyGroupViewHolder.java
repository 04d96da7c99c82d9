/*
 * Base holder for group rows, extended by the header, title, pager-header and tip holders. It
 * scales its view with AutoUtils, stores the expand-state flags the expandable list library passes
 * in, and exposes the whole item view as the swipeable container.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder extends AbstractDraggableSwipeableItemViewHolder implements ExpandableItemViewHolder {
   /**
    * Stores expand-state flags, not an item position.
    */
   private int position;
   final AttendanceInfoRecyclerViewAdapter adapter;

   public AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view) {
      super(view);
      this.adapter = adapter;
      AutoUtils.auto(view);
   }

   @Override
   public void setExpandStateFlags(int flags) {
      this.position = flags;
   }

   @Override
   public View getSwipeableContainerView() {
      return itemView;
   }

   @Override
   public int getExpandStateFlags() {
      return this.position;
   }
}

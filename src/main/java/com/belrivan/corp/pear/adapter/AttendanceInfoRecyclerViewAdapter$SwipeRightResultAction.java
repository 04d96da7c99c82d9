/*
 * Swipe result that removes the swiped row. After the library's remove step it turns tips off and
 * saves that choice under attendance_show_tips in the settings preferences. It then passes the
 * removed position to the adapter's item-removed listener.
 */
package com.belrivan.corp.pear.adapter;

import android.content.Context;

import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

class AttendanceInfoRecyclerViewAdapter$SwipeRightResultAction extends SwipeResultActionRemoveItem {
   private AttendanceInfoRecyclerViewAdapter adapter;
   private Context context;
   private final int position;

   AttendanceInfoRecyclerViewAdapter$SwipeRightResultAction(AttendanceInfoRecyclerViewAdapter adapter, int position, Context context) {
      this.adapter = adapter;
      this.position = position;
      this.context = context;
   }

   @Override
   protected void onPerformAction() {
      super.onPerformAction();
      // The flag is set on the adapter before it is saved, so the in-memory value and the stored
      // preference match.
      this.adapter.showTips = false;
      SharedPreferenceUtil.getPreferences(this.context, "settings").putBoolean("attendance_show_tips", this.adapter.showTips);
      this.adapter.itemRemovedListener.onItemRemoved(this.position);
   }

   @Override
   protected void onCleanUp() {
      super.onCleanUp();
      // Releases the adapter reference when the library cleans up the action.
      this.adapter = null;
   }

   @Override
   protected void onSlideAnimationEnd() {
      super.onSlideAnimationEnd();
   }
}

/*
 * Holder for the list row that hosts the attendance header pager and its dot indicators. On
 * construction it creates a pager adapter, shares it with the owning adapter, builds two dots and
 * follows page changes to move the selected dot. When data arrives it installs a fresh pager
 * adapter, so the page count is recomputed from the new record flags. It hides the dots when only
 * one page remains.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;
import com.belrivan.corp.pear.util.Px2RealPxUtil;

public class AttendanceInfoRecyclerViewAdapter$MyHeaderViewHolder extends AttendanceInfoRecyclerViewAdapter$MyGroupViewHolder implements ViewPager.OnPageChangeListener {
   final AttendanceInfoRecyclerViewAdapter ownerAdapter;
   final LinearLayout indicatorContainer;
   final ViewPager pager;

   public AttendanceInfoRecyclerViewAdapter$MyHeaderViewHolder(AttendanceInfoRecyclerViewAdapter adapter, View view) {
      super(adapter, view);
      this.ownerAdapter = adapter;
      this.pager = (ViewPager)view.findViewById(R.id.head_view_pager_attendence_info);
      this.pager.addOnPageChangeListener(this);
      // The owning adapter's pagerAdapter field is kept equal to this pager's adapter, here and
      // again after each data update.
      adapter.pagerAdapter = new AttendanceInfoRecyclerViewAdapter$MyAdapter(adapter);
      this.pager.setAdapter(adapter.pagerAdapter);
      // Must be assigned before createIndicators below, which clears and fills it, and before the
      // data listener can change its visibility.
      this.indicatorContainer = (LinearLayout)view.findViewById(R.id.point_group_countainer_viewpager_header_attendance_info);
      adapter.addDataSetListener(new AttendanceInfoRecyclerViewAdapter$OnDataSettedListener() {
         @Override
         public void onDataFailed() {
         }

         @Override
         public void onDataSetted(AttendanceInfoResponseBean bean) {
            // Setting a new adapter makes the pager rebuild its pages and call getCount again,
            // which picks up the new absent and less-work flags.
            AttendanceInfoRecyclerViewAdapter$MyAdapter newAdapter = new AttendanceInfoRecyclerViewAdapter$MyAdapter(AttendanceInfoRecyclerViewAdapter$MyHeaderViewHolder.this.ownerAdapter);
            AttendanceInfoRecyclerViewAdapter$MyHeaderViewHolder.this.pager.setAdapter(newAdapter);
            AttendanceInfoRecyclerViewAdapter$MyHeaderViewHolder.this.ownerAdapter.pagerAdapter = newAdapter;
            // 0 is View.VISIBLE and 8 is View.GONE, so with one page the dots take no space.
            if(AttendanceInfoRecyclerViewAdapter$MyHeaderViewHolder.this.ownerAdapter.pagerAdapter.hasExtraPage()) {
               indicatorContainer.setVisibility(0);
            } else {
               indicatorContainer.setVisibility(8);
            }

         }
      });
      // Two dots match the most pages the pager can show; later data updates only show or hide
      // them and never rebuild them.
      this.createIndicators(2);
   }

   private void createIndicators(int count) {
      // A count of zero or less keeps any existing dots; otherwise old dots are cleared first, so
      // repeated calls do not pile up.
      if(count > 0) {
         this.indicatorContainer.removeAllViews();
      }

      for(int index = 0; index < count; ++index) {
         ImageView dot = new ImageView(this.indicatorContainer.getContext());
         // Each dot is 25 units square, converted by Px2RealPxUtil; the container's context must
         // be an Activity for the cast to succeed.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)Px2RealPxUtil.getRealWidthPxForActivity((Activity)this.indicatorContainer.getContext(), 25.0F), (int)Px2RealPxUtil.getRealWidthPxForActivity((Activity)this.indicatorContainer.getContext(), 25.0F));
         // 16 is Gravity.CENTER_VERTICAL.
         params.gravity = 16;
         // Only the first dot starts selected, matching the pager's initial page 0, and each later
         // dot gets a 25-unit left margin as spacing.
         if(index != 0) {
            dot.setBackgroundResource(R.drawable.dot_normal);
            params.setMargins((int)Px2RealPxUtil.getRealWidthPxForActivity((Activity)this.indicatorContainer.getContext(), 25.0F), 0, 0, 0);
         } else {
            dot.setBackgroundResource(R.drawable.dot_selected);
         }

         dot.setLayoutParams(params);
         this.indicatorContainer.addView(dot);
      }

   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }

   @Override
   public void onPageSelected(int position) {
      this.updateIndicator(position);
   }

   /**
    * Marks the dot at the selected index and resets all others; an index outside the dots leaves
    * every dot normal.
    */
   public void updateIndicator(int selected) {
      int childCount = this.indicatorContainer.getChildCount();

      for(int index = 0; index < childCount; ++index) {
         if(index == selected) {
            this.indicatorContainer.getChildAt(index).setBackgroundResource(R.drawable.dot_selected);
         } else {
            this.indicatorContainer.getChildAt(index).setBackgroundResource(R.drawable.dot_normal);
         }
      }

   }
}

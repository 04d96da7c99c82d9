/*
 * Supplies the one or two pages of the attendance header pager. Every page is inflated from the
 * same header layout and holds a pie chart. The page count follows the owning adapter's absent and
 * less-work flags: the hours-and-completion page is at the last position, and the
 * absent-and-less-work page, when present, comes before it. Each page registers listeners on the
 * owning adapter, so its chart and binding refresh when attendance data arrives. Pages are the
 * inflated views themselves, added to and removed from the container directly.
 */
package com.belrivan.corp.pear.adapter;

import com.belrivan.corp.pear.R;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;
import com.belrivan.corp.pear.databindingEntity.AttendanceFragmentHeaderInfoAbsentAndLessWork;
import com.belrivan.corp.pear.databindingEntity.AttendanceFragmentHeaderInfoHoursAndCompete;
import com.belrivan.corp.pear.view.MyPieChartView;
import com.zhy.autolayout.utils.AutoUtils;

class AttendanceInfoRecyclerViewAdapter$MyAdapter extends PagerAdapter {
   /**
    * Owning list adapter. It is read for the record flags, the response bean and listener
    * registration, and it receives each page's text view.
    */
   final AttendanceInfoRecyclerViewAdapter adapter;

   public AttendanceInfoRecyclerViewAdapter$MyAdapter(AttendanceInfoRecyclerViewAdapter adapter) {
      this.adapter = adapter;
   }

   // The absent / less-work page is only shown when either kind of record exists.
   public boolean hasExtraPage() {
      boolean hasExtra;
      if(!this.adapter.hasAbsentRecords && !this.adapter.hasLessWorkRecords) {
         hasExtra = false;
      } else {
         hasExtra = true;
      }

      return hasExtra;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      // Pages are the views returned by instantiateItem, so the object can be removed as a view
      // directly.
      container.removeView((View)object);
   }

   @Override
   public int getCount() {
      byte count;
      // Either flag gives two pages, otherwise only the hours page remains; no absent and no
      // less-work records gives a count of 1.
      if(this.hasExtraPage()) {
         count = 2;
      } else {
         count = 1;
      }

      return count;
   }

   // The last page shows hours and completion, the page before it absences and less work.
   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // -1 is the MATCH_PARENT value, used for both chart dimensions.
      byte matchParent = -1;
      View view = LayoutInflater.from(container.getContext()).inflate(R.layout.attendance_fragment_header, container, false);
      AutoUtils.auto(view);
      final ViewDataBinding binding = DataBindingUtil.bind(view);
      ImageView firstIcon = (ImageView)view.findViewById(R.id.Attendance_fragment_first_icon);
      ImageView secondIcon = (ImageView)view.findViewById(R.id.Attendance_fragment_second_icon);
      FrameLayout chartContainer = (FrameLayout)view.findViewById(R.id.Attendance_fragment_pie_char_view_container);
      LinearLayout.LayoutParams chartParams = new LinearLayout.LayoutParams(matchParent, matchParent);
      // With two pages this matches position 1, with one page position 0.
      if(position == this.getCount() - 1) {
         AttendanceFragmentHeaderInfoHoursAndCompete compete = new AttendanceFragmentHeaderInfoHoursAndCompete(this.adapter.responseBean);
         // The hours binding starts from the current response bean and this listener keeps it
         // updated with later data.
         this.adapter.addDataSetListener(new AttendanceInfoRecyclerViewAdapter$MyAdapter$HeaderInfoUpdateListener(this, compete, binding));
         binding.setVariable(4, compete);
         firstIcon.setBackgroundResource(R.mipmap.ic_header_first_on);
         secondIcon.setBackgroundResource(R.mipmap.ic_header_second_on);
         // Overwritten each time this page is instantiated, so the adapter holds the most recent
         // hours page's text view.
         this.adapter.hoursPageTextView = (TextView)view.findViewById(R.id.Attendance_fragment_text_view);
         final MyPieChartView hoursChart = new MyPieChartView(container.getContext());
         hoursChart.setLayoutParams(chartParams);
         hoursChart.setType(1);
         chartContainer.addView(hoursChart);
         // The page view is added inside each branch, so it joins the container only for a
         // position that matches a page.
         container.addView(view);
         this.adapter.addDataSetListener(new AttendanceInfoRecyclerViewAdapter$OnDataSettedListener() {
            @Override
            public void onDataFailed() {
            }

            @Override
            public void onDataSetted(AttendanceInfoResponseBean bean) {
               if(bean.getAttendanceSummary() != null) {
                  // Hours percent is on a 0 to 100 scale; 75 becomes a chart fraction of 0.75.
                  hoursChart.setPercentage((float)(bean.getAttendanceSummary().getHoursPercent() / 100.0D));
                  hoursChart.setTextNum(bean.getAttendanceSummary().getHoursNum());
                  hoursChart.startAnimation();
               }

            }
         });
      }

      // True only when there are two pages, at position 0; with one page getCount() - 2 is -1 and
      // never matches.
      if(position == this.getCount() - 2) {
         Log.e("AttRecyclerAdapter", "+++++" + position);
         final AttendanceFragmentHeaderInfoAbsentAndLessWork work = new AttendanceFragmentHeaderInfoAbsentAndLessWork(this.adapter.responseBean);
         this.adapter.addDataSetListener(new AttendanceInfoRecyclerViewAdapter$OnDataSettedListener() {
            @Override
            public void onDataFailed() {
            }

            @Override
            public void onDataSetted(AttendanceInfoResponseBean bean) {
               // Unlike the hours page, this page's binding gets its variable only when data
               // arrives, after the new bean is swapped in.
               work.setBean(bean);
               binding.setVariable(4, work);
            }
         });
         firstIcon.setBackgroundResource(R.mipmap.ic_header_first_off);
         secondIcon.setBackgroundResource(R.mipmap.ic_header_second_off);
         this.adapter.absentPageTextView = (TextView)view.findViewById(R.id.Attendance_fragment_text_view);
         final MyPieChartView absentChart = new MyPieChartView(container.getContext());
         absentChart.setLayoutParams(chartParams);
         absentChart.setType(2);
         chartContainer.addView(absentChart);
         container.addView(view);
         this.adapter.addDataSetListener(new AttendanceInfoRecyclerViewAdapter$OnDataSettedListener() {
            @Override
            public void onDataFailed() {
            }

            @Override
            public void onDataSetted(AttendanceInfoResponseBean bean) {
               if(bean.getAttendanceSummary() != null) {
                  // The label shows the percent truncated to an int, while the chart gets the
                  // exact fraction: 87.6 shows 87 and fills 0.876.
                  absentChart.setTextNum((int)bean.getAttendanceSummary().getAttendancePercent());
                  absentChart.setPercentage((float)(bean.getAttendanceSummary().getAttendancePercent() / 100.0D));
                  absentChart.startAnimation();
               }

            }
         });
      }

      // The view is the page key, matching the identity check in isViewFromObject.
      return view;
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      boolean same;
      if(view == object) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }
}

/*
 * Lists one day's check-ins using three row types: 1 for an entry, 2 for the single empty
 * placeholder and 3 for the footer after the last entry. A list of n entries gives n+1 rows, and a
 * null or empty list gives one placeholder row. onCreateViewHolder inflates the layout for the row
 * type, and only type 1 rows are bound, both through the holder's bindData and through data
 * binding.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.CheckInDataBean;
import com.belrivan.corp.pear.databinding.ItemOneDayAttendanceInfoBinding;

import java.util.List;

public class OnedayAttendanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems receives a non-null list.
     */
    List<CheckInDataBean> items = null;

    private boolean isEmpty() {
        return items == null || items.size() == 0;
    }

    @Override
    public int getItemCount() {
        // For example, 3 entries give 4 rows: positions 0 to 2 are entries and position 3 is the
        // footer.
        return isEmpty() ? 1 : items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (getItemViewType(i)) {
            case 1: {
                ((OnedayAttendanceAdapter$MyDailyDataViewHolder) viewHolder).bindData(items.get(i));
                // Data binding hands the check-in to the layout's bound expressions, in addition
                // to the icons that bindData set.
                ItemOneDayAttendanceInfoBinding dataBinding = DataBindingUtil.bind(viewHolder.itemView);
                dataBinding.setCheckInData(items.get(i));
            }
            break;
        }
    }

    public void setItems(List<CheckInDataBean> items) {
        // A null argument keeps the current list but still refreshes the view.
        if (items != null) {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return 2;
        }
        // The position equal to the list size is the extra footer row.
        return position == items.size() ? 3 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v = null;

        switch (viewType) {
            case 1: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_one_day_attendance_info, parent, false);
                viewHolder = new OnedayAttendanceAdapter$MyDailyDataViewHolder(v);
            }
            break;
            case 2: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.empty_view, parent, false);
                viewHolder = new OnedayAttendanceAdapter$MyEmptyViewHolder(v);
            }
            break;
            case 3: {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_no_more_data, parent, false);
                viewHolder = new OnedayAttendanceAdapter$MyNoMoreViewHolder(v);
            }
            break;
        }
        return viewHolder;
    }

}

/*
 * Shows a list of staff members that can be multi-selected. The selection lives in selectedIds,
 * the caller's own list, which the adapter reads on bind and the click listener edits; the
 * holder's selected flag only mirrors it. Each bind recomputes the row's look from that list, so a
 * recycled holder does not keep another staff member's selection state.
 */
package com.belrivan.corp.pear.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StaffsBean;

import java.util.List;

public class StaffsRecyclerViewAdapter extends RecyclerView.Adapter {

    List<StaffsBean> staffs;
    /*存储已经选中的员工*/
    List<String> selectedIds;
    private Context context;

    public StaffsRecyclerViewAdapter(List<StaffsBean> staffs, Context context, List<String> selectedIds) {
        this.staffs = staffs;
        this.context = context;
        this.selectedIds = selectedIds;
    }

    /**
     * Public wrapper for callers that changed staffs or selectedIds in place.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return staffs.size();
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }


    public StaffsRecyclerViewAdapter$MyViewHolder createStaffHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context and no parent, so the layout_ attributes on the root
        // of staff_item are not applied here.
        final View v = LayoutInflater.from(context)
                .inflate(R.layout.staff_item, null);
        return new StaffsRecyclerViewAdapter$MyViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindStaffHolder((StaffsRecyclerViewAdapter$MyViewHolder) holder, position);
    }

    public void bindStaffHolder(final StaffsRecyclerViewAdapter$MyViewHolder holder, final int position) {
        // The selection comes only from selectedIds, because a recycled holder still holds the
        // previous row's flag.
        if (selectedIds.contains(staffs.get(position).getUserId())) {
            holder.selected = true;
        } else {
            holder.selected = false;
        }
        if (holder.selected) {
            holder.avatarView.setBackgroundResource(R.drawable.rounded_cream);
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.avatarView.setBackgroundResource(R.drawable.circle_red);
            holder.checkMark.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this position and this holder.
        holder.container.setOnClickListener(new StaffsRecyclerViewAdapter$SelectionToggleListener(this, holder, position));
        holder.nameText.setText(staffs.get(position).getNickName());
        holder.subtitleText.setText(staffs.get(position).getTel());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createStaffHolder(parent, viewType);
    }
}

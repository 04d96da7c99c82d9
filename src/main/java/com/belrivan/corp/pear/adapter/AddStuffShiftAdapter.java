/*
 * Lists staff with shifts in a RecyclerView, one selectable row per StaffsWithShiftBean. Holders
 * change each item's checked flag in the shared staffShifts list. onBindViewHolder reads that flag
 * back, so reused rows show the right icon state.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class AddStuffShiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the given reference, not copied. Holders read and update items in it by position.
     */
    List<StaffsWithShiftBean> staffShifts;

    public AddStuffShiftAdapter(List<StaffsWithShiftBean> staffShifts) {
        this.staffShifts = staffShifts;
    }

    @Override
    public int getItemCount() {
        return staffShifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind attaches data binding to the row view and passes the item at this position to
        // it.
        ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setVariable(24, staffShifts.get(position));

        StaffsWithShiftBean data = staffShifts.get(position);
        AddStuffShiftAdapter$StuffShiftViewHolder viewHolder = (AddStuffShiftAdapter$StuffShiftViewHolder)holder;
        // Rows are recycled, so the icon is set in both directions from the item's checked flag.
        if(!data.isChecked()){
            viewHolder.mIvShiftOperation.setSelected(false);
        }else{
            viewHolder.mIvShiftOperation.setSelected(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_stuff_shift, parent, false);
        // Adjusts the inflated view's sizes with the AutoLayout utilities before it is wrapped in
        // a holder.
        AutoUtils.autoSize(view);
        return new AddStuffShiftAdapter$StuffShiftViewHolder(this, view);
    }

}

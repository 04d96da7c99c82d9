/*
 * RecyclerView adapter that lists staff with their shifts. onCreateViewHolder inflates and scales
 * a row and wraps it in AllStaffsViewHolder, and onBindViewHolder hands the row's
 * StaffsWithShiftBean to the layout through data binding. Clicks reach the registered
 * OnStaffItemClickListener. The list is set only in the constructor.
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

public class AllStaffsShiftAdapter extends RecyclerView.Adapter {

    List<StaffsWithShiftBean> staffShifts;
    OnStaffItemClickListener listener;

    public AllStaffsShiftAdapter(List<StaffsWithShiftBean> staffShifts) {
        this.staffShifts = staffShifts;
    }

    @Override
    public int getItemCount() {
        // A null list throws instead of showing an empty list, so the list must be non-null before
        // the adapter is attached.
        if (staffShifts == null) {
            throw new NullPointerException("have't got shift data");
        }

        return staffShifts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        // 24 为布局中数据变量的 BR 编号
        binding.setVariable(24, staffShifts.get(position));
    }

    /**
     * This must be called before any row is clicked, because the click handler dereferences
     * listener.
     */
    public void setOnStaffItemClickListener(OnStaffItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // attaching the view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_stuffs_shift, parent, false);
        // Scaling happens once per created holder, not on each bind.
        AutoUtils.autoSize(view);
        return new AllStaffsShiftAdapter$AllStaffsViewHolder(this, view);
    }

    /**
     * The text argument is the row's hour text at click time, and position is the holder's adapter
     * position.
     */
    public interface OnStaffItemClickListener {
        /**
         * 当点击某个人时
         */
        void onStaffItemClick(int shiftId, int position, String text);
    }
}

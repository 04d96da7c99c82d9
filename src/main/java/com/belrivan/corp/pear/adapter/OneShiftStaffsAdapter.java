/*
 * Shows the staff of one shift, each row bound through data binding to a StaffsWithShiftBean from
 * the given list. In operation mode every row shows an operation icon whose selected state mirrors
 * the bean's checked flag, which holders flip on tap. Neither setStaffs nor setOperationMode
 * redraws anything, so call refresh afterwards to rebind the rows.
 */
package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OneShiftStaffsAdapter extends RecyclerView.Adapter {
    boolean operationMode;
    List<StaffsWithShiftBean> staffs;

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before its data is set.
        if (this.staffs == null) {
            return 0;
        }
        return this.staffs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds the row layout and sets this position's bean on it before the icon is adjusted.
        DataBindingUtil.bind(holder.itemView).setVariable(24, this.staffs.get(position));
        OneShiftStaffsAdapter$StuffsViewHolder vh = (OneShiftStaffsAdapter$StuffsViewHolder) holder;
        if (this.operationMode) {
            vh.mIvOperation.setVisibility(View.VISIBLE);
        } else {
            vh.mIvOperation.setVisibility(View.GONE);
        }
        // Selection is reset from the bean on every bind, because a recycled holder may still show
        // the previous row's state.
        if (!this.staffs.get(position).isChecked()) {
            vh.mIvOperation.setSelected(false);
        } else {
            vh.mIvOperation.setSelected(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_shift_stuffs, parent, false);
        AutoUtils.autoSize(view);
        return new OneShiftStaffsAdapter$StuffsViewHolder(this, view);
    }

    public OneShiftStaffsAdapter(List<StaffsWithShiftBean> staffs) {
        this.staffs = staffs;
        this.operationMode = false;
    }

    public void setStaffs(List<StaffsWithShiftBean> staffs) {
        this.staffs = staffs;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setOperationMode(boolean operationMode) {
        this.operationMode = operationMode;
    }
}

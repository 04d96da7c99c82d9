package com.belrivan.corp.pear.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView$Adapter;
import android.support.v7.widget.RecyclerView$ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OneShiftStaffsAdapter extends RecyclerView$Adapter {
    boolean operationMode;
    List<StaffsWithShiftBean> staffs;

    @Override
    public int getItemCount() {
        if (this.staffs == null) {
            return 0;
        }
        return this.staffs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView$ViewHolder holder, int position) {
        DataBindingUtil.a(holder.itemView).setVariable(24, this.staffs.get(position));
        OneShiftStaffsAdapter$StuffsViewHolder vh = (OneShiftStaffsAdapter$StuffsViewHolder) holder;
        if (this.operationMode) {
            vh.mIvOperation.setVisibility(View.VISIBLE);
        } else {
            vh.mIvOperation.setVisibility(View.GONE);
        }
        if (!this.staffs.get(position).isChecked()) {
            vh.mIvOperation.setSelected(false);
        } else {
            vh.mIvOperation.setSelected(true);
        }
    }

    @Override
    public RecyclerView$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_staffs_for_one_shift, parent, false);
        AutoUtils.d(view);
        return new OneShiftStaffsAdapter$StuffsViewHolder(this, view);
    }

    public OneShiftStaffsAdapter(List<StaffsWithShiftBean> staffs) {
        this.staffs = staffs;
        this.operationMode = false;
    }

    public void setStaffs(List<StaffsWithShiftBean> staffs) {
        this.staffs = staffs;
    }

    public void setOperationMode(boolean operationMode) {
        this.operationMode = operationMode;
    }
}

/*
 * Shows employees from a ContactProvider in a RecyclerView, with one ContactInfoViewHolder per
 * row. onCreateViewHolder inflates a data-bound row and stores the binding on the holder.
 * onBindViewHolder takes the bean at the position and pushes it to both the binding and the
 * holder. It ends with executePendingBindings so the values show at once. Holders read activity
 * and itemClickListener directly, so both must be set before rows are bound or tapped.
 */
package com.belrivan.corp.pear.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.bean.StuffInfoBean;
import com.belrivan.corp.pear.bean.dataProvider.ContactProvider;
import com.belrivan.corp.pear.databinding.ItemEmployeeMessageBinding;
import com.zhy.autolayout.utils.AutoUtils;

public class EmployeeManagerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ContactProvider contactProvider;
    EmployeeManagerRecyclerViewAdapter$OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return this.contactProvider.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder holder = (EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder) viewHolder;
        StuffInfoBean staffInfoBean = (StuffInfoBean) this.contactProvider.getItem(position);
        holder.setStaffInfo(staffInfoBean);
        holder.getBinding().setStaffInfo(staffInfoBean);
        holder.loadHeadImage(staffInfoBean.getHeadImgUrl());
        // Fall back from first name to nickname to phone number
        String userName = staffInfoBean.getFirstName();
        if (userName == null) {
            userName = staffInfoBean.getNickname();
            if (userName == null) {
                userName = staffInfoBean.getTel();
            }
        }
        // If the first name and nickname are both null, the phone number is used. An empty,
        // non-null first name is kept and later shows the avatar placeholder.
        holder.setUserName(userName);
        // The badge is a resource id looked up by phone number in the provider's map, so the map
        // needs an entry for each phone number shown.
        holder.setStatusBackground(((Integer) this.contactProvider.getmBgMap().get(((StuffInfoBean) this.contactProvider.getItem(position)).getTel())).intValue());
        holder.refreshHeadView();
        holder.showPositions(staffInfoBean.getPositionList());
        holder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemEmployeeMessageBinding binding = (ItemEmployeeMessageBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_employee_message, viewGroup, false);
        EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder holder = new EmployeeManagerRecyclerViewAdapter$ContactInfoViewHolder(this, binding.getRoot());
        holder.setBinding(binding);
        AutoUtils.autoSize(binding.getRoot());
        return holder;
    }
}

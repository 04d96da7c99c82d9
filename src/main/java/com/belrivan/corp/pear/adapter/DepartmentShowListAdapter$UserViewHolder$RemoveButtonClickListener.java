/*
 * Click handler for a user row's remove button. It first offers the tap to the item listener along
 * with the row's user and holder. The holder's confirmation dialog opens only when no listener is
 * set or the listener returns false.
 */
package com.belrivan.corp.pear.adapter;

import android.view.View;

//点击移除按钮--监听未处理时弹出确认对话框
class DepartmentShowListAdapter$UserViewHolder$RemoveButtonClickListener implements View.OnClickListener {
    final DepartmentShowListAdapter$UserViewHolder holder;

    DepartmentShowListAdapter$UserViewHolder$RemoveButtonClickListener(DepartmentShowListAdapter$UserViewHolder holder){
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.itemClickListener==null||!holder.itemClickListener.onUserClickWithHolder(holder.bean, holder)) {
            holder.confirmDialog.show(holder.fragment.getChildFragmentManager(), "userAlertDialogFragment");
        }
    }

}

/*
 * Reacts to the buttons of a user row's remove confirmation dialog. Cancel shows the row's
 * operation button again and closes the dialog. Confirm puts the holder into its deleting state
 * and asks the department service to remove that one user.
 */
package com.belrivan.corp.pear.adapter;

import android.content.DialogInterface;

import com.belrivan.corp.pear.fragment.AlertDialogFragment;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

import java.util.ArrayList;

//确认移除员工对话框的按钮监听
class DepartmentShowListAdapter$UserViewHolder$RemoveConfirmListener implements AlertDialogFragment.OnButtonClickListener {
    final DepartmentShowListAdapter$UserViewHolder holder;

    DepartmentShowListAdapter$UserViewHolder$RemoveConfirmListener(DepartmentShowListAdapter$UserViewHolder holder){
        this.holder=holder;
    }

    //取消操作
    @Override
    public void onCancel(DialogInterface dialog, int which) {
        holder.showOperationButton(true);
        holder.confirmDialog.dismissAllowingStateLoss();
    }

    //确定操作--请求远端将员工移出部门
    @Override
    public void onConfirm(DialogInterface dialog, int which) {

        holder.setDeleting(true);
        // The service takes user ids as a list of strings, so a one-element list is built. The
        // department id is turned into text the same way.
        ArrayList<String> userList = new ArrayList<String>();
        userList.add(""+ holder.bean.getUserId());
        holder.fragment.getDepartmentNet().removeUsersFromDepartment(""+ holder.bean.getDepartmentId(), PearUserInfoUtil.getToken(), userList, new DepartmentShowListAdapter$UserViewHolder$removeUserFromDepartmentCallBack(holder.fragment, holder.adapter, holder.bean));
    }
}

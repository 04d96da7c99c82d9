/*
 * Positive-button handler of the staff confirmation dialog. It keeps the fragment, the tapped
 * row's holder and the user. On a click it hides the row's operation button and builds the
 * removeEmployee call from the stored corporation id, token and user id. It stores that call on
 * the fragment and enqueues a clone with a callback that reads these three fields back.
 */
package com.belrivan.corp.pear.fragment;

import android.content.DialogInterface;

import com.belrivan.corp.pear.adapter.DepartmentShowListAdapter$UserViewHolder;
import com.belrivan.corp.pear.bean.OrganizationUserBean;
import com.belrivan.corp.pear.bean.request.EmployeeOperationRequestBean;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

class UnemployStaffFragment$ConfirmRemoveListener implements DialogInterface.OnClickListener {
    final UnemployStaffFragment fragment;
    final DepartmentShowListAdapter$UserViewHolder holder;
    final OrganizationUserBean user;

    UnemployStaffFragment$ConfirmRemoveListener(UnemployStaffFragment fragment, DepartmentShowListAdapter$UserViewHolder holder, OrganizationUserBean user) {
        this.fragment = fragment;
        this.holder = holder;
        this.user = user;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.holder.showOperationButton(false);
        // Prefixing "" converts the user id to the String that the request bean takes.
        this.fragment.removeEmployeeCall = this.fragment.corporationsService.removeEmployee(PearUserInfoUtil.getCorporationId(), PearUserInfoUtil.getToken(), new EmployeeOperationRequestBean("" + this.user.getUserId()));
        this.fragment.removeEmployeeCall.clone().enqueue(new UnemployStaffFragment$ConfirmRemoveListener$RemoveEmployeeCallback(this));
    }
}

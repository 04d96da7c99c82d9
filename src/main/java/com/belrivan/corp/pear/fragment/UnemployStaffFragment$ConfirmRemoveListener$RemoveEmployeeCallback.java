/*
 * Receives the reply to the staff request sent by the confirm listener and updates the row through
 * that listener's holder and user.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class UnemployStaffFragment$ConfirmRemoveListener$RemoveEmployeeCallback implements Callback<RetrofitUtils.BaseResponse> {
    final UnemployStaffFragment$ConfirmRemoveListener clickHandler;

    UnemployStaffFragment$ConfirmRemoveListener$RemoveEmployeeCallback(UnemployStaffFragment$ConfirmRemoveListener clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
        int checkStatus = RetrofitUtils.checkResponse(response, this.clickHandler.fragment.getContext());
        // Status 0 removes the user from the holder; any other status clears the user's deleting
        // flag so the row is no longer marked. A network failure changes nothing.
        switch(checkStatus) {
            case 0:
                this.clickHandler.holder.deleteUser(this.clickHandler.user);
                break;
            default:
                this.clickHandler.holder.setUserDeleting(this.clickHandler.user, false);
        }
    }

    public void onFailure(Throwable t) {
    }
}

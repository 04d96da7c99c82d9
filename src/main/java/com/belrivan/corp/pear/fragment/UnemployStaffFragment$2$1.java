package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class UnemployStaffFragment$2$1 implements Callback<RetrofitUtils.BaseResponse> {
    final UnemployStaffFragment$2 clickHandler;

    UnemployStaffFragment$2$1(UnemployStaffFragment$2 clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
        int checkStatus = RetrofitUtils.checkResponse(response, this.clickHandler.fragment.getContext());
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

/*
 * Handles the position-info response. When checkResponse returns 0, it keeps the info on the
 * activity and sets it on the position-info page binding. Other results and failures do nothing.
 */
package com.belrivan.corp.pear;

import com.belrivan.corp.pear.bean.response.PositionInfoResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonalCenterActivity$PositionInfoCallCallback implements Callback<PositionInfoResponseBean> {
    final PersonalCenterActivity activity;

    PersonalCenterActivity$PositionInfoCallCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<PositionInfoResponseBean> response, Retrofit retrofit) {
        switch(RetrofitUtils.checkResponse(response)) {
            case 0: {
                this.activity.positionInfo = response.body().getPositionInfo();
                // Needs the pager to have already instantiated page 2, the only place
                // positionInfoBinding is assigned.
                this.activity.positionInfoBinding.setPositionInfo(this.activity.positionInfo);
                break;
            }
        }
    }
}

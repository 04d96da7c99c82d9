/*
 * Handles the reply to the corporation-info request. On result code 0 it stores the corporation
 * bean in the fragment and hands it to the corporation binding; any other code, and onFailure,
 * leave the fragment untouched.
 */
package com.belrivan.corp.pear.fragment;

import com.belrivan.corp.pear.bean.response.CorporationInfoResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonCenterInfoFragment$CorporationInfoCallback implements Callback<CorporationInfoResponseBean> {
    final PersonCenterInfoFragment fragment;

    PersonCenterInfoFragment$CorporationInfoCallback(final PersonCenterInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public void onResponse(final Response<CorporationInfoResponseBean> response, final Retrofit retrofit) {
        switch (RetrofitUtils.getResultCode(response)) {
            case 0:
                // Once this field is non-null, settling on page 1 no longer sends the request
                // again.
                this.fragment.corporationInfo = response.body().getCorporationInfo();
                this.fragment.corporationInfoBinding.setCorporationInfo(this.fragment.corporationInfo);
                break;
        }
    }
}

/*
 * Handles the personal-info response. When checkResponse returns 0, it stores the info on the
 * activity, sets it on the base-info page binding and shows the user name in mUserName. Other
 * results and failures leave the screen unchanged.
 */
package com.belrivan.corp.pear;

import com.belrivan.corp.pear.bean.response.PersonalUserInfoResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonalCenterActivity$PersonalInfoCallback implements Callback<PersonalUserInfoResponseBean> {
    final PersonalCenterActivity activity;

    PersonalCenterActivity$PersonalInfoCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<PersonalUserInfoResponseBean> response, Retrofit retrofit) {
        switch(RetrofitUtils.checkResponse(response)) {
            case 0: {
                this.activity.personalInfo = response.body().getPersonalInfo();
                this.activity.baseInfoBinding.setPersonalInfo(this.activity.personalInfo);
                // Concatenating with "" yields a String, so a null name would show as the text
                // null.
                this.activity.mUserName.setText(this.activity.personalInfo.getUserName() + "");
                break;
            }
        }
    }
}

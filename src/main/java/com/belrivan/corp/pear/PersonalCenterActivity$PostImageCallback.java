/*
 * Handles the reply to an image upload. When checkResponse returns 0, it saves the returned image
 * URL in the "userInfo" preferences under "head_img_url", then sends the user-info-changed
 * broadcast through the activity. Other results and failures do nothing.
 */
package com.belrivan.corp.pear;

import com.belrivan.corp.pear.bean.response.PostImageResponse;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class PersonalCenterActivity$PostImageCallback implements Callback<PostImageResponse> {
    final PersonalCenterActivity activity;

    PersonalCenterActivity$PostImageCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onResponse(Response<PostImageResponse> response, Retrofit retrofit) {
        switch(RetrofitUtils.checkResponse(response)) {
            case 0: {
                String imageUrl = response.body().getImageUrl();
                SharedPreferenceUtil.getInstance(this.activity, "userInfo").putString("head_img_url", imageUrl);
                // The broadcast goes out after the write, so a receiver that reads the preference
                // finds the new URL already stored.
                this.activity.sendBroadcastAction("com.belrivan.corp.pear.user_info_changed");
                break;
            }
        }
    }
}

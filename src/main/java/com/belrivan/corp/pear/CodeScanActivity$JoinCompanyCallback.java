/*
 * Handles the reply to the join-company request sent after a QR scan. A zero result code stores
 * the returned user and company fields in the activity's "userInfo" preferences and opens
 * MainActivity. Any other code shows the server's message as a toast.
 */
package com.belrivan.corp.pear;

import android.content.Intent;

import com.belrivan.corp.pear.bean.response.JoinCompanyResponseBean;
import com.belrivan.corp.pear.util.ShowToastUtil;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class CodeScanActivity$JoinCompanyCallback implements Callback<JoinCompanyResponseBean> {
    final CodeScanActivity activity;

    CodeScanActivity$JoinCompanyCallback(CodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<JoinCompanyResponseBean> response, Retrofit retrofit) {
        // A response without a body ends here with no message to the user.
        if (response.body() == null) {
            return;
        }
        if (response.body().code == 0) {
            ShowToastUtil.showToastMessage(this.activity.getApplicationContext(), "加入公司成功");
            // All five values are written before MainActivity is started, so they are already
            // stored when it opens.
            this.activity.spHelper.putStringValue("userId", response.body().getData().getUserId());
            this.activity.spHelper.putStringValue("token", response.body().getData().getToken());
            this.activity.spHelper.putStringValue("corporationName", response.body().getData().getCorporationName());
            this.activity.spHelper.putStringValue("position", response.body().getData().getPosition());
            this.activity.spHelper.putStringValue("corporationId", response.body().getData().getCorporationId());
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        } else {
            ShowToastUtil.showToastMessage(this.activity, response.body().getMessage());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }
}

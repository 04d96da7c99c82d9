/*
 * First step of the rules loading chain. It compares the server's rules version with the
 * activity's currentVersion and calls loadRules only when the server's is higher; otherwise it
 * shows the content page. A checkResponse result of 2 with body code -1007 sets a specific message
 * on the failed page before showing it. Every other result or failure shows the failed page with
 * its existing text.
 */
package com.belrivan.corp.pear;

import android.util.Log;

import com.belrivan.corp.pear.bean.response.RulesVersionResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class RulesActivity$RulesVersionCallback implements Callback<RulesVersionResponseBean> {
    final RulesActivity activity;

    RulesActivity$RulesVersionCallback(RulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("WTFSB", "RulesVersionCallback" + t.toString());
        RulesActivity.access$3600(this.activity, 2);
    }

    @Override
    public void onResponse(Response<RulesVersionResponseBean> response, Retrofit retrofit) {
        switch(RetrofitUtils.checkResponse(response)) {
            case 0: {
                // currentVersion starts at 0, so a first reply of version 5 loads. A later reply
                // of 5 is not greater and goes straight to page 1 without reloading.
                if(response.body().getVersionInfo().getVersion() > this.activity.currentVersion) {
                    this.activity.currentVersion = response.body().getVersionInfo().getVersion();
                    // The page stays on loading here; the style and data callbacks decide the
                    // final page.
                    RulesActivity.access$3700(this.activity, response);
                    return;
                }

                RulesActivity.access$3600(this.activity, 1);
                return;
            }
            case 2: {
                if(response.body().getCode() == -1007) {
                    this.activity.mTextFailed.setText("你没有设置考勤权限");
                }

                RulesActivity.access$3600(this.activity, 2);
                return;
            }
            default: {
                RulesActivity.access$3600(this.activity, 2);
                return;
            }
        }
    }
}

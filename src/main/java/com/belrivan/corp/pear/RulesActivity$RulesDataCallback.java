/*
 * Last step of the rules loading chain. It keeps the rules data on the activity and prepares,
 * without sending, the save call that saveRules later sends. It then shows the rules fragment and
 * switches to the content page. Any other checkResponse result, or a failure, switches to the
 * failed page.
 */
package com.belrivan.corp.pear;

import android.util.Log;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.bean.request.RulesDataSetRequest;
import com.belrivan.corp.pear.bean.response.RulesDataResponse;
import com.belrivan.corp.pear.util.PearUserInfoUtil;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class RulesActivity$RulesDataCallback implements Callback<RulesDataResponse> {
    final RulesActivity activity;

    RulesActivity$RulesDataCallback(RulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("WTFSB", "RulesDataCallback = " + t.toString());
        RulesActivity.access$3600(this.activity, 2);
    }

    @Override
    public void onResponse(Response<RulesDataResponse> response, Retrofit retrofit) {
        Log.d("WTFSB", "onResponse  rules");
        switch(RetrofitUtils.checkResponse(response)) {
            case 0: {
                this.activity.rulesBeans = response.body().getRulesData();
                this.activity.putCallback = new RulesActivity$PutRulesCallback(this.activity);
                // Built here, so saveRules finds putCall non-null only after data has loaded; the
                // request carries the version current at this moment.
                this.activity.putCall = AttendanceApplication.getRulesService().putRules(PearUserInfoUtil.getToken(), this.activity.currentVersion, new RulesDataSetRequest(this.activity.rulesBeans));
                this.activity.showRulesFragment(null, null);
                // The content state set here is also what lets saveRules send the put call.
                RulesActivity.access$3600(this.activity, 1);
                break;
            }
            default: {
                RulesActivity.access$3600(this.activity, 2);
                break;
            }
        }
    }
}

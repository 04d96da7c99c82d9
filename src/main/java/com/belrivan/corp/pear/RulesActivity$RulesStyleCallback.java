/*
 * Second step of the rules loading chain. When checkResponse returns 0, it stores the style list
 * on the activity and only then sends the data request that loadRules prepared, so data never
 * loads before styles. Any other result, or a failure, shows the failed page.
 */
package com.belrivan.corp.pear;

import android.util.Log;

import com.belrivan.corp.pear.bean.response.RulesStyleResponse;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class RulesActivity$RulesStyleCallback implements Callback<RulesStyleResponse> {
    final RulesActivity activity;

    RulesActivity$RulesStyleCallback(RulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("WTFSB", "RulesStyleCallback = " + t.toString());
        RulesActivity.access$3600(this.activity, 2);
    }

    @Override
    public void onResponse(Response<RulesStyleResponse> response, Retrofit retrofit) {
        Log.d("WTFSB", "onResponse  item");
        switch(RetrofitUtils.checkResponse(response)) {
            case 0: {
                this.activity.styleBeans = response.body().getRulesStyle().getStyleList();
                // A clone is enqueued, so dataCall itself stays unexecuted and can be cloned
                // again.
                this.activity.dataCall.clone().enqueue(this.activity.dataCallback);
                break;
            }
            default: {
                RulesActivity.access$3600(this.activity, 2);
                break;
            }
        }
    }
}

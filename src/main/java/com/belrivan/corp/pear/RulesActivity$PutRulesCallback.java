/*
 * Handles the reply to saving the attendance rules. When checkResponse returns 0, it resets and
 * then refreshes the application-wide state, shows a short toast and leaves through the activity's
 * goBack. Any other result is ignored, and a failure is only logged.
 */
package com.belrivan.corp.pear;

import android.util.Log;
import android.widget.Toast;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.util.RetrofitUtils;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

class RulesActivity$PutRulesCallback implements Callback<RetrofitUtils.BaseResponse> {
    final RulesActivity activity;

    RulesActivity$PutRulesCallback(RulesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        Log.d("WTFSB", "PutRulesCallback" + t.toString());
    }

    @Override
    public void onResponse(Response<RetrofitUtils.BaseResponse> response, Retrofit retrofit) {
        switch(RetrofitUtils.checkResponse(response)) {
            case 0: {
                AttendanceApplication.resetState();
                AttendanceApplication.refreshState();
                Toast.makeText(this.activity, "考勤规则修改成功", Toast.LENGTH_SHORT).show();
                // goBack runs last: it finishes the activity when at most one back-stack entry
                // remains, and otherwise only pops the top fragment.
                this.activity.goBack();
                break;
            }
            default: {
                break;
            }
        }
    }
}

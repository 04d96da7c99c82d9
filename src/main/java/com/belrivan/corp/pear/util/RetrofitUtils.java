/*
 * Provides the shared response base class, the check that turns a Retrofit response into one
 * result code, and logout. checkResponse gives 3 for an HTTP failure or empty body, 2 for a
 * BaseResponse whose code is non-zero, and 0 otherwise. A toast is shown only when a Context is
 * passed. The getResultCode, getResponseCode, getResponseState and getStatusCode variants all
 * delegate to it. logout calls the user service and, once any response arrives, clears the user
 * info and returns to GuideActivity.
 */
package com.belrivan.corp.pear.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belrivan.corp.pear.GuideActivity;
import com.belrivan.corp.pear.R;
import com.belrivan.corp.pear.application.AttendanceApplication;
import com.google.gson.annotations.SerializedName;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * 网络请求公共部分：请求和返回的基类，返回结果的检查（0 成功，2 服务器返回错误，3 网络错误），登出
 */
public class RetrofitUtils {

    public static class BaseRequest {
    }

    public static class BaseResponse {
        /**
         * A code of 0 means success to checkResponse, and any other code is reported as 2.
         */
        @SerializedName("code")
        public int code;
        @SerializedName("message")
        public String message;
        @SerializedName("errMsg")
        public String errMsg;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }

    public static int checkResponse(Response<?> response) {
        return checkResponse(response, null);
    }

    /**
     * Checks the transport first, then the server code. Bodies that are not BaseResponse skip the
     * code check, so for them any non-null body on an HTTP success gives 0.
     */
    public static int checkResponse(Response<?> response, Context context) {
        if (!response.isSuccess() || response.body() == null) {
            if (context != null) {
                ShowToastUtil.showToastMessage(context, response.message());
            }
            // Covers both a non-2xx status and a 2xx with an empty body. The toast shows the HTTP
            // reason phrase.
            return 3;
        }
        Object body = response.body();
        if (body instanceof BaseResponse && ((BaseResponse) body).getCode() != 0) {
            if (context != null) {
                BaseResponse baseResponse = (BaseResponse) body;
                // Prefers message and falls back to errMsg, so the toast text is null only if both
                // are null.
                ShowToastUtil.showToastMessage(context, baseResponse.getMessage() != null ? baseResponse.getMessage() : baseResponse.getErrMsg());
            }
            return 2;
        }
        return 0;
    }

    public static int getResultCode(Response<?> response) {
        return checkResponse(response, null);
    }

    public static int getResultCode(Response<?> response, Context context) {
        return checkResponse(response, context);
    }

    public static int getResponseCode(Response<?> response) {
        return checkResponse(response, null);
    }

    public static int getResponseState(Response<?> response) {
        return checkResponse(response, null);
    }

    public static int getResponseState(Response<?> response, Context context) {
        return checkResponse(response, context);
    }

    public static int getStatusCode(Response<?> response) {
        return checkResponse(response, null);
    }

    /**
     * Clears user data in onResponse without checking the result, so any HTTP answer, error codes
     * included, logs the user out locally. Only a network failure keeps them logged in, with a
     * toast.
     */
    public static void logout(final Activity activity) {
        AttendanceApplication.getUserService()
                .logout(PearUserInfoUtil.getUserId(), PearUserInfoUtil.getToken())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Response<Object> response, Retrofit retrofit) {
                        ((AttendanceApplication) activity.getApplication()).clearUserInfo();
                        ShowToastUtil.showToastById(activity.getApplicationContext(), R.string.logout_success);
                        activity.startActivity(new Intent(activity, GuideActivity.class));
                        activity.finish();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ShowToastUtil.showToastMessage(activity, t.getMessage());
                    }
                });
    }
}

/*
 * Identifies the user and the corporation for an attendance request by reading both ids from the
 * userInfo shared preferences when the bean is built.
 */
package com.belrivan.corp.pear.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

public class AttendanceInfoRequestBean {
    @SerializedName("userId")
    private String userId;
    @SerializedName("corporationId")
    private String corporationId;
    public AttendanceInfoRequestBean(Context context) {
        // A missing key gives an empty string, not null.
        userId = SharedPreferenceUtil.getSharedPreferences(context, "userInfo").getString("userId", "");
        corporationId = SharedPreferenceUtil.getSharedPreferences(context, "userInfo").getString("corporationId", "");
    }
}

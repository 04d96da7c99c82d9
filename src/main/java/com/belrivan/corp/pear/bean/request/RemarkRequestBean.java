/*
 * Request body for a check-in remark, made of the remark text and the user id taken from the
 * "userInfo" preferences.
 */
package com.belrivan.corp.pear.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

/**
 * 打卡备注请求
 */
public class RemarkRequestBean {
    @SerializedName("userId")
    public String userId;
    @SerializedName("remark")
    public String remark;

    public RemarkRequestBean(Context context, String remark) {
        // Reads the plain SharedPreferences file "userInfo"; a missing userId gives an empty
        // string.
        userId = SharedPreferenceUtil.getSharedPreferences(context, "userInfo").getString("userId", "");
        this.remark = remark;
    }
}

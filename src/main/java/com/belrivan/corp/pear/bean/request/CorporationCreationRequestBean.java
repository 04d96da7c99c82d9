/*
 * Builds the body of a create-company request from the new company name and the user id read from
 * the "userInfo" preferences when the object is constructed.
 */
package com.belrivan.corp.pear.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

/**
 * 创建公司请求
 */
public class CorporationCreationRequestBean {

    @SerializedName("userId")
    public String userId;

    @SerializedName("corporationName")
    public String corporationName;

    public CorporationCreationRequestBean(Context context, String corporationName) {
        // The user id is read once here; if none is stored, the field is an empty string, not
        // null.
        this.userId = SharedPreferenceUtil.getPreferences(context, "userInfo").getStringValue("userId", "");
        this.corporationName = corporationName;
    }
}

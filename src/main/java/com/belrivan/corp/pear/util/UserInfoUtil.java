/*
 * Reads the stored user id and corporation id from the "userInfo" preferences, returning an empty
 * string when either is missing.
 */
package com.belrivan.corp.pear.util;

import android.content.Context;

/**
 * 获取用户信息
 */
public class UserInfoUtil {


    public static String getUserId(Context context) {
        return SharedPreferenceUtil.getPreferences(context, "userInfo").getString("userId", "");

    }
    public static String getCorporationId(Context context) {
        return SharedPreferenceUtil.getPreferences(context, "userInfo").getString("corporationId", "");

    }
}

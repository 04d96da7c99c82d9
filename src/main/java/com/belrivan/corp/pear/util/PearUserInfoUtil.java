/*
 * Reads and writes user fields kept in the "userInfo" preferences file through
 * SharedPreferenceUtil. The application context is fetched once when the class loads, so
 * AttendanceApplication must already hold its context by then. Each accessor asks
 * SharedPreferenceUtil again; it reuses its cached helper while the last requested name is
 * "userInfo" and builds a new one otherwise. Missing string keys give null, except the head image
 * URL.
 */
package com.belrivan.corp.pear.util;

import android.content.Context;

import com.belrivan.corp.pear.application.AttendanceApplication;
import com.belrivan.corp.pear.util.SharedPreferenceUtil.SPhelper;

public class PearUserInfoUtil {

    private static Context context = AttendanceApplication.getAppContext();

    public static String getToken() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String token = helper.getStringValue("token", null);
        return token;
    }

    public static String getUserId() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String id = helper.getStringValue("userId", null);
        return id;
    }

    public static String getCorporationId() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String id = helper.getStringValue("corporationId", null);
        return id;
    }

    public static String getCorporationName() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String name = helper.getStringValue("corporationName", null);
        return name;
    }

    public static String getHeadImgUrl() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        // Defaults to "0" rather than null when nothing is stored.
        String url = helper.getStringValue("head_img_url", "0");
        return url;
    }

    public static String getNickName() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String nickName = helper.getStringValue("nick_name", null);
        return nickName;
    }

    public static String getPosition() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String strPosition = helper.getStringValue("position", null);
        return strPosition;
    }

    public static String getBlankInfo() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String strBlankInfo = helper.getStringValue("", null);
        return strBlankInfo;
    }

    public static String getUserName() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        String userName = helper.getStringValue("user_name", null);
        return userName;
    }

    public static int getGoToWorkMinutes() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        // The minutes are stored as a string and parsed back. An absent key gives 0, and a stored
        // non-numeric value throws NumberFormatException.
        return Integer.parseInt(helper.getStringValue("go_to_work_minutes", "0"));
    }

    public static void setGoToWorkMinutes(int minutes) {
        // Stored as text, so 510 becomes "510" and getGoToWorkMinutes can parse it back.
        SharedPreferenceUtil.getPreferences(context, "userInfo").putStringValue("go_to_work_minutes", "" + minutes);
    }

    public static int getGetOffWorkMinutes() {
        SPhelper helper = SharedPreferenceUtil.getPreferences(context, "userInfo");
        // Uses the same string round trip as the go-to-work minutes and gives 0 when unset.
        return Integer.parseInt(helper.getStringValue("get_off_work_minutes", "0"));
    }

    public static void setGetOffWorkMinutes(int minutes) {
        SharedPreferenceUtil.getPreferences(context, "userInfo").putStringValue("get_off_work_minutes", "" + minutes);
    }
}

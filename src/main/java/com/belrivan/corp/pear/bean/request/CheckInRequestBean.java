/*
 * Check-in request body serialized by Gson under the JSON names shown. The constructor fills the
 * user and corporation ids from the "userInfo" shared preferences and takes the rest from its
 * arguments. If either id is missing there, it is sent as an empty string.
 */
package com.belrivan.corp.pear.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.DeviceInfoBean;
import com.belrivan.corp.pear.util.SharedPreferenceUtil;

/**
 * 打卡请求：地址、备注、是否绑定/更换设备、经纬度和设备信息
 */
public class CheckInRequestBean {
    @SerializedName("userId")
    public String userId;
    @SerializedName("corporationId")
    public String corporationId;
    @SerializedName("address")
    public String address;
    @SerializedName("remark")
    public String remark;
    /**
     * Both device flags are strings and are sent exactly as the caller passes them.
     */
    @SerializedName("isBindDevice")
    public String isBindDevice;
    @SerializedName("isChangeDevice")
    public String isChangeDevice;
    /**
     * Coordinates are strings, so their formatting is whatever the caller supplies.
     */
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("device")
    public DeviceInfoBean device;

    public CheckInRequestBean(Context context, String address, String remark, String isBindDevice,
                              String isChangeDevice, String longitude, String latitude, DeviceInfoBean device) {
        // Each id reads the preference file separately; a missing key yields "".
        userId = SharedPreferenceUtil.getSharedPreferences(context, "userInfo").getString("userId", "");
        corporationId = SharedPreferenceUtil.getSharedPreferences(context, "userInfo").getString("corporationId", "");
        this.address = address;
        this.remark = remark;
        this.isBindDevice = isBindDevice;
        this.isChangeDevice = isChangeDevice;
        this.longitude = longitude;
        this.latitude = latitude;
        this.device = device;
    }
}

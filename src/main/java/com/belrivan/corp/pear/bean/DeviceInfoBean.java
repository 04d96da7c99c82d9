/*
 * Takes a snapshot of the current device when it is built, to be sent as JSON: id, a root flag, a
 * fixed type, the build display string, the brand and a network label. The label comes from
 * NetworkUtil's network type code and, on mobile data, from the SIM operator code mapped to a
 * short carrier name. The values are read once in the constructor and are not refreshed.
 */
package com.belrivan.corp.pear.bean;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.LoginAndLogoutUtil;
import com.belrivan.corp.pear.util.NetworkUtil;
import com.belrivan.corp.pear.util.PhoneInfoUtil;

public class DeviceInfoBean {

    //设备ID
    @SerializedName("deviceId")
    public String deviceId;
    //是否已越狱或已root
    @SerializedName("isRootOrJailbreak")
    public String isRootOrJailbreak;
    //设备类型
    @SerializedName("deviceType")
    public String deviceType;
    //手机系统版本
    @SerializedName("deviceOS")
    public String deviceOS;
    //设备品牌类型
    @SerializedName("deviceBrand")
    public String deviceBrand;
    //网络类型或运营商
    @SerializedName("deviceModel")
    public String deviceModel;

    public DeviceInfoBean(Context context) {
        deviceId = PhoneInfoUtil.getDeviceId(context);
        // The root check is stored as the string "Y" or "N", not as a boolean.
        if (LoginAndLogoutUtil.isRooted()) isRootOrJailbreak = "Y";
        else isRootOrJailbreak = "N";
        deviceType = "ANDROID";
        deviceOS = Build.DISPLAY;
        deviceBrand = Build.BRAND;
        // Despite the field's name, this holds the network or carrier label, not the hardware
        // model.
        deviceModel = getDeviceModel(context);
    }

    public String getDeviceModel(Context context) {
        String simStr = "";
        // Code 1 gives "WIFI", code 2 gives the carrier name, and code 0 or any other code leaves
        // the label empty.
        switch (NetworkUtil.getNetworkType(context)) {
            case 1:
                simStr = "WIFI";
                break;
            case 2:
                simStr = getSimOperatorInfo(context);
                break;
            case 0:
                simStr = "";
                break;
        }
        return simStr;
    }

    public String getSimOperatorInfo(Context context) {
        String simStr = "";
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        String simOperator = telephonyManager.getSimOperator();
        // A null operator returns an empty label, and any code outside the four listed also ends
        // empty; "46000" and "46002" both map to the same carrier.
        if (simOperator == null) return "";
        else if (simOperator.equals("46000") || simOperator.equals("46002")) {
            //中国移动
            simStr = "移动";
        } else if (simOperator.equals("46001")) {
            //中国联通
            simStr = "联通";
        } else if (simOperator.equals("46003")) {
            //中国电信
            simStr = "电信";
        }
        return simStr;
    }
}

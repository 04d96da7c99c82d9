/*
 * Login request body made of an auth code, a phone number and a nested Device description. Device
 * fills itself from a Context: a device id from PhoneInfoUtil, a Y or N root flag, the fixed type
 * ANDROID, the build display string and brand, and a deviceModel field. deviceModel holds the
 * network kind or the SIM carrier label, not a hardware model.
 */
package com.belrivan.corp.pear.bean.request;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.LoginAndLogoutUtil;
import com.belrivan.corp.pear.util.NetworkUtil;
import com.belrivan.corp.pear.util.PhoneInfoUtil;

public class LoginRequestBean {

    @SerializedName("authcode")
    public String authcode;
    /**
     * The Device must already be built with a Context, and it is stored as given.
     */
    public LoginRequestBean(String authcode, String tel, Device device) {
        this.authcode = authcode;
        this.tel = tel;
        this.device = device;
    }

    @SerializedName("tel")
    public String tel;

    @SerializedName("device")
    public Device device;

    public static class Device {
        @SerializedName("deviceId") public String deviceId;
        @SerializedName("isRootOrJailbreak") public String isRootOrJailbreak;
        @SerializedName("deviceType") public String deviceType;
        @SerializedName("deviceOS")  public String deviceOS;
        @SerializedName("deviceBrand") public String deviceBrand;
        @SerializedName("deviceModel") public String deviceModel;

        public Device(Context context) {
            this.deviceId = PhoneInfoUtil.getDeviceId(context);
            // Sent as the string "Y" or "N", not as a JSON boolean.
            if (LoginAndLogoutUtil.isRooted()) {
                this.isRootOrJailbreak = "Y";
            } else {
                this.isRootOrJailbreak = "N";
            }
            this.deviceType = "ANDROID";
            // Build.DISPLAY is the build ID string meant for display, not a numeric OS version.
            this.deviceOS = Build.DISPLAY;
            this.deviceBrand = Build.BRAND;
            this.deviceModel = getDeviceModel(context);
        }

        /**
         * Maps NetworkUtil.getNetworkType: 1 gives "WIFI", 2 gives the SIM carrier label, and 0 or
         * any other value gives an empty string. Example: type 2 with operator code 46001 returns
         * 联通.
         */
        public String getDeviceModel(Context context) {
            String deviceModel;
            switch (NetworkUtil.getNetworkType(context)) {
                case 0:
                    deviceModel = "";
                    break;
                case 1:
                    deviceModel = "WIFI";
                    break;
                case 2:
                    deviceModel = getSimOperatorInfo(context);
                    break;
                default:
                    deviceModel = "";
            }
            return deviceModel;
        }

        /**
         * Reads the SIM operator code (MCC plus MNC) from TelephonyManager and maps the four
         * listed codes to carrier labels.
         */
        public String getSimOperatorInfo(Context context) {
            TelephonyManager iPhoneManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String operator = iPhoneManager.getSimOperator();
            String str = "";
            // A null code, or one matching no branch, leaves str empty; 46000 and 46002 give the
            // same label.
            if (operator == null)
                str = "";
            else if (operator.equals("46000") || operator.equals("46002"))
                str = "移动";
            else if (operator.equals("46001")) {
                str = "联通";
            } else if (operator.equals("46003")) {
                str = "电信";
            }
            return str;
        }

    }
}

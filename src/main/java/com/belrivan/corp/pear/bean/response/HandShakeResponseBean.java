/*
 * Parses the handshake reply. All values sit under "data", and its primitive fields default to
 * zero when the server leaves them out.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

/**
 * 握手：公司位置、考勤范围和打卡规则
 */
public class HandShakeResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * latitude, longitude and range are doubles, while radius and timestamp are longs. Only four
     * of the eleven fields have getters; the rest are read directly as public fields.
     */
    public static class Data {
        @SerializedName("latitude")
        public double latitude;
        @SerializedName("longitude")
        public double longitude;
        @SerializedName("range")
        public double range;
        @SerializedName("radius")
        public long radius;
        @SerializedName("address")
        public String address;
        @SerializedName("checkInRule")
        public String checkInRule;
        @SerializedName("city")
        public String city;
        @SerializedName("district")
        public String district;
        @SerializedName("timestamp")
        public long timestamp;
        @SerializedName("workday")
        public String workday;
        @SerializedName("deviceId")
        public String deviceId;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getRange() {
            return range;
        }

        /**
         * Returns the same string as the public address field.
         */
        public String getAddressText() {
            return address;
        }
    }
}

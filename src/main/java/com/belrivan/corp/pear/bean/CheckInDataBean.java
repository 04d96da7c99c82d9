/*
 * One check-in record mapped from JSON. Time and date text are derived from createdStamp through
 * CalendarUtil, and a nested Device holds the phone brand.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.CalendarUtil;

public class CheckInDataBean {
    
    @SerializedName("createdStamp")
    private long createdStamp;

    @SerializedName("address")
    private String address;

    @SerializedName("distance")
    private String distance;
    
    @SerializedName("remark")
    private String remark;

    @SerializedName("device")
    private Device device;

    public String getRemark() {
        return remark;
    }
    
    public String getFormattedTime() {
        return CalendarUtil.formatTimeWithPeriod(createdStamp);
    }

    public String getTime() {
        return getFormattedTime();
    }

    public String getDate() {
        // Uses the month from getMonth plus one, without padding: month 2 and day 5 give "3月5日".
        return (CalendarUtil.getMonth(createdStamp) + 1) + "月" + CalendarUtil.getDayOfMonth(createdStamp) + "日";
    }

    public String getAddressDistance() {
        // Joins address and distance verbatim, so address A with distance 120 gives "A(～120米)". A
        // missing value prints as "null".
        return address + "(～" + distance + "米)";
    }

    public boolean isToday() {
        return CalendarUtil.isDaytime(createdStamp);
    }
    
    public Device getDevice() {
        return device;
    }

    public String getRemarkText() {

        return remark;
    }

    /**
     * Only the brand is read from the device object, and getName returns that same value.
     */
    public static class Device {

        @SerializedName("deviceBrand")
        private String deviceBrand;
        
        public String getDeviceBrand() {
            return deviceBrand;
        }

        public String getName() {
            return deviceBrand;
        }
    }
}

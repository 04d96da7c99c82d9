/*
 * Decodes a "data" array into CheckInDataBean records for a single day, returned by
 * getCheckInData, or null when absent.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.CheckInDataBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class DayAttendanceInfoResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private List<CheckInDataBean> checkInData;

    public List<CheckInDataBean> getCheckInData() {
        return checkInData;
    }

}

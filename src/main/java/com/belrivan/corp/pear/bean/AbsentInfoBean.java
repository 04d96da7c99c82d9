/*
 * Absence record mapped from JSON that adds a remark to the base timestamp and result type;
 * getTime gives the weekday and date text, and getInfo gives the remark.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

public class AbsentInfoBean extends AttendaceInfoDetailBaseBean {

    @SerializedName("remark")
    private String remark;

    public long getCreatedStamp() {
        return createdStamp;
    }

    public String getRemark() {
        return remark;
    }

    public String getTime() {
        return getDateText();
    }

    public String getInfo() {
        return remark;
    }
}

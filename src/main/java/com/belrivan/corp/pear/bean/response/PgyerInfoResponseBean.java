/*
 * Reads only the appBuildVersion key as an int, without extending BaseResponse; a missing key
 * gives 0.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;

public class PgyerInfoResponseBean {

    @SerializedName("appBuildVersion")
    int appBuildVersion;

    public int getAppBuildVersion() {
        return appBuildVersion;
    }
}

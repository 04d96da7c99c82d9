/*
 * Maps a logout reply's errMsg, status and ver keys, which it declares itself instead of extending
 * BaseResponse; its fields are public, so callers can also read or overwrite them directly.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;

public class LogoutResponseBean {
    @SerializedName("errMsg")
    public String errMsg;
    @SerializedName("status")
    public int status;
    @SerializedName("ver")
    public int ver;

    public String getErrMsg() {
        return errMsg;
    }

    public int getStatus() {
        return status;
    }

    public int getVer() {
        return ver;
    }
}

/*
 * Reads the top-level "serverTime" key as a long, alongside whatever BaseResponse maps; a missing
 * key yields 0.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

public class ServerTimeResponseBean  extends BaseResponse{
    @SerializedName("serverTime")
    private long serverTime;

    public long getServerTime() {
        return serverTime;
    }
}

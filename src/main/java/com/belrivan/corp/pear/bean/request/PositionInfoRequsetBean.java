package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

/**
 * Body that carries only the session token under "token".
 */
public class PositionInfoRequsetBean extends BaseRequest {
    @SerializedName("token")
    public String token;

    public PositionInfoRequsetBean(String token) {
        this.token = token;
    }
}

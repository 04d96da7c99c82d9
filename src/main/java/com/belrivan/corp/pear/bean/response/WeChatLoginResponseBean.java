/*
 * Reads a WeChat login reply into the same VerifyResponseBean.Data shape used for verification, so
 * both flows give callers identical user fields.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class WeChatLoginResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private VerifyResponseBean.Data data;

    public VerifyResponseBean.Data getData() {
        return data;
    }
}

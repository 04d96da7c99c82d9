/*
 * Here "data" is a plain string, returned by getQrcode; it is null when the key is missing.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class CorporationQrcodeInfoResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}

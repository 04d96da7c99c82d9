/*
 * Decodes a reply whose "data" object becomes the CorporationInfoBean returned by
 * getCorporationInfo, which is null if that key is missing.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.CorporationInfoBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class CorporationInfoResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private CorporationInfoBean corporationInfo;

    public CorporationInfoBean getCorporationInfo() {
        return corporationInfo;
    }
}

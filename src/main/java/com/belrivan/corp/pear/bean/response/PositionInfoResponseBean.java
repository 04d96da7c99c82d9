/*
 * Decodes a reply whose "data" object becomes the PositionInfoBean returned by getPositionInfo, or
 * null when absent.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.PositionInfoBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class PositionInfoResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private PositionInfoBean positionInfo;

    public PositionInfoBean getPositionInfo() {
        return positionInfo;
    }
}

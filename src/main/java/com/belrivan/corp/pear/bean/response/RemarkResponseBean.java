/*
 * Gson fills the public data field, whose nested Data holds lastUpdatedStamp as a long. No getters
 * exist, so callers read the fields directly.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

/**
 * 上传打卡自定义备注，请求成功后返回的数据
 */
public class RemarkResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    public Data data;

    public static class Data {
        @SerializedName("lastUpdatedStamp")
        public long lastUpdatedStamp;
    }
}

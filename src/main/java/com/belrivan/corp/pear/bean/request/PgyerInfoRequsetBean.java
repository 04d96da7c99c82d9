/*
 * Holds an app id and an API key, which Gson writes under the keys "aId" and "_api_key"; both
 * fields are set only through the constructor.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * 蒲公英应用信息请求
 */
public class PgyerInfoRequsetBean {

    @SerializedName("aId")
    private String aId;

    @SerializedName("_api_key")
    private String apiKey;

    public PgyerInfoRequsetBean(String aId, String apiKey) {
        this.aId = aId;
        this.apiKey = apiKey;
    }
}

/*
 * Wraps a single token string as a request body under the JSON key token.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class CorporationInfoRequsetBean extends BaseRequest {
    @SerializedName("token")
    public String token;

    public CorporationInfoRequsetBean(String token) {
        this.token = token;
    }

}

/*
 * Request body carrying a corporation id, a new corporation name and the acting user's id, each
 * under a JSON key of the same name.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class CorporationModifyNameRequestBean extends BaseRequest {
    @SerializedName("corporationId")
    public String corporationId;
    @SerializedName("corporationName")
    public String corporationName;
    @SerializedName("userId")
    public String userId;

    /**
     * Takes the corporation id, then the name, then the user id; all are Strings, so a swap
     * compiles unnoticed.
     */
    public CorporationModifyNameRequestBean(String corporationId, String corporationName, String userId) {
        this.corporationId = corporationId;
        this.corporationName = corporationName;
        this.userId = userId;
    }

}

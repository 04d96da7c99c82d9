/*
 * Request body holding a corporation id and a user id.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class DismissCorpRequestBean extends BaseRequest {
    @SerializedName("corporationId")
    public String corporationId;

    @SerializedName("userId")
    public String userId;

    /**
     * Corporation id comes first and user id second; both are stored unchanged.
     */
    public DismissCorpRequestBean(String corpId, String UserId) {
        this.corporationId = corpId;
        this.userId = UserId;
    }
}

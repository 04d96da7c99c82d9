/*
 * Request for changing the nickname; the new value is sent under the JSON key "nickname", together
 * with any fields inherited from BaseRequest.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class SetMyNickNameRequest extends BaseRequest {
    @SerializedName("nickname")
    public String nickName;

    public SetMyNickNameRequest(String nickName) {
        this.nickName = nickName;
    }
}

/*
 * Request for changing the user name; the value is sent under the JSON key "userName", together
 * with any fields inherited from BaseRequest.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseRequest;

public class SetMyUserNameRequest extends BaseRequest {
    @SerializedName("userName")
    public String userName;

    public SetMyUserNameRequest(String userName) {
        this.userName = userName;
    }
}

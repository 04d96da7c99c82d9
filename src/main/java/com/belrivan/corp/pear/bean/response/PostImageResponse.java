/*
 * After an image upload, keeps the reply's "data" string as imageUrl, which getImageUrl returns.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class PostImageResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

}

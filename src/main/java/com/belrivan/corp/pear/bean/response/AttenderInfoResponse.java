/*
 * Wraps a reply whose "data" array becomes the AttenderBean list returned by getAttenders, or null
 * if the key is absent.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.AttenderBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class AttenderInfoResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private List<AttenderBean> attenders;

    public List<AttenderBean> getAttenders() {
        return attenders;
    }
}

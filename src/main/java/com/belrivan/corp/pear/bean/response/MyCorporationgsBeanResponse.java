/*
 * Decodes a "data" array into the list of MyCorporationBean entries returned by getCorporations;
 * the list is null if the key is missing.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.MyCorporationBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class MyCorporationgsBeanResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private List<MyCorporationBean> corporations;

    public List<MyCorporationBean> getCorporations() {
        return corporations;
    }

}

/*
 * Decodes a "data" array into RulesDataBean items. The field has package access, so classes in
 * this package can read it without the getter.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.RulesDataBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class RulesDataResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    List<RulesDataBean> rulesData;

    public List<RulesDataBean> getRulesData() {
        return rulesData;
    }
}

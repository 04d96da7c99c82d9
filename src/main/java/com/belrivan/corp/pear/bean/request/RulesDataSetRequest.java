/*
 * Request body that saves a list of rule values for the current user's company. The user and
 * company ids are read from PearUserInfoUtil when the object is built, so a later change of
 * company does not reach this object.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.RulesDataBean;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

import java.util.List;

public class RulesDataSetRequest {
    @SerializedName("userId")
    private String userId;
    @SerializedName("corporationId")
    private String corporationId;
    @SerializedName("values")
    private List<RulesDataBean> values;

    public RulesDataSetRequest(List<RulesDataBean> values) {
        this.userId = PearUserInfoUtil.getUserId();
        this.corporationId = PearUserInfoUtil.getCorporationId();
        // The list reference is stored as given, so changes made to it later show up when the body
        // is serialized.
        this.values = values;
    }
}

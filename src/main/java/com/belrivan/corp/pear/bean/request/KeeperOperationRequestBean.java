/*
 * Pairs an attdAdmin identifier with the current user's id, which is read from PearUserInfoUtil at
 * construction.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.PearUserInfoUtil;

public class KeeperOperationRequestBean {
    @SerializedName("userId")
    public String userId;

    @SerializedName("attdAdmin")
    public String attdAdmin;

    public KeeperOperationRequestBean(String attdAdmin) {
        this.userId = PearUserInfoUtil.getUserId();
        this.attdAdmin = attdAdmin;
    }

}

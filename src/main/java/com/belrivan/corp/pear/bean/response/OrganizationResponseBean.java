/*
 * Maps a reply whose structure sits under the top-level "organization" key rather than under
 * "data".
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.OrganizationBean;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

/**
 * 获取公司结构图返回bean
 */
public class OrganizationResponseBean extends BaseResponse {
    @SerializedName("organization")
    private OrganizationBean organization;

    /**
     * Lets code build a reply around an existing OrganizationBean without parsing any JSON.
     */
    public OrganizationResponseBean(OrganizationBean organization){
        this.organization = organization;
    }

    public OrganizationBean getOrganization() {
        return organization;
    }
}

/*
 * Decodes a reply whose "data" object becomes the PersonalInfoBean returned by getPersonalInfo, or
 * null when absent.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.PersonalInfoBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class PersonalUserInfoResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private PersonalInfoBean personalInfo;

    public PersonalInfoBean getPersonalInfo() {
        return personalInfo;
    }
}

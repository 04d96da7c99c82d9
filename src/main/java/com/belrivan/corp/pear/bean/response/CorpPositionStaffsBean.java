/*
 * Maps a reply whose "data" key is a JSON array of PersonalInfoBean records, returned in server
 * order by getData(); a missing key gives null rather than an empty list.
 */
package com.belrivan.corp.pear.bean.response;

import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;
import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.PersonalInfoBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class CorpPositionStaffsBean extends BaseResponse{

    @SerializedName("data")
    private List<PersonalInfoBean> data;

    public List<PersonalInfoBean> getData() {
        return data;
    }
}

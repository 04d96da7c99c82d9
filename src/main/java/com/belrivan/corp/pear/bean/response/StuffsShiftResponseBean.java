/*
 * Maps a reply whose "data" array is parsed into StaffsWithShiftBean objects; the field is named
 * list and read through getList(), but the JSON key is still "data".
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.StaffsWithShiftBean;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import java.util.List;

public class StuffsShiftResponseBean extends BaseResponse {

    @SerializedName("data")
    private List<StaffsWithShiftBean> list;

    public List<StaffsWithShiftBean> getList() {
        return list;
    }
}

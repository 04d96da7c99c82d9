/*
 * Maps the "data" array straight to a list of SimpleShiftInfoBean; getList returns null, not an
 * empty list, when the key is absent.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.SimpleShiftInfoBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class ShiftsResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private List<SimpleShiftInfoBean> list;

    public List<SimpleShiftInfoBean> getList() {
        return list;
    }
}

/*
 * Maps a reply carrying a top-level "corporationItems" array of CorporationItemBean objects; the
 * list is not nested under a "data" key, and a missing key leaves it null.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.CorporationItemBean;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import java.util.List;

public class CorporationItemResponseBean extends BaseResponse{

    @SerializedName("corporationItems")
    private List<CorporationItemBean> corporationItems;

    public List<CorporationItemBean> getCorporationItems() {
        return corporationItems;
    }
}

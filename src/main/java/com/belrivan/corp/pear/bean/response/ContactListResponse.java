/*
 * Holds a contact-list reply that can carry staff either directly under "data" or inside a "page"
 * object's "list", along with a total count.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.StuffInfoBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class ContactListResponse extends RetrofitUtils.BaseResponse {

    @SerializedName("page")
    private Page page;

    @SerializedName("data")
    private List<StuffInfoBean> data;

    @SerializedName("total")
    private int total;

    public List<StuffInfoBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Reads through the page wrapper and returns null when the page key was absent; the top-level
     * data list is read separately through getData.
     */
    public List<StuffInfoBean> getStuffList() {
        return page != null ? page.getStuffList() : null;
    }

    public static class Page {

        @SerializedName("list")
        private List<StuffInfoBean> stuffList;

        public List<StuffInfoBean> getStuffList() {
            return stuffList;
        }
    }
}

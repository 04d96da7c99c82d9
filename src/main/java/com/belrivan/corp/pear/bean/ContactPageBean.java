/*
 * Holds one page of contacts from a paged response: Gson fills the list from the "list" key, and
 * the paging fields come from PageBean.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactPageBean extends PageBean {
    @SerializedName(value = "list")
    private List<StuffInfoBean> list;

    public List<StuffInfoBean> getList() {
        return list;
    }
}

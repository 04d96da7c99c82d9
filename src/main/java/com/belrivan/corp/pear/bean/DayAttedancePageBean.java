/*
 * Holds one page of daily check-in records: Gson fills the list from the "list" key, the paging
 * fields come from PageBean, and setList lets callers replace the page's records.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayAttedancePageBean extends PageBean {

    @SerializedName("list")
    private List<CheckInDataBean> list;

    public List<CheckInDataBean> getList() {
        return list;
    }

    public void setList(List<CheckInDataBean> list) {
        this.list = list;
    }

}

package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactPageBean extends PageBean {
    @SerializedName(value = "list")
    private List<ContactDataBean> list;

    public List<ContactDataBean> getList() {
        return list;
    }
}

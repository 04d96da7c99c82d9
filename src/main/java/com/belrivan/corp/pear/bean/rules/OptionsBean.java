/*
 * Gson model that ties a "header" object to the two strings "operateEntry" and "type". Its fields
 * are set only by deserialization and stay null for missing keys.
 */
package com.belrivan.corp.pear.bean.rules;

import com.google.gson.annotations.SerializedName;

public class OptionsBean {

    public HeaderBean getHeader() {
        return header;
    }

    public String getOperateEntry() {
        return operateEntry;
    }

    public String getType() {
        return type;
    }

    @SerializedName("header")
    private HeaderBean header;
    @SerializedName("operateEntry")
    private String operateEntry;
    @SerializedName("type")
    private String type;
}

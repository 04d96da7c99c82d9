/*
 * Gson model of one corporation info section: a section name with its list of key/value entries,
 * each mapped from the JSON name shown.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CorporationItemBean {

    @SerializedName("section")
    private String section;

    @SerializedName("items")
    private List<ItemsBean> items;

    public String getSection() {
        return section;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One key/value entry of a section, read-only once parsed.
     */
    public static class ItemsBean {
        @SerializedName("key")
        private String key;

        @SerializedName("value")
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}

/*
 * Parses "data" as a list of rows, where each row is itself a list of key/value string pairs; for
 * example, data.get(0) holds the pairs of the first row.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class StaffsResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    /**
     * One key/value pair; both strings are null when the JSON leaves them out.
     */
    public static class DataBean {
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

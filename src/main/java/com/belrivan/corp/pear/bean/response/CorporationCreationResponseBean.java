/*
 * Parses the reply to creating a company: besides the base response fields, "data" holds the new
 * company's id and name and the caller's position in it.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class CorporationCreationResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Each field stays null when the server leaves it out, and getData returns null when the
     * "data" key is missing, so check it before reading.
     */
    public static class Data {

        @SerializedName("corporationId")
        private String corporationId;

        @SerializedName("corporationName")
        private String corporationName;

        @SerializedName("position")
        private String position;

        public String getCorporationId() {
            return corporationId;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public String getPosition() {
            return position;
        }
    }
}

/*
 * Parses the reply to joining a company: "data" carries a user id and token, together with the
 * joined company's id and name and the user's position there.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class JoinCompanyResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * All five values are strings that are only read after parsing; any key missing from the JSON
     * makes its getter return null.
     */
    public static class Data {

        @SerializedName("userId")
        private String userId;

        @SerializedName("token")
        private String token;

        @SerializedName("corporationId")
        private String corporationId;

        @SerializedName("corporationName")
        private String corporationName;

        @SerializedName("position")
        private String position;

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }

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

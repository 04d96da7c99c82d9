/*
 * Maps the login reply. The top-level "data" object is parsed into the nested Data class, which
 * holds the user's corporation, profile and session values as plain strings. Callers read
 * getData() and then the individual getters. Data has no setters, so its values change only
 * through parsing, although the outer data field is public and can be replaced.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

public class LoginResponseBean extends BaseResponse {

    @SerializedName("data")
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static, so Gson can create it without an enclosing LoginResponseBean instance.
     */
    public static class Data {
        @SerializedName("corporationId")
        private String corporationId;
        @SerializedName("corporationName")
        private String corporationName;
        @SerializedName("headImgUrl")
        private String headImgUrl;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("partyId")
        private String partyId;
        @SerializedName("position")
        private String position;
        @SerializedName("sign")
        private String sign;
        @SerializedName("tel")
        private String tel;
        /**
         * Every field here is a String, so ids and the token keep the exact text the server sent,
         * and a key absent from the JSON leaves its getter returning null.
         */
        @SerializedName("token")
        private String token;
        @SerializedName("userId")
        private String userId;
        @SerializedName("userName")
        private String userName;

        public String getCorporationId() {
            return corporationId;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPartyId() {
            return partyId;
        }

        public String getPosition() {
            return position;
        }

        public String getSign() {
            return sign;
        }

        public String getTel() {
            return tel;
        }

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}

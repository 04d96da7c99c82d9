/*
 * Decodes a verification reply. Its "data" object holds a session token, user and corporation
 * identity, a phone number and WeChat profile fields. The same Data class is also used by
 * WeChatLoginResponseBean, so changing its keys affects both replies.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class VerifyResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Every field, including the ids, is a String, and Gson leaves any missing key null. With no
     * setters, instances here get their values only from deserialization.
     */
    public static class Data {

        @SerializedName("token")
        private String token;

        @SerializedName("userId")
        private String userId;

        @SerializedName("firstName")
        private String firstName;

        @SerializedName("position")
        private String position;

        @SerializedName("corporationId")
        private String corporationId;

        @SerializedName("corporationName")
        private String corporationName;

        @SerializedName("tel")
        private String tel;

        // 微信相关信息
        @SerializedName("headImgUrl")
        private String headImgUrl;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("sign")
        private String sign;

        @SerializedName("openId")
        private String openId;

        public String getPosition() {
            return position;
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


        public String getFirstName() {
            return firstName;
        }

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

        public String getSign() {
            return sign;
        }

        public String getOpenId() {
            return openId;
        }
    }
}

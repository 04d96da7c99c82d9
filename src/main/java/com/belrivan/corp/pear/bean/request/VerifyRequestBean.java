/*
 * Carries the phone number, the SMS code and the device details for code verification; the three
 * extra fields hold the WeChat identity when one is available.
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.DeviceInfoBean;

/**
 * 手机号验证码登录/注册请求（微信授权后注册时带上微信信息）
 */
public class VerifyRequestBean {

    @SerializedName("authcode")
    public String authcode;

    @SerializedName("tel")
    public String tel;

    @SerializedName("device")
    public DeviceInfoBean device;

    @SerializedName("openId")
    public String openId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("headImgUrl")
    public String headImgUrl;

    /**
     * Each argument maps to one field. The login screen passes openId, nickname and headImgUrl
     * straight from stored preferences, so they are null when nothing was stored.
     */
    public VerifyRequestBean(String authcode, String tel, DeviceInfoBean device, String openId, String nickname, String headImgUrl) {
        this.authcode = authcode;
        this.tel = tel;
        this.device = device;
        this.openId = openId;
        this.nickname = nickname;
        this.headImgUrl = headImgUrl;
    }
}

/*
 * Both values are set once in the constructor, and the device is serialized as a nested JSON
 * object under "device".
 */
package com.belrivan.corp.pear.bean.request;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.DeviceInfoBean;

/**
 * 微信登录请求：微信授权得到的code和设备信息
 */
public class WeChatLoginRequestBean {

    @SerializedName("code")
    public String code;

    @SerializedName("device")
    public DeviceInfoBean device;

    public WeChatLoginRequestBean(String code, DeviceInfoBean device) {
        this.code = code;
        this.device = device;
    }
}

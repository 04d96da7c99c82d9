/*
 * Gson model of a user's profile that also supplies display strings for a profile screen. Each
 * label getter returns a field or a status word, and some replace empty or null values with fixed
 * placeholders. Only userName and nickName can be changed after parsing.
 */
package com.belrivan.corp.pear.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PersonalInfoBean {

    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("firstName")
    private String firstName;

    /**
     * The JSON key is lowercase "nickname", while the field is nickName.
     */
    @SerializedName("nickname")
    private String nickName;

    @SerializedName("tel")
    private String tel;

    @SerializedName("headImgUrl")
    private String headImgUrl;

    @SerializedName("sign")
    private String sign;

    @SerializedName("openId")
    private String openId;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /** 姓名 */
    public String getTitleText() {
        return userName;
    }

    /** 昵称 */
    public String getBodyText() {
        return nickName;
    }

    /** 登录账号 */
    public String getLabelOneText() {
        // Returns the same tel value as getLabelFiveText.
        return tel;
    }

    /** 微信 */
    public String getLabelTwoText() {
        // Shows only whether an openId exists, never the id itself; null and "" both count as
        // unbound.
        return TextUtils.isEmpty(openId) ? "未绑定" : "已绑定";
    }

    /** 用户编号 */
    public String getLabelThreeText() {
        return userId;
    }

    /** 个性签名 */
    public String getLabelFourText() {
        // TextUtils.isEmpty covers both null and "", so either shows the placeholder.
        return TextUtils.isEmpty(sign) ? "还没有签名" : sign;
    }

    /** 手机 */
    public String getLabelFiveText() {
        return tel;
    }

    /** 头像 */
    public String getLabelSixText() {
        return TextUtils.isEmpty(headImgUrl) ? "未设置" : "已设置";
    }

    @Override
    public String toString() {
        // Omits firstName, headImgUrl, sign and openId.
        return "userId:" + userId + "\n" +
                "userName:" + userName + "\n" +
                "nickName:" + nickName + "\n" +
                "tel:" + tel + "\n";
    }
}

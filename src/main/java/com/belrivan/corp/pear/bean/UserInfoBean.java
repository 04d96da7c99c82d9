/*
 * Copies the signed-in user's id, corporation id, token and corporation name from PearUserInfoUtil
 * once, at construction, so later changes there are not reflected.
 */
package com.belrivan.corp.pear.bean;

import com.belrivan.corp.pear.util.PearUserInfoUtil;

public class UserInfoBean {
    public String userId;
    public String corporationId;
    public String token;
    public String corporationName;
    public UserInfoBean() {
        userId = PearUserInfoUtil.getUserId();
        corporationId = PearUserInfoUtil.getCorporationId();
        token = PearUserInfoUtil.getToken();
        corporationName = PearUserInfoUtil.getCorporationName();
    }

}

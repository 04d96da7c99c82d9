/*
 * Read-only holder for an attendee's phone number and nickname, filled by Gson from the tel and
 * nickname keys.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;

public class AttenderBean {

    @SerializedName("tel")
    private String tel;

    @SerializedName("nickname")
    private String nickname;
    
    public String getTel() {
        return tel;
    }
    
    public String getNickname() {
        return nickname;
    }
}

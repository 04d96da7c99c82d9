/*
 * Plain staff holder with a nickname, phone and user id, each with a getter and setter. Unlike the
 * other beans, its fields carry no JSON annotations.
 */
package com.belrivan.corp.pear.bean;

public class StaffsBean {

    private String nickName;
    private String tel;
    private String userId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints, for example, StaffsBean{nickName='a', tel='b', userId='c'}, with null fields
        // shown as 'null'.
        return "StaffsBean{" +
                "nickName='" + nickName + '\'' +
                ", tel='" + tel + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}

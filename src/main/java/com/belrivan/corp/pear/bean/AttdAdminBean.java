/*
 * Holds one attendance admin. Gson fills it from JSON, department fields are set locally, and it
 * travels between Android components as a Parcelable. Only four fields cross a parcel, in this
 * order: userId, firstName, departmentId, departmentName. headImgUrl, tel, nickname and the
 * deleting flag come back empty or false after parceling.
 */
package com.belrivan.corp.pear.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AttdAdminBean implements Parcelable {

    @SerializedName("headImgUrl")
    private String headImgUrl;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("tel")
    private String tel;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("userId")
    private String userId;

    private String nameStr;
    /**
     * A local flag with no JSON name and not written to the parcel, so an unparceled copy always
     * starts with it false.
     */
    private boolean isDeleting;
    private String departmentId;
    private String departmentName;

    public String getFirstName() {
        return firstName;
    }

    public String getTel() {
        return tel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getNameStr() {
        // A null or empty firstName yields a fixed Chinese placeholder, so callers never get a
        // blank display name.
        return !TextUtils.isEmpty(firstName) ? firstName : "无名字";
    }

    public boolean isDeleting() {
        return isDeleting;
    }

    public void setDeleting(boolean deleting) {
        isDeleting = deleting;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The reads must keep the exact order of writeToParcel; swapping two reads would put, for
     * example, the department id into firstName.
     */
    protected AttdAdminBean(Parcel in) {
        userId = in.readString();
        firstName = in.readString();
        departmentId = in.readString();
        departmentName = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(departmentId);
        dest.writeString(departmentName);
    }

    /**
     * Android needs this CREATOR to rebuild the bean; it goes through the protected Parcel
     * constructor.
     */
    public static final Creator<AttdAdminBean> CREATOR = new Creator<AttdAdminBean>() {
        @Override
        public AttdAdminBean createFromParcel(Parcel in) {
            return new AttdAdminBean(in);
        }

        @Override
        public AttdAdminBean[] newArray(int size) {
            return new AttdAdminBean[size];
        }
    };
}

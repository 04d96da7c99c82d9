/*
 * A person in an organization as mapped from JSON by Gson, with department, checked and deleting
 * flags for selection screens, that can be sent through an Android Parcel.
 */
package com.belrivan.corp.pear.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OrganizationUserBean implements Parcelable {
	@SerializedName("userId")
	private int userId;
	@SerializedName("firstName")
	private String firstName;
	@SerializedName("nickname")
	private String nickname;
	@SerializedName("headImgUrl")
	private String headImgUrl;
	@SerializedName("tel")
	private String tel;
	private int departmentId;
	private String departmentName;
	private boolean isDeleting;
	private String nameStr;
	
	private boolean isChecked = false;
	
	/**
	 * Gson uses this no-arg constructor, so a user without a first name in the JSON keeps the
	 * empty string and userId 0.
	 */
	public OrganizationUserBean() {
		firstName = "";
		userId = 0;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public int getDepartmentId() {
		return departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public String getFirstName() {
		return firstName;
	}

	
	public String getHeadImgUrl() {
		return headImgUrl;
	}

	// falls back to a placeholder name when firstName is empty
	public String getNameStr() {
		// TextUtils.isEmpty treats both null and an empty string as empty.
		if (TextUtils.isEmpty(firstName)) {
			return "无名字";
		} else {
			return firstName;
		}
	 
	}


	public String getNickname() {
		return nickname;
	}

	public String getTel() {
		return tel;
	}

	public int getUserId() {
		return userId;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public boolean isDeleting() {
		return isDeleting;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setDeleting(boolean isDeleting) {
		this.isDeleting = isDeleting;
	}
	
	public void setDepartmentId(int departmentId) {
		this.departmentId = departmentId;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads in this exact order. isDeleting and nameStr are not
		// written, so a rebuilt bean has isDeleting false.
		dest.writeInt(userId);
		dest.writeString(firstName);
		dest.writeString(nickname);
		dest.writeString(headImgUrl);
		dest.writeString(tel);
		dest.writeInt(departmentId);
		dest.writeString(departmentName);
		// The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
		dest.writeByte((byte) (isChecked ? 1 : 0));
	}

	protected OrganizationUserBean(Parcel in) {
		
		this.userId = in.readInt();
		this.firstName = in.readString();
		this.nickname = in.readString();
		this.headImgUrl = in.readString();
		this.tel = in.readString();
		this.departmentId = in.readInt();
		this.departmentName = in.readString();
		this.isChecked = in.readByte() != 0;
	}
	
	public static final Parcelable.Creator<OrganizationUserBean> CREATOR = new Parcelable.Creator<OrganizationUserBean>() {
		@Override
		public OrganizationUserBean createFromParcel(Parcel source) {
			return new OrganizationUserBean(source);
		}

		@Override
		public OrganizationUserBean[] newArray(int size) {
			return new OrganizationUserBean[size];
		}
	};
	
	
	
}

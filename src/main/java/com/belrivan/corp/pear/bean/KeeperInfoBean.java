/*
 * Carries five contact strings for a keeper, a manager and a company, and can be sent through an
 * Android Parcel.
 */
package com.belrivan.corp.pear.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KeeperInfoBean implements Parcelable{
	public String keeperName;
	public String managerName;
	public String keeperPhoneNumber;
	public String managerPhoneNumber;
	public String companyPhoneNumber;
	
	
	
	/**
	 * Arguments come as keeper name, keeper phone, manager name, manager phone, company phone,
	 * which differs from the parcel order below.
	 */
	public KeeperInfoBean(String keeperName, String keeperPhoneNumber,
			String managerName, String managerPhoneNumber,
			String companyPhoneNumber) {
		super();
		this.keeperName = keeperName;
		this.keeperPhoneNumber = keeperPhoneNumber;
		this.managerName = managerName;
		this.managerPhoneNumber = managerPhoneNumber;
		this.companyPhoneNumber = companyPhoneNumber;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads in exactly this order, so a field added or moved must
		// change in both places.
		dest.writeString(keeperName);
		dest.writeString(managerName);
		dest.writeString(keeperPhoneNumber);
		dest.writeString(managerPhoneNumber);
		dest.writeString(companyPhoneNumber);
		
	}
	
	protected KeeperInfoBean(Parcel in) {
		keeperName = in.readString();
		managerName = in.readString();
		keeperPhoneNumber = in.readString();
		managerPhoneNumber = in.readString();
		companyPhoneNumber = in.readString();
	}
	
	/**
	 * Android uses this to rebuild the bean from a Parcel.
	 */
	public static final Parcelable.Creator<KeeperInfoBean> CREATOR = new Parcelable.Creator<KeeperInfoBean>() {
		@Override
		public KeeperInfoBean createFromParcel(Parcel source) {
			return new KeeperInfoBean(source);
		}

		@Override
		public KeeperInfoBean[] newArray(int size) {
			return new KeeperInfoBean[size];
		}
	};

}

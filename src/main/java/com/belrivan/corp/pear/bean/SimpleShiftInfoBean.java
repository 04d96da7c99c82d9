/*
 * Holds a shift id and name with a modified flag, and can be sent through an Android Parcel.
 */
package com.belrivan.corp.pear.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleShiftInfoBean implements Parcelable {
	
	private int shiftId;
	private String shiftName;
	private boolean modified;
	
	/**
	 * New shifts start unmodified.
	 */
	public SimpleShiftInfoBean(int shiftId, String shiftName) {
		this.shiftId = shiftId;
		this.shiftName = shiftName;
		modified = false;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Returns the same flag as isModified.
	 */
	public boolean getModified() {
		return modified;
	}

	public int getShiftId() {
		return shiftId;
	}

	public String getShiftName() {
		return shiftName;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean shiftAdded) {
		this.modified = shiftAdded;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}

	public void setShiftName(String shiftName) {
		this.shiftName = shiftName;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(shiftId);
		dest.writeString(shiftName);
		// The flag is written as a one-element boolean array, and the Parcel constructor reads it
		// back into an array of length 1, so both sides must keep that size and this position
		// after the name.
		dest.writeBooleanArray(new boolean[] {
			modified
		});
	}
	protected SimpleShiftInfoBean(Parcel in) {
		this.shiftId = in.readInt();
		this.shiftName = in.readString();
		boolean[] array = new boolean[1];
		in.readBooleanArray(array);
		this.modified = array[0];
	}

	public static final Parcelable.Creator<SimpleShiftInfoBean> CREATOR = new Parcelable.Creator<SimpleShiftInfoBean>() {
		@Override
		public SimpleShiftInfoBean createFromParcel(Parcel source) {
			return new SimpleShiftInfoBean(source);
		}

		@Override
		public SimpleShiftInfoBean[] newArray(int size) {
			return new SimpleShiftInfoBean[size];
		}
	};
}

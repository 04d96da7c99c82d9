/*
 * Carries a check-in reply decoded by Gson and lets it pass between Android components as a
 * Parcelable. The constructor and writeToParcel must handle message, nowTime, code and data in the
 * same order, because a Parcel stores values without field names. data is written as a nested
 * Parcelable of TodayRecordResponseBean.Page.Data.
 */
package com.belrivan.corp.pear.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.RetrofitUtils;

public class CheckInResponseBean extends RetrofitUtils.BaseResponse implements Parcelable {

    @SerializedName("nowTime")
    public long nowTime;
    @SerializedName("data")
    public TodayRecordResponseBean.Page.Data data;

    protected CheckInResponseBean(Parcel in) {
        message = in.readString();
        nowTime = in.readLong();
        code = in.readInt();
        // The nested class's loader is passed so the Parcel can find that type's CREATOR when
        // rebuilding it.
        data = in.readParcelable(TodayRecordResponseBean.Page.Data.class.getClassLoader());
    }

    public TodayRecordResponseBean.Page.Data getData() {
        return data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getCode(){
        return this.code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeLong(nowTime);
        dest.writeInt(code);
        dest.writeParcelable(data, flags);
    }

    /**
     * Android looks up this field by name when unparcelling; both overrides delegate to the helper
     * methods below.
     */
    public static final Creator<CheckInResponseBean> CREATOR = new Creator<CheckInResponseBean>() {
        @Override
        public CheckInResponseBean createFromParcel(Parcel in) {
            return createBean(in);
        }

        @Override
        public CheckInResponseBean[] newArray(int size) {
            return createBeanArray(size);
        }

        public CheckInResponseBean createBean(Parcel in){
            return new CheckInResponseBean(in);
        }

        public CheckInResponseBean[] createBeanArray(int size){
            return new CheckInResponseBean[size];
        }
    };
}

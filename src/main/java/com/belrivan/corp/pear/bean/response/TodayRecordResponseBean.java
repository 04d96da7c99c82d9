/*
 * Parses one page of today's check-in records: "page" holds the records, a count for the day and a
 * flag for whether more pages exist. Each record is a Gson-mapped Data that also acts as a list
 * item through BaseAbstractData and can be handed between components as a Parcelable. The
 * transient fields carry list state that neither Gson nor the parcel code touches.
 */
package com.belrivan.corp.pear.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.dataProvider.BaseAbstractDataProvider;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当天打卡记录（分页）
 */
public class TodayRecordResponseBean extends RetrofitUtils.BaseResponse {

    @SerializedName("page")
    public Page page;

    public Page getPage() {
        return page;
    }

    public static class Page {
        @SerializedName("records")
        public List<Data> records;
        /**
         * todayCount and hasNextPage default to 0 and false when the server leaves them out.
         */
        @SerializedName("todayCount")
        public int todayCount;
        @SerializedName("hasNextPage")
        public boolean hasNextPage;

        public List<Data> getRecords() {
            // Returns a new empty list when "records" was absent, so callers can iterate without a
            // null check; items added to that list are not kept in the page.
            return records == null ? new ArrayList<Data>() : records;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public boolean hasNextPage() {
            return hasNextPage;
        }

        public static class Data extends BaseAbstractDataProvider.BaseAbstractData implements Parcelable {
            @SerializedName("checkInId")
            public String checkInId;
            @SerializedName("createdStamp")
            public long createdStamp;
            @SerializedName("address")
            public String address;
            @SerializedName("remark")
            public String remark;
            @SerializedName("longitude")
            public String longitude;
            @SerializedName("latitude")
            public String latitude;
            @SerializedName("state")
            public String state;
            @SerializedName("name")
            public String name;
            @SerializedName("deviceType")
            public String deviceType;
            @SerializedName("device")
            public Device device;

            /**
             * Marking id, viewType and selected transient keeps them out of Gson. They are set
             * locally through the setters and go back to their defaults when a record is rebuilt
             * from a Parcel.
             */
            transient long id;
            transient int viewType;
            transient boolean selected;

            public static class Device {
                @SerializedName("type")
                public String type;
                @SerializedName("deviceBrand")
                public String deviceBrand;
            }

            @Override
            public long getItemId() {
                // Returns the locally assigned id, which is 0 until setId is called.
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            @Override
            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            @Override
            public boolean isSelected() {
                return selected;
            }

            @Override
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getCheckInId() {
                return checkInId;
            }

            /**
             * Exposes the remark field under the name note; setNote overwrites the value the
             * server sent.
             */
            public String getNote() {
                return remark;
            }

            public void setNote(String note) {
                this.remark = note;
            }

            /**
             * getLocation and getAddressText both return address.
             */
            public String getLocation() {
                return address;
            }

            public String getAddressText() {
                return address;
            }

            /** The check-in time (ms). */
            public long getDuration() {
                return createdStamp;
            }

            /**
             * Overwrites createdStamp, the same value that getDuration returns.
             */
            public void setDuration(long duration) {
                this.createdStamp = duration;
            }

            public String getName() {
                return name;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getState() {
                return state;
            }

            public Data() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them; changing one side
             * without the other shifts every value that follows.
             */
            protected Data(Parcel in) {
                checkInId = in.readString();
                createdStamp = in.readLong();
                address = in.readString();
                remark = in.readString();
                longitude = in.readString();
                latitude = in.readString();
                state = in.readString();
                name = in.readString();
                deviceType = in.readString();
                // Only the device type travels through the parcel. A null type means no Device is
                // rebuilt, and deviceBrand is always null after restoring.
                String type = in.readString();
                if (type != null) {
                    device = new Device();
                    device.type = type;
                }
            }

            @Override
            public int describeContents() {
                // No file descriptors are written, so no content flags are reported.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(checkInId);
                dest.writeLong(createdStamp);
                dest.writeString(address);
                dest.writeString(remark);
                dest.writeString(longitude);
                dest.writeString(latitude);
                dest.writeString(state);
                dest.writeString(name);
                dest.writeString(deviceType);
                // Writes null when device is absent, and the reader turns that back into a null
                // device.
                dest.writeString(device == null ? null : device.type);
            }

            /**
             * Parcel uses this to rebuild a Data through the Parcel constructor and to allocate
             * arrays of Data.
             */
            public static final Creator<Data> CREATOR = new Creator<Data>() {
                @Override
                public Data createFromParcel(Parcel source) {
                    return new Data(source);
                }

                @Override
                public Data[] newArray(int size) {
                    return new Data[size];
                }
            };
        }
    }
}

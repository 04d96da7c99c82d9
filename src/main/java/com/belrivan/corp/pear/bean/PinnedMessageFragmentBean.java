/*
 * Message item that can be passed between components as a Parcelable and bound to views as an
 * observable. Only setText and setDuration notify data binding. writeToParcel and the Parcel
 * constructor must keep the same field order for the round trip to restore the object.
 */
package com.belrivan.corp.pear.bean;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PinnedMessageFragmentBean extends BaseObservable implements Parcelable {

    public String text;
    public long duration;

    public long timestamp;
    public int kind;
    public String name;
    public String voiceUrl;
    public String imageUrl;
    public List<String> attachments;
    public List<String> items;
    public String checkInId;

    /**
     * attachments and items receive the same list reference, so a change made through one is seen
     * through the other. checkInId is not set here and stays null until assigned.
     */
    public PinnedMessageFragmentBean(long timestamp, int kind, String text, String name, String voiceUrl, String imageUrl, List attachments, long duration) {
        this.timestamp = timestamp;
        this.kind = kind;
        this.text = text;
        this.name = name;
        this.voiceUrl = voiceUrl;
        this.imageUrl = imageUrl;
        this.attachments = attachments;
        this.items = attachments;
        this.duration=duration;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return timestamp;
    }

    public String getIconTwoText() {
        return voiceUrl;
    }

    public String getIconThreeText() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }


    /**
     * Notifies only this property's listeners; assigning the public fields directly skips
     * notification.
     */
    public void setDuration(long duration) {
        this.duration = duration;
        // binding id of the duration property
        notifyPropertyChanged(8);
    }

    public void setText(String text) {
        this.text = text;
        // binding id of the text property
        notifyPropertyChanged(13);
    }


    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is text, name, voiceUrl, imageUrl, timestamp, kind, duration, attachments,
        // items, checkInId. Reordering here without changing the constructor below makes values
        // land in the wrong fields. items is written separately, so after a round trip it is a
        // different list from attachments.
        dest.writeString(this.text);
        dest.writeString(this.name);
        dest.writeString(this.voiceUrl);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.kind);
        dest.writeLong(this.duration);
        dest.writeStringList(this.attachments);
        dest.writeStringList(this.items);
        dest.writeString(this.checkInId);

    }

    protected PinnedMessageFragmentBean(Parcel in) {
        this.text = in.readString();
        this.name = in.readString();
        this.voiceUrl = in.readString();
        this.imageUrl = in.readString();
        this.timestamp = in.readLong();
        this.kind = in.readInt();
        this.duration = in.readLong();
        this.attachments = in.createStringArrayList();
        this.items = in.createStringArrayList();
        this.checkInId = in.readString();
    }

    /**
     * Required by Parcelable so the system can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PinnedMessageFragmentBean> CREATOR = new Creator<PinnedMessageFragmentBean>() {
        @Override
        public PinnedMessageFragmentBean createFromParcel(Parcel source) {
            return new PinnedMessageFragmentBean(source);
        }

        @Override
        public PinnedMessageFragmentBean[] newArray(int size) {
            return new PinnedMessageFragmentBean[size];
        }
    };
}

/*
 * Header item at the top of the sign list. Plain setters store text fields and an update time, and
 * getters expose them under names that differ from the fields: getRemark returns note,
 * getRemarkMore subtitle and getDevice location. No setter notifies observers.
 */
package com.belrivan.corp.pear.bean.dataProvider;

public class SignFragmentHeaderData extends BaseAbstractDataProvider.BaseAbstractData {
    private final long id;
    private final int viewType;
    private boolean selected;

    /**
     * These fields are package-private; date, status and location are also public, so they can be
     * written without the setters.
     */
    String title;
    String subtitle;
    String note;
    public String date;
    public String status;
    public String location;
    /**
     * Stored as given by setUpdateTime and returned unchanged by getTime.
     */
    long updateTime;

    public SignFragmentHeaderData(long id, int viewType) {
        this.id = id;
        this.viewType = viewType;
    }

    @Override
    public long getItemId() {
        return id;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /** Today's check-in count. */
    public String getTitle() {
        return title;
    }

    /** 上班 / 放假. */
    public String getRemark() {
        return note;
    }

    /** The check-in rule. */
    public String getRemarkMore() {
        return subtitle;
    }

    /** The month. */
    public String getDevice() {
        return location;
    }

    /** The weekday. */
    public String getDate() {
        return date;
    }

    /** The day of the month. */
    public String getStatus() {
        return status;
    }

    public long getTime() {
        return updateTime;
    }
}

/*
 * Normal attendance day mapped from JSON, carrying the first and last times and the attendance
 * date, all formatted through CalendarUtil.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.CalendarUtil;

public class NormalDetailBean extends AttendaceInfoDetailBaseBean {

    @SerializedName("lastTime")
    private long lastTime;

    @SerializedName("firstTime")
    private long firstTime;

    @SerializedName("attendanceDate")
    private long attendanceDate;

    public String getFirstTimeText() {
        return CalendarUtil.formatPeriodTime(firstTime);
    }

    public String getLastTimeText() {
        return CalendarUtil.formatPeriodTime(lastTime);
    }

    /**
     * Same layout as the base version but keyed on attendanceDate instead of createdStamp. The
     * weekday and "MM - DD" line therefore show the day the attendance refers to, not the day the
     * record was created.
     */
    @Override
    public String getDateText() {
        StringBuilder builder = new StringBuilder();
        builder.append(getWeekDay(attendanceDate)).append("\n");
        String month = CalendarUtil.getMonth(attendanceDate) + 1 + "";
        if (month.length() == 1) {
            month = "0" + month;
        }
        builder.append(month).append(" - ");
        String monthDay = CalendarUtil.getDayOfMonth(attendanceDate) + "";
        if (monthDay.length() == 1) {
            monthDay = "0" + monthDay;
        }
        builder.append(monthDay);
        return builder.toString();
    }
}

/*
 * Common base for attendance detail records mapped from JSON, holding the result type and creation
 * timestamp and turning a timestamp into display text for subclasses.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.CalendarUtil;

public abstract class AttendaceInfoDetailBaseBean {

    @SerializedName("resultType")
    protected String resultType;

    @SerializedName("createdStamp")
    protected long createdStamp;
    

    /**
     * Maps CalendarUtil's day number to a Chinese weekday name, from 1 for Sunday (星期日) through 7
     * for Saturday (星期六). Any other number yields null, which getDateText then prints as "null".
     */
    public String getWeekDay(long timestamp) {
        int day = CalendarUtil.getDayOfWeek(timestamp);
        String weekDay = null;
        switch (day) {
            case 1:
                weekDay = "星期日";
                break;
            case 2:
                weekDay = "星期一";
                break;
            case 3:
                weekDay = "星期二";
                break;
            case 4:
                weekDay = "星期三";
                break;
            case 5:
                weekDay = "星期四";
                break;
            case 6:
                weekDay = "星期五";
                break;
            case 7:
                weekDay = "星期六";
                break;
        }
        return weekDay;
    }

    /**
     * Builds the weekday, a newline, then the zero-padded month and day joined by " - ". If
     * getMonth returns 2 and getDayOfMonth returns 5, the second line is "03 - 05". The +1 is
     * evaluated before + "", so 2 becomes 3 rather than "21".
     */
    public String getDateText() {
        StringBuilder builder = new StringBuilder();
        builder.append(getWeekDay(createdStamp)).append("\n");
        String month = CalendarUtil.getMonth(createdStamp) + 1 + "";
        if (month.length() == 1) {
            month = "0" + month;
        }
        builder.append(month).append(" - ");
        String monthDay = CalendarUtil.getDayOfMonth(createdStamp) + "";
        if (monthDay.length() == 1) {
            monthDay = "0" + monthDay;
        }
        builder.append(monthDay);
        return builder.toString();
    }

    public String getResultType() {
        return resultType;
    }

    protected long getTimeStamp() {
        return createdStamp;
    }
}

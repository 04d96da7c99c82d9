/*
 * Reads calendar fields from epoch milliseconds and builds hour-minute strings with a day-period
 * label, all through one shared Calendar in the default time zone. Each method first calls
 * setTimeInMillis on that instance and only then reads it, so no earlier call's time carries into
 * the result. Both formatters split the day the same way: hours 6 to 11, 12 to 17, and 18 through
 * 5 across midnight each get one label.
 */
package com.belrivan.corp.pear.util;

import java.util.Calendar;

public class CalendarUtil {

    /**
     * One instance is reused by every method, so each caller must set its time before reading any
     * field.
     */
    final static Calendar calendar = Calendar.getInstance();

    public static int getYear(long millis){
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }
    public static int getMonth(long millis){
        calendar.setTimeInMillis(millis);
        // MONTH is zero-based, so January gives 0 and December gives 11.
        return calendar.get(Calendar.MONTH);
    }
    public static int getDayOfMonth(long millis){
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDayOfWeek(long millis) {
        calendar.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from Calendar.SUNDAY = 1 to SATURDAY = 7.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static String formatTimeWithPeriod(long millis) {
        calendar.setTimeInMillis(millis);
        StringBuilder builder = new StringBuilder();
        int temp = calendar.get(Calendar.HOUR_OF_DAY);
        // One-digit values get a leading zero, so 7:05 gives "07:05" plus the morning label and
        // 19:45 gives "19:45" plus the evening label.
        builder.append((temp + "").length() == 1 ? ("0" + temp + ":") : (temp + ":"));
        temp = calendar.get(Calendar.MINUTE);
        builder.append((temp + "").length() == 1 ? ("0" + temp) : (temp + ""));
        // The three ranges cover hours 0 to 23 with no overlap, so exactly one label is appended.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 6
                && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            builder.append("上午");
        }
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 12
                && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            builder.append("下午");
        }
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 18
                || calendar.get(Calendar.HOUR_OF_DAY) < 6) {
            builder.append("晚上");
        }
        return builder.toString();
    }

    // time : 时间放在后面
    public static String formatPeriodTime(long millis) {
        // Uses the same ranges and padding as formatTimeWithPeriod but puts the label first, so
        // 14:03 gives the afternoon label and then "14:03".
        calendar.setTimeInMillis(millis);
        StringBuilder builder = new StringBuilder();
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 6
                && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            builder.append("上午");
        }
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 12
                && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            builder.append("下午");
        }
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 18
                || calendar.get(Calendar.HOUR_OF_DAY) < 6) {
            builder.append("晚上");
        }
        int temp = calendar.get(Calendar.HOUR_OF_DAY);
        builder.append((temp + "").length() == 1 ? ("0" + temp + ":") : (temp + ":"));
        temp = calendar.get(Calendar.MINUTE);
        builder.append((temp + "").length() == 1 ? ("0" + temp) : (temp + ""));
        return builder.toString();
    }

    /**
     * 使用24小时制，获取今天是几点
     */
    public static int getHourOfDay(long millis) {
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 使用判断今天是否是白天
     */
    public static boolean isDaytime(long millis) {
        int hour = getHourOfDay(millis);
        // Hours 6 to 17 count as daytime, the same span as the first two period labels, so 18:00
        // is already night.
        return hour >= 6 && hour < 18;
    }

}

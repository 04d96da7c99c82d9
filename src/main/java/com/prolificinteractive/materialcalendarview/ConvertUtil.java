/*
 * Static helpers that turn minute counts, CalendarDay values and epoch millis into display strings
 * and drawable ids for the attendance list. Every millis-based helper takes a caller-owned
 * Calendar and overwrites its time with setTimeInMillis. One instance can be reused across calls,
 * but whatever time it held before is lost. isSameMonth compares a CalendarDay month directly with
 * Calendar.MONTH, so the formatters' +1 applies the same month base to both.
 */
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;

public class ConvertUtil {
    private static final int GREEN_SUN_ICON = R.drawable.pear_icon_green_sun;
    private static final int GREEN_MOON_ICON = R.drawable.pear_icon_green_moon;
    private static final int YELLOW_SUN_ICON = R.drawable.pear_icon_yellow_sun;
    private static final int YELLOW_MOON_ICON = R.drawable.pear_icon_yellow_moon;

    /**
     * Splits the minutes into whole hours and the remainder, e.g. 135 gives 2 hours and 15
     * minutes; negative input yields negative parts.
     */
    public static String formatDuration(long mins) {
        long hour = mins / 60;
        long minutes = mins % 60;
        return hour + "小时" + minutes + "分钟";
    }

    public static String formatDay(CalendarDay day) {
        // No zero padding, so single-digit months and days come out as one digit.
        String dayFormat = day.getYear() + "-" + (day.getMonth() + 1) + "-" + day.getDay();
        return dayFormat;
    }

    public static String formatCalendarDate(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) +
                "-" + (calendar.get(Calendar.MONTH) + 1) +
                "-" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String getAmPm(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);

        String result;
        // HOUR_OF_DAY is 0–23, so hours 0–11 take the morning text and 12–23 the afternoon text.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 0 &&
                calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            result = "上午";
        } else {
            result = "下午";
        }

        return result;
    }

    // 是否是同一个月
    public static boolean isSameMonth(Calendar calendar, CalendarDay day) {
        // Checks against the current clock, not a passed time; year*12+month flattens both fields
        // into one number so a single equality compares year and month together.
        calendar.setTimeInMillis(System.currentTimeMillis());
        return (calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH)) == (day.getYear() * 12 + day.getMonth());
    }

    // 月初
    public static String formatMonthStart(CalendarDay day) {
        String dayFormat = day.getYear() + "-" + (day.getMonth() + 1) + "-1";
        return dayFormat;
    }

    public static String formatTime(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);

        String result;
        // Minutes and seconds below 10 get a leading zero but the hour never does, e.g. 9:05:07
        // gives "9:05:07" and 14:30:08 gives "14:30:08".
        if (calendar.get(Calendar.MINUTE) >= 0 && calendar.get(Calendar.MINUTE) <= 9) {
            if (calendar.get(Calendar.SECOND) >= 0 && calendar.get(Calendar.SECOND) <= 9) {
                result = calendar.get(Calendar.HOUR_OF_DAY) + ":" + "0" + calendar.get(Calendar.MINUTE) + ":" + "0" + calendar.get(Calendar.SECOND);
            } else {
                result = calendar.get(Calendar.HOUR_OF_DAY) + ":" + "0" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
            }
        } else {
            if (calendar.get(Calendar.SECOND) >= 0 && calendar.get(Calendar.SECOND) <= 9) {
                result = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + "0" + calendar.get(Calendar.SECOND);
            } else {
                result = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
            }
        }

        return result;
    }

    // 获取日分值
    public static int getUnitValue(CalendarDay day) {
        // Returns 1 for every day; the argument is not read.
        int result = 1;
        return result;
    }

    public static int getGreenIcon(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);

        int icon;
        // Green icons switch at 18:00 while yellow ones switch at 12:00, so a 15:00 punch gets the
        // green sun but the yellow moon.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 0 &&
                calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            icon = GREEN_SUN_ICON;
        } else {
            icon = GREEN_MOON_ICON;
        }

        return icon;
    }

    public static int getYellowIcon(Calendar calendar, long millis) {
        calendar.setTimeInMillis(millis);

        int icon;
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 0 &&
                calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            icon = YELLOW_SUN_ICON;
        } else {
            icon = YELLOW_MOON_ICON;
        }

        return icon;
    }
}

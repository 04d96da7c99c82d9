/*
 * Turns timestamps, list sizes, device types and signal levels into display strings or drawable
 * resource ids, and pulls integers or tokens out of delimited strings. The time methods each build
 * a fresh Calendar in the default time zone, so they keep no state between calls. The parsing
 * helpers never throw: they catch any exception, a null input included, and fall back to -1, an
 * empty string or false.
 */
package com.belrivan.corp.pear.util;

import com.belrivan.corp.pear.R;

import java.security.InvalidParameterException;
import java.util.Calendar;
import java.util.List;

public class ConvertUtil {

    /**
     * Each part below 10 gets a leading zero, so (9, 5) gives "09:05" and (13, 45) gives "13:45".
     */
    public static String formatHourMinute(int hour, int minute) {
        String strHour = hour < 10 ? "0" + hour : "" + hour;
        String strMinute = minute < 10 ? "0" + minute : "" + minute;
        return strHour + ":" + strMinute;
    }

    public static String getPeriodLabel(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // The day has only two halves here: hours 0 to 11 give the first label and 12 to 23 the
        // second, unlike the three-way split used elsewhere.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 0
                && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            return "上午";
        } else {
            return "下午";
        }
    }

    public static String prefixTilde(String input) {
        // Wraps the text in a tilde prefix and a metre suffix, so "150" becomes "(~150米)".
        return "(~" + input + "米)";
    }

    public static String getWeekdayName(Calendar calendar) {
        String str = null;
        // DAY_OF_WEEK is always one of these seven constants, so a label is always chosen and null
        // is not returned.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                str = "周一";
                break;
            case Calendar.TUESDAY:
                str = "周二";
                break;
            case Calendar.WEDNESDAY:
                str = "周三";
                break;
            case Calendar.THURSDAY:
                str = "周四";
                break;
            case Calendar.FRIDAY:
                str = "周五";
                break;
            case Calendar.SATURDAY:
                str = "周六";
                break;
            case Calendar.SUNDAY:
                str = "周日";
                break;
        }
        return str;
    }

    public static String formatItemCount(List list) {
        // Only the size is used, so a list of 3 gives "3张，点击打开"; a null list throws.
        return list.size() + "张，点击打开";
    }

    public static int getDayNightIconRes(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Hours 6 to 17 get the day icon; 18 through 5 get the night icon.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 6
                && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            return R.drawable.day_icon;
        } else {
            return R.drawable.night_icon;
        }
    }

    public static int getDeviceIconRes(String deviceType) {
        int id;
        // A null type falls back to the Android icon. Matching is exact, so "Android" or "iOS"
        // reach the exception.
        if (deviceType == null || deviceType.equals("android") || deviceType.equals("ANDROID")) {
            id = R.drawable.android_icon;
        } else if (deviceType.equals("ios") || deviceType.equals("IOS")) {
            id = R.drawable.ios_icon;
        } else {
            throw new InvalidParameterException("deviceType is invalid:" + deviceType);
        }
        return id;
    }

    public static int parseFirstInt(String input) {
        int res;
        try {
            // Splits on ':' and parses the first piece, so "08:30" gives 8; null, empty or
            // non-numeric input is caught and gives -1.
            res = Integer.parseInt(input.split(String.valueOf(new char[]{':'}))[0]);
        } catch (Exception ex) {
            res = -1;
        }
        return res;
    }

    public static String formatShortTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Only the minute is zero-padded, not the hour, and the seconds do not change the output,
        // so 9:05:42 gives "9:05" and 14:30:07 gives "14:30".
        if (calendar.get(Calendar.MINUTE) >= 0 && calendar.get(Calendar.MINUTE) <= 9) {
            if (calendar.get(Calendar.SECOND) >= 0 && calendar.get(Calendar.SECOND) <= 9) {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + "0" + calendar.get(Calendar.MINUTE);
            } else {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + "0" + calendar.get(Calendar.MINUTE);
            }
        } else {
            if (calendar.get(Calendar.SECOND) >= 0 && calendar.get(Calendar.SECOND) <= 9) {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            } else {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
            }
        }
    }

    public static int parseSecondInt(String input) {
        int res;
        try {
            // Takes the piece after the first ':', so "08:30" gives 30; input without ':' fails on
            // the index and gives -1.
            res = Integer.parseInt(input.split(String.valueOf(new char[]{':'}))[1]);
        } catch (Exception ex) {
            res = -1;
        }
        return res;
    }

    public static String formatFullTime(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Pads the minute and the second but not the hour, so 7:05:09 gives "7:05:09" and 14:30:17
        // gives "14:30:17".
        if (calendar.get(Calendar.MINUTE) >= 0 && calendar.get(Calendar.MINUTE) <= 9) {
            if (calendar.get(Calendar.SECOND) >= 0 && calendar.get(Calendar.SECOND) <= 9) {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":0" + calendar.get(Calendar.MINUTE) + ":0" + calendar.get(Calendar.SECOND);
            } else {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":0" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
            }
        } else {
            if (calendar.get(Calendar.SECOND) >= 0 && calendar.get(Calendar.SECOND) <= 9) {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":0" + calendar.get(Calendar.SECOND);
            } else {
                return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
            }
        }
    }

    public static int getPeriodIconRes(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Picks one of three icons by hour: 6 to 11, 12 to 17, and everything else from 18 through
        // 5 the next morning.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 6
                && calendar.get(Calendar.HOUR_OF_DAY) < 12) {
            return R.drawable.sun_icon;
        } else if (calendar.get(Calendar.HOUR_OF_DAY) >= 12
                && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
            return R.drawable.sunset_icon;
        } else {
            return R.drawable.moon_icon;
        }
    }

    public static int parseFirstIntComma(String input) {
        int res;
        try {
            // The comma-separated form of parseFirstInt: "12,34" gives 12, and anything unparsable
            // gives -1.
            res = Integer.parseInt(input.split(String.valueOf(new char[]{','}))[0]);
        } catch (Exception ex) {
            res = -1;
        }
        return res;
    }

    public static int parseSecondIntComma(String input) {
        int res;
        try {
            res = Integer.parseInt(input.split(String.valueOf(new char[]{','}))[1]);
        } catch (Exception ex) {
            res = -1;
        }
        return res;
    }

    public static String getLastToken(String strInput) {
        String res = "";
        try {
            // split drops trailing empty strings, so "a/b/c" gives "c" and "a/b/" gives "b". "/"
            // splits to an empty array, index -1 throws, and the empty default is kept, as it is
            // for null.
            String[] strs = strInput.split(String.valueOf(new char[]{'/'}));
            res = strs[strs.length - 1];
        } catch (Exception ex) {

        }
        return res;
    }

    public static Boolean containsPearToken(String strInput) {
        try {
            String[] strs = strInput.split(String.valueOf(new char[]{'/'}));
            for(int i = 0; i < strs.length; ++i) {
                // Only a whole segment matches, so "x/pear/y" is true and "x/pears" is false; a
                // null input ends in the catch and gives false.
                if(strs[i].equals("pear")) return true;
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    public static int getLevelDrawable(int level) {
        switch (level) {
            case 0:
                return R.drawable.wifi_level_0;
            case 1:
                return R.drawable.wifi_level_1;
            case 2:
                return R.drawable.wifi_level_2;
            // Levels 0 to 2 each map to their own drawable; every other value, negatives and
            // anything above 3 included, falls to the level-3 drawable.
            default:
                return R.drawable.wifi_level_3;
        }
    }
}

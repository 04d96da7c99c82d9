/*
 * Late-arrival or early-departure record whose description combines the kind, the duration in
 * hours and minutes, and the time of day.
 */
package com.belrivan.corp.pear.bean;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.util.CalendarUtil;

public class LateOrLeaveEarlyInfoBean extends AttendaceInfoDetailBaseBean {

    @SerializedName("lateOrLeaveEarlyMinutes")
    private int lateOrLeaveEarlyMinutes;
    
    public long getCreatedStamp() {
        return createdStamp;
    }

    public String getReason() {
        return getDateText();
    }

    /**
     * Only LATE or LEAVE_EARLY (case-insensitive) add a word. Hours print only when above zero and
     * minutes only when non-zero, so LATE with 75 minutes gives "迟到1小时15分钟" and with 60 gives
     * "迟到1小时", followed by two spaces and the formatted time.
     */
    public String getDescription() {
        String resultType = getResultType();
        StringBuilder builder = new StringBuilder();
        if ("LATE".equalsIgnoreCase(resultType)) {
            builder.append("迟到");
        }
        if ("LEAVE_EARLY".equalsIgnoreCase(resultType)) {
            builder.append("早退");
        }
        int hour = lateOrLeaveEarlyMinutes / 60;

        if (hour > 0) {
            builder.append(hour + "小时");
        }
        int miniutes = lateOrLeaveEarlyMinutes % 60;
        if (miniutes != 0) {
            builder.append(miniutes + "分钟");
        }
        builder.append("  ");

        builder.append(CalendarUtil.formatPeriodTime(createdStamp));
        return builder.toString();
    }

}

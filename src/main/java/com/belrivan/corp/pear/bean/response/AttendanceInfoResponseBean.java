/*
 * Maps one attendance report into per-category record lists plus a nested AttendanceSummary of
 * totals, all filled by Gson from the JSON keys in the annotations. Callers read the lists through
 * the getters and the numbers through getAttendanceSummary. Nothing here computes or checks
 * values, so any list, or the summary, is null when its key is missing.
 */
package com.belrivan.corp.pear.bean.response;

import com.google.gson.annotations.SerializedName;
import com.belrivan.corp.pear.bean.AbsentInfoBean;
import com.belrivan.corp.pear.bean.LateOrLeaveEarlyInfoBean;
import com.belrivan.corp.pear.bean.NormalDetailBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import java.util.List;

public class AttendanceInfoResponseBean extends RetrofitUtils.BaseResponse {

    //已有(正常)
    @SerializedName("attendances")
    private List<Object> attendances;
    /**
     * Unlike attendances and leaveDetail, this list is typed, so Gson builds NormalDetailBean
     * objects rather than generic maps.
     */
    @SerializedName("normalDetail")
    private List<NormalDetailBean> normalDetail;

    //缺勤
    @SerializedName("absenteeisnDetail")
    private List<AbsentInfoBean> absenteeismDetail;

    //请假
    @SerializedName("leaveDetail")
    private List<Object> leaveDetail;

    //早退 和 迟到
    @SerializedName("lateOrLeaveEarlyDetail")
    private List<LateOrLeaveEarlyInfoBean> lateOrLeaveEarlyDetail;

    /**
     * Nested totals object; it is null if the reply has no attendanceSummary key.
     */
    @SerializedName("attendanceSummary")
    private AttendanceSummary attendanceSummary;

    /**
     * Elements are whatever Gson builds for an untyped Object, such as maps for JSON objects, so
     * callers must cast or inspect them.
     */
    public List<Object> getAttendances() {
        return attendances;
    }

    public List<AbsentInfoBean> getAbsenteeismDetail() {
        return absenteeismDetail;
    }

    public List<Object> getLeaveDetail() {
        return leaveDetail;
    }

    public AttendanceSummary getAttendanceSummary() {
        return attendanceSummary;
    }

    public List<LateOrLeaveEarlyInfoBean> getLateOrLeaveEarlyDetail() {
        return lateOrLeaveEarlyDetail;
    }

    public List<NormalDetailBean> getNormalDetail() {
        return normalDetail;
    }

    /**
     * Totals for the period named by startDate and endDate. The minute, hour, day and percent
     * fields are copied from the JSON as sent, with no unit conversion or rounding.
     */
    public static class AttendanceSummary {
        @SerializedName("ranking")
        private int ranking;
        /**
         * The Java name differs from the JSON key workingMinutesTotal; the field may be renamed
         * freely, but the annotation value must stay as the server sends it.
         */
        @SerializedName("workingMinutesTotal")
        private int workingMinutes;
        @SerializedName("overPercent")
        private float overPercent;
        @SerializedName("attendanceExceptionCount")
        private int attendanceExceptionCount;
        /**
         * Filled from workedDaysOfThisMonth, so its value covers only the current month as the
         * server counts it.
         */
        @SerializedName("workedDaysOfThisMonth")
        private int workedDays;//已有天数
        /**
         * Both dates stay raw strings; no format is parsed or validated here.
         */
        @SerializedName("startDate")
        private String startDate;
        @SerializedName("endDate")
        private String endDate;
        @SerializedName("attendancePercent")
        private float attendancePercent;
        @SerializedName("lateOrLeaveEarlyMinutes")
        private int lateOrLeaveEarlyMinutes;
        /**
         * The Java field spelling differs from the JSON key, and only the annotation value has to
         * match the server for Gson to fill it.
         */
        @SerializedName("absenteeisnHours")
        private int absenteeismHours;
        @SerializedName("lateOrLeaveEarlyDays")
        private int lateOrLeaveEarlyDays; // 迟到&早退天数
        @SerializedName("absenteeisnDays")
        private int absenteeismDays;

        public int getRanking() {
            return ranking;
        }

        public int getWorkingMinutes() {
            return workingMinutes;
        }

        public float getOverPercent() {
            return overPercent;
        }

        public int getWorkedDays() {
            return workedDays;
        }

        public int getAttendanceExceptionCount() {
            return attendanceExceptionCount;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public float getAttendancePercent() {
            return attendancePercent;
        }

        public int getLateOrLeaveEarlyMinutes() {
            return lateOrLeaveEarlyMinutes;
        }

        public int getAbsenteeismHours() {
            return absenteeismHours;
        }

        public int getLateOrLeaveEarlyDays() {
            return lateOrLeaveEarlyDays;
        }

        public int getAbsenteeismDays() {
            return absenteeismDays;
        }

        public double getHoursPercent() {
            return attendancePercent;
        }

        public int getHoursNum() {
            return ranking;
        }
    }
}

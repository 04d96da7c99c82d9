/*
 * Holds the attendance status codes that the adapter matches by array index.
 */
package com.prolificinteractive.materialcalendarview;

public interface Constant {
    /***** 考勤状态 *****/
    String[] ATTENDANCE_STATUSES = {"ABSENTEEISN", "LEAVE", "NORMAL", "LEAVE_EARLY", "LATE_AND_LEAVE_EARLY", "LATE", "VOCATION", "F", "L"}; // 考勤状态
}

/*
 * Turns an attendance response into three header strings about absence and late or early
 * departures. setBean copies four counts from the response summary, or zeroes them when the
 * summary is missing. The getters then format those copied counts, except getSummaryText, which
 * reads the stored bean directly each time. The constructor goes through setBean, so the counts
 * are filled before any getter runs.
 */
package com.belrivan.corp.pear.databindingEntity;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;

/*
包含旷工和早退相关考勤数据的Header数据类
 */
public class AttendanceFragmentHeaderInfoAbsentAndLessWork extends BaseAttendanceHeaderInfo {
    private int absentDays;
    private int totalWorkHours;
    private int lateEarlyCount;
    private int lessWorkMinutes;

    public AttendanceFragmentHeaderInfoAbsentAndLessWork(AttendanceInfoResponseBean bean) {
        setBean(bean);
    }

    /**
     * A null summary resets all four counts to zero, so counts from an earlier bean never linger.
     */
    private void loadSummary(AttendanceInfoResponseBean.AttendanceSummary summary) {
        if (summary != null) {

            absentDays = summary.getAbsenteeismDays();
            totalWorkHours = summary.getAbsenteeismHours();
            lateEarlyCount = summary.getLateOrLeaveEarlyDays();
            lessWorkMinutes = summary.getLateOrLeaveEarlyMinutes();
        } else {
            absentDays = 0;
            totalWorkHours = 0;
            lateEarlyCount = 0;
            lessWorkMinutes = 0;
        }
    }

    @Override
    public String getSummaryText() {
        if(bean != null && bean.getAttendanceSummary() != null) {
            return "你在" + bean.getAttendanceSummary().getWorkedDays() + "天中有" + bean.getAttendanceSummary().getAttendanceExceptionCount() + "项考勤异常";
        } else
            return "你在 0 天中有 0 项考勤异常";
    }

    /**
     * A null bean zeroes the counts but keeps the previously stored bean, which getSummaryText
     * still reads.
     */
    public void setBean(AttendanceInfoResponseBean bean) {
        if (bean != null) {
            this.bean = bean;
            loadSummary(bean.getAttendanceSummary());
        } else
            loadSummary((AttendanceInfoResponseBean.AttendanceSummary) null);
    }



    @Override
    public String getSecondaryText() {
        return "旷工" + absentDays + "天 (共计" + totalWorkHours + "小时)";
    }

    @Override
    public String getDetailText() {
        // Splits the total into days, hours and minutes; for example 1500 minutes gives 1 day with
        // 60 left, then 1 hour and 0 minutes, so the text ends "( 共计1天1小时 ) ".
        int days = lessWorkMinutes / (24 * 60);
        int dayRemains = lessWorkMinutes % (24 * 60);
        int hours = dayRemains / 60;
        int minutes = lessWorkMinutes % 60;
        StringBuilder rtnString = new StringBuilder();
        rtnString.append("迟到/早退" + lateEarlyCount + "次 ");
        // With zero minutes only the count is shown, and units that come out zero are dropped from
        // the bracket.
        if (lessWorkMinutes != 0) {
            rtnString.append("( 共计");
            rtnString.append(days == 0 ? "" : days + "天");
            rtnString.append(hours == 0 ? "" : hours + "小时");
            rtnString.append(minutes == 0 ? "" : minutes + "分");
            rtnString.append(" ) ");
        }
        return rtnString.toString();
    }
}

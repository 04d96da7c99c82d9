/*
 * Builds three header strings about total working time, the daily average and the share of
 * colleagues exceeded. setBean passes minutes, day count and percentage from the response summary
 * through setWorkData, and the getters format those cached values. A non-null bean without a
 * summary leaves the previous values in place.
 */
package com.belrivan.corp.pear.databindingEntity;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;

import java.text.DecimalFormat;

/*
包含工作时长信息和打败员工信息的Header数据类
*/
public class AttendanceFragmentHeaderInfoHoursAndCompete extends BaseAttendanceHeaderInfo {
    private int workMinutes;
    private String beatPercent;
    private int dayCount;

    public AttendanceFragmentHeaderInfoHoursAndCompete(AttendanceInfoResponseBean bean) {
        setBean(bean);
    }

    @Override
    public String getSummaryText() {
        // Splits the cached minutes into hours and remainder; 125 minutes reads 2小时5分钟, and under
        // one hour only minutes appear.
        if (bean != null) {
            StringBuilder rtnString = new StringBuilder();
            rtnString.append("累计工作时长："); // Total working minutes
            int hours = workMinutes / 60;
            if (hours > 0)
                rtnString.append(hours + "小时");
            rtnString.append(workMinutes % 60 + "分钟");
            return rtnString.toString();
        } else return "你的累积工作时长 0 小时"; // Total is Hours and is zero.
    }

    public void setWorkData(int workMinutes, int dayCount, String beatPercent) {
        this.workMinutes = workMinutes;
        this.beatPercent = beatPercent;
        this.dayCount = dayCount;
    }

    public void setBean(AttendanceInfoResponseBean bean) {
        // A null bean resets the values to zero with percentage text "0", while the stored bean is
        // kept.
        if (bean != null) {
            this.bean = bean;
            if (bean.getAttendanceSummary() != null)
                setWorkData(bean.getAttendanceSummary().getWorkingMinutes(),
                        bean.getAttendanceSummary().getWorkedDays(),
                        "" + bean.getAttendanceSummary().getOverPercent());
        } else
            setWorkData(0, 0, "0");
    }

    @Override
    public String getSecondaryText() {
        StringBuilder rtnString = new StringBuilder();
        // The average is truncated to whole minutes before converting; 1000 minutes over 4 days
        // gives 250, shown as 4.2 through the "0.#" pattern. With no days the total itself is
        // used.
        int avergageMinutesAday = dayCount > 0 ? (int) ((workMinutes * 1.0) / dayCount) : workMinutes;
        rtnString.append("平均每天工作时长：");
        rtnString.append(new DecimalFormat("0.#").format((float) (avergageMinutesAday / 60.0))).append(" 小时");
        return rtnString.toString();
    }

    @Override
    public String getDetailText() {
        // A null percentage, as when the first bean had no summary, falls back to a zero-percent
        // text.
        return beatPercent != null ? "超过公司" + beatPercent + "%的员工" : "超过公司 0 %的员工";
    }
}

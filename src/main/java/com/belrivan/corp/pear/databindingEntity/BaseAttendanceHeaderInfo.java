/*
 * Common base for attendance header texts: holds the response bean that subclasses store and
 * declares the three text getters they supply.
 */
package com.belrivan.corp.pear.databindingEntity;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;

abstract public class BaseAttendanceHeaderInfo {
    protected AttendanceInfoResponseBean bean;

    abstract public String getSummaryText();
    abstract public String getSecondaryText();
    abstract public String getDetailText();
}

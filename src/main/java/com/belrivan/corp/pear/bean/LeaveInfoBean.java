/*
 * Leave record whose time stamp is reported as zero.
 */
package com.belrivan.corp.pear.bean;

/**
 * 请假信息对象
 * 
 *
 */
public class LeaveInfoBean extends AttendaceInfoDetailBaseBean {
	

	@Override
	protected long getTimeStamp() {
		return 0;
	}
}

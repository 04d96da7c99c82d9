/*
 * Retrofit declarations for reading attendance data: a summary across many people, the attendance
 * administrators, and one person's check-ins on one day. Each call sends the session token as a
 * header and passes its other filters through a query map, so the caller chooses which query keys
 * are sent.
 */
package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.response.AttendanceInfoResponseBean;
import com.belrivan.corp.pear.bean.response.AttenderInfoResponse;
import com.belrivan.corp.pear.bean.response.DayAttendanceInfoResponse;

import java.util.Map;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.QueryMap;

/**
 * getOneDayAttendance writes its long date straight into the path segment, so passing
 * 1700000000000 requests check-ins/1700000000000 with no date formatting.
 */
public interface AttendanceService {

    /**
     * 获取多人考勤数据
     *
     * @param token
     * @param fields
     * @return
     */
    @GET("pear/v1/attendance/summary")
    @Headers("Content-Type:text/plain")
    Call<AttendanceInfoResponseBean> getAttendance(@Header("token") String token, @QueryMap Map<String, String> fields);

            /* 获取考勤人员信息 */

    @GET("pear/v1/attendance/attd_admin")
    @Headers("Content-Type:text/plain")
    Call<AttenderInfoResponse> getAttendersInfo(@Header("token") String token, @QueryMap Map<String, String> fields);


    /**
     * 获取单人单日打卡数据
     *
     * @param token
     * @param fields
     * @return
     */
    @GET("/pear/v1/attendance/check-ins/{date}")
    @Headers("Content-Type:text/plain")
    Call<DayAttendanceInfoResponse> getOneDayAttendance(@Header("token") String token, @Path("date") long date, @QueryMap Map<String, String> fields);


}

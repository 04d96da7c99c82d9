/*
 * Retrofit declarations for a corporation's staff and shifts: listing staff under a corporation
 * path, listing the company's shifts, listing staff with their assigned shifts, and replacing
 * those assignments with a PUT. The reads identify the user and corporation by path or query,
 * while the write sends only the token and a request bean.
 */
package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.request.PutStaffShiftDataRequestBean;
import com.belrivan.corp.pear.bean.response.ShiftsResponseBean;
import com.belrivan.corp.pear.bean.response.StaffsResponseBean;
import com.belrivan.corp.pear.bean.response.StuffsShiftResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * 人员接口
 */
public interface StaffsService {

    /**
     * getStaffs takes the corporation id in the path, while the shift reads take it as a query
     * parameter beside userId. getStaffsShift and putStaffsShift share one path and differ only in
     * using GET versus PUT.
     */
    @GET("pear/v1/identity/corporations/{corporationId}/staffs")
    @Headers("Content-Type:text/plain")
    Call<StaffsResponseBean> getStaffs(@Header("token") String token, @Path("corporationId") String corporationId, @Query("userId") String userId);

    /**
     * 公司的班次
     */
    @GET("pear/v1/attendance/shifts")
    @Headers("Content-Type:text/plain")
    Call<ShiftsResponseBean> getShifts(@Header("token") String token, @Query("userId") String userId, @Query("corporationId") String corporationId);

    /**
     * 员工及其班次
     */
    @GET("pear/v1/attendance/shifts/staffs")
    @Headers("Content-Type:text/plain")
    Call<StuffsShiftResponseBean> getStaffsShift(@Header("token") String token, @Query("userId") String userId, @Query("corporationId") String corporationId);

    /**
     * 修改员工的班次
     */
    @PUT("pear/v1/attendance/shifts/staffs")
    @Headers("Content-Type:text/plain")
    Call<RetrofitUtils.BaseResponse> putStaffsShift(@Header("token") String token, @Body PutStaffShiftDataRequestBean request);
}

/*
 * Retrofit declarations for the check-in flow: fetching the check-in rules, reporting presence at
 * a place, posting a check-in, listing the user's records for the current day, and attaching a
 * remark to one check-in. Each call carries the session token as a header. The GET calls pass
 * their parameters as a query map, while the POST and PUT send a request bean as the body, which
 * the configured converter serialises.
 */
package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.request.CheckInRequestBean;
import com.belrivan.corp.pear.bean.request.RemarkRequestBean;
import com.belrivan.corp.pear.bean.response.CheckInResponseBean;
import com.belrivan.corp.pear.bean.response.HandShakeResponseBean;
import com.belrivan.corp.pear.bean.response.RemarkResponseBean;
import com.belrivan.corp.pear.bean.response.TodayRecordResponseBean;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.QueryMap;

/**
 * heartBeat is typed Call<Object>, so its reply has no dedicated bean. addRemark takes the
 * check-in id first and the token second, unlike the other methods, and the id fills the
 * {checkInId} segment of the PUT path.
 */
public interface CheckInService {

    /**
     * 握手，获取打卡规则
     *
     * @param token
     * @param fields
     * @return
     */
    @GET("pear/v1/attendance/check-ins/rules")
    @Headers("Content-Type:text/plain")
    Call<HandShakeResponseBean> handShake(@Header("token") String token, @QueryMap Map<String, String> fields);

    /**
     * 打卡心跳包接口
     *
     * @param token
     * @param fields
     * @return
     */
    @GET("pear/v1/attendance/check-ins/in-place")
    @Headers("Content-Type:text/plain")
    Call<Object> heartBeat(@Header("token") String token, @QueryMap Map<String, String> fields);


    /**
     * 执行打卡操作
     *
     * @param token
     * @param checkInRequestBean
     * @return
     */
    @POST("pear/v1/attendance/check-ins")
    @Headers("Content-Type:text/plain")
    Call<CheckInResponseBean> doCheckIn(@Header("token") String token, @Body CheckInRequestBean checkInRequestBean);

    /**
     * 获取用户当天打卡记录
     *
     * @param token
     * @param fields
     * @return
     */
    @GET("pear/v1/attendance/check-ins")
    @Headers("Content-Type:text/plain")
    Call<TodayRecordResponseBean> getTodayRecord(@Header("token") String token, @QueryMap Map<String, String> fields);

    /**
     * 打卡备注
     *
     * @param checkInId
     * @param token
     * @param remarkBean
     * @return
     */
    @PUT("pear/v1/attendance/check-ins/{checkInId}")
    @Headers("Content-Type:text/plain")
    Call<RemarkResponseBean> addRemark(@Path("checkInId") String checkInId, @Header("token") String token, @Body RemarkRequestBean remarkBean);
}

package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.response.StaffsResponseBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * 人员接口
 */
public interface StaffsService {

    @GET("pear/v1/identity/corporations/{corporationId}/staffs")
    @Headers("Content-Type:text/plain")
    Call<StaffsResponseBean> getStaffs(@Header("token") String token, @Path("corporationId") String corporationId, @Query("userId") String userId);
}

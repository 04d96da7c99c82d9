/*
 * Retrofit declarations aimed at an external app-distribution host. Both use absolute URLs, so the
 * client's base URL is ignored and no token header is sent.
 */
package com.belrivan.corp.pear.net;

import com.squareup.okhttp.ResponseBody;
import com.belrivan.corp.pear.bean.request.PgyerInfoRequsetBean;

import java.util.Map;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.QueryMap;

public interface UpdateService {


    /**
     * upDateApp returns the raw ResponseBody, so no converter parses it and the caller must read
     * and close the stream.
     */
    @GET("http://www.pgyer.com/apiv1/app/install")
    Call<ResponseBody> upDateApp(@QueryMap Map<String, String> fields);

    /**
     * 发送蒲公英信息
     *
     * @param pgyerInfoRequsetBean
     * @return
     */
    @POST("http://www.pgyer.com/apiv1/app/viewGroup")
    Call<Object> getPgyerInfo(@Body PgyerInfoRequsetBean pgyerInfoRequsetBean);
}

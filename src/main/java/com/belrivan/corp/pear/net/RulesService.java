/*
 * Retrofit declarations for versioned check-in rules. getRulesVersion returns the latest version
 * number, and that integer fills the {version} path segment of the other three calls. Those calls
 * read the check-in styles for a version, read its rule values, or write new values with a PUT.
 * For example, version 3 addresses rules/3 for styles and writes, and rules/3/value for reading
 * values.
 */
package com.belrivan.corp.pear.net;

import com.belrivan.corp.pear.bean.request.RulesDataSetRequest;
import com.belrivan.corp.pear.bean.response.RulesDataResponse;
import com.belrivan.corp.pear.bean.response.RulesStyleResponse;
import com.belrivan.corp.pear.bean.response.RulesVersionResponseBean;
import com.belrivan.corp.pear.util.RetrofitUtils.BaseResponse;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Headers;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * In putRules and getRules the parameter named ruleId is bound to the {version} segment, so the
 * number passed there is used as the version. The reads send userId and corporationId as query
 * parameters, while putRules sends only the token and the body.
 */
public interface RulesService {

    /**
     * 根据规则版本号获取打卡风格
     *
     * @param token
     * @return
     */
    @GET("pear/v1/attendance/rules/{version}")
    @Headers("Content-Type:text/plain")
    Call<RulesStyleResponse> getRulesStyle(@Header("token") String token, @Path("version") int version, @Query("userId") String userId, @Query("corporationId") String corporationId);

    /**
     * 获取最新的规则版本号
     *
     * @param token
     * @return
     */
    @GET("pear/v1/attendance/rules/last-version")
    @Headers("Content-Type:text/plain")
    Call<RulesVersionResponseBean> getRulesVersion(@Header("token") String token, @Query("userId") String userId, @Query("corporationId") String corporationId);


    /**
     * 设置打卡规则值
     *
     * @param token
     * @param ruleId
     * @param requestValues
     * @return
     */
    @PUT("pear/v1/attendance/rules/{version}")
    @Headers("Content-Type:text/plain")
    Call<BaseResponse> putRules(@Header("token") String token, @Path("version") int ruleId, @Body RulesDataSetRequest requestValues);

    /**
     * 获取打卡规则
     *
     * @param token
     * @param ruleId
     * @return
     */
    @GET("pear/v1/attendance/rules/{version}/value")
    @Headers("Content-Type:text/plain")
    Call<RulesDataResponse> getRules(@Header("token") String token, @Path("version") int ruleId, @Query("userId") String userId, @Query("corporationId") String corporationId);
}
